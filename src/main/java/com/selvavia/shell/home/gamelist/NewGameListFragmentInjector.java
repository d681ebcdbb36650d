/*
 * Entry point in the fragment component: inject fills a NewGameListFragment's injected members
 * from that component.
 */
package com.selvavia.shell.home.gamelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewGameListFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewGameListFragmentInjector {
  void inject(NewGameListFragment fragment);
}
