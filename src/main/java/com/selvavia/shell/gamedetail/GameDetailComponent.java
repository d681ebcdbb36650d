/*
 * Hilt entry point installed in FragmentComponent; its single method is how the fragment component
 * injects the fields of GameDetailFragment, the class named as its origin.
 */
package com.selvavia.shell.gamedetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GameDetailFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface GameDetailComponent {
  void injectGameDetailFragment(GameDetailFragment fragment);
}
