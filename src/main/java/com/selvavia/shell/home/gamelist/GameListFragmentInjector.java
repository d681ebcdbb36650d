/*
 * Entry point in the fragment component: inject fills a GameListFragment's injected members from
 * that component.
 */
package com.selvavia.shell.home.gamelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GameListFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GameListFragmentInjector {
  void inject(GameListFragment fragment);
}
