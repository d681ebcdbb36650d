package com.selvavia.shell.home.classify;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e_2(c_2.class)
@a(
    topLevelClass = TabGameClassifyFragment.class
)
@e.m.i.e_2
public interface TabGameClassifyFragmentInjector {
  /**
   * Only TabGameClassifyFragment, the topLevelClass above, is accepted as the target.
   */
  void inject(TabGameClassifyFragment fragment);
}
