package com.selvavia.shell.home.gamelist;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e_2(c_2.class)
@a(
    topLevelClass = GameListFragment.class
)
@e.m.i.e_2
public interface GameListFragmentInjector {
  /**
   * Only GameListFragment, the topLevelClass named above, is accepted as the target.
   */
  void inject(GameListFragment fragment);
}
