/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method performs
 * member injection on a given IgnoredUpdateGamesFragment.
 */
package com.selvavia.shell.gamecenter.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = IgnoredUpdateGamesFragment.class)
@InstallIn(FragmentComponent.class)
public interface IgnoredUpdateGamesFragmentInjector {
    public void injectIgnoredUpdateGamesFragment(IgnoredUpdateGamesFragment fragment);
}
