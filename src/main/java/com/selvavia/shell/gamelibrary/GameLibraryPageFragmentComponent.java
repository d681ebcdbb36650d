package com.selvavia.shell.gamelibrary;

import e.m.f.i.c_2;
import e.m.g.a;

@e.m.e_2(c_2.class)
@a(
  topLevelClass = GameLibraryPageFragment.class
)
@e.m.i.e_2
public interface GameLibraryPageFragmentComponent {
  /**
   * Called from Hilt_GameLibraryPageFragment.inject(), at most once per fragment instance.
   */
  void injectGameLibraryPageFragment(GameLibraryPageFragment gameLibraryPageFragment);
}
