/*
 * Declares the method the fragment-scoped component uses to fill GameLibraryPageFragment's
 * injected members, which the fragment's base class calls once it is attached.
 */
package com.selvavia.shell.gamelibrary;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = GameLibraryPageFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GameLibraryPageFragmentComponent {
  void injectGameLibraryPageFragment(GameLibraryPageFragment gameLibraryPageFragment);
}
