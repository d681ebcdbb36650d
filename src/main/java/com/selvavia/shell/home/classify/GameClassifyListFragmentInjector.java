/*
 * Entry point in the fragment component: inject fills a GameClassifyListFragment's injected
 * members from that component's bindings.
 */
package com.selvavia.shell.home.classify;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GameClassifyListFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GameClassifyListFragmentInjector {
  void inject(GameClassifyListFragment fragment);
}
