package com.selvavia.shell.home;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e_2(c_2.class)
@a(
  topLevelClass = HomeWrapperFragment.class
)
@e.m.i.e_2
public interface HomeWrapperFragmentComponent {
  /**
   * Injection entry point; callers must pass the concrete HomeWrapperFragment type.
   */
  void injectHomeWrapperFragment(HomeWrapperFragment homeWrapperFragment);
}
