/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * GameCommentFragment receives its dependencies.
 */
package com.selvavia.shell.gamedetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GameCommentFragment.class
)
@GeneratedEntryPoint
public interface GameCommentFragmentInjector {
  void inject(GameCommentFragment fragment);
}
