package com.selvavia.shell.homepage;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

/**
 * The inject parameter type must stay the class named in topLevelClass; change both together.
 */
@e_2(c_2.class)
@a(topLevelClass = HomePageFragment.class)
@e.m.i.e_2
public interface HomePageFragmentInjector {
    void inject(HomePageFragment homePageFragment);
}
