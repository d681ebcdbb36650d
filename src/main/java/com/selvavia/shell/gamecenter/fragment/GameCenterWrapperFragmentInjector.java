/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method performs
 * member injection on a given GameCenterWrapperFragment.
 */
package com.selvavia.shell.gamecenter.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = GameCenterWrapperFragment.class)
@InstallIn(FragmentComponent.class)
public interface GameCenterWrapperFragmentInjector {
    public void injectGameCenterWrapperFragment(GameCenterWrapperFragment fragment);
}
