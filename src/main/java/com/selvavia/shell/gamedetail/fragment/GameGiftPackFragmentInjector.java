/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * inject dependencies into a GameGiftPackFragment.
 */
package com.selvavia.shell.gamedetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GameGiftPackFragment.class
)
@GeneratedEntryPoint
public interface GameGiftPackFragmentInjector {
  void inject(GameGiftPackFragment fragment);
}
