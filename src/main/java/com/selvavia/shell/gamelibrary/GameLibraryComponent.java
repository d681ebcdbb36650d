/*
 * Entry point in the fragment component that injects FragmentGameLibraryPage.
 */
package com.selvavia.shell.gamelibrary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FragmentGameLibraryPage.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface GameLibraryComponent {
  /**
   * Called with the page fragment to fill its injected members.
   */
  void injectFragmentGameLibraryPage(FragmentGameLibraryPage fragment);
}
