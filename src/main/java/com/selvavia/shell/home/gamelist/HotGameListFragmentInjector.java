/*
 * Entry point in the fragment component: inject supplies a HotGameListFragment's injected members
 * from that component.
 */
package com.selvavia.shell.home.gamelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HotGameListFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HotGameListFragmentInjector {
  void inject(HotGameListFragment fragment);
}
