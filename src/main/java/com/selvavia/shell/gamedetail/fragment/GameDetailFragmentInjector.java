/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * GameDetailFragment receives its dependencies.
 */
package com.selvavia.shell.gamedetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GameDetailFragment.class
)
@GeneratedEntryPoint
public interface GameDetailFragmentInjector {
  void inject(GameDetailFragment fragment);
}
