/*
 * Declares the Hilt entry point through which the fragment component injects
 * GameCenterWrapperFragment.
 */
package com.selvavia.shell.gamecenter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so injection draws on the bindings available to fragments.
 */
@OriginatingElement(topLevelClass = GameCenterWrapperFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface GameCenterWrapperFragment_GeneratedInjector {
  void injectGameCenterWrapperFragment(GameCenterWrapperFragment fragment);
}
