package com.selvavia.shell.home.gamelist;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e_2(c_2.class)
@a(
    topLevelClass = HotGameListFragment.class
)
@e.m.i.e_2
public interface HotGameListFragmentInjector {
  /**
   * Only HotGameListFragment, the topLevelClass named above, is accepted as the target.
   */
  void inject(HotGameListFragment fragment);
}
