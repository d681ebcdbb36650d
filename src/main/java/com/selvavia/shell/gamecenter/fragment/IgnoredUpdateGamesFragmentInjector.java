package com.selvavia.shell.gamecenter.fragment;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e.m.i.e_2
@a(topLevelClass = IgnoredUpdateGamesFragment.class)
@e_2(c_2.class)
public interface IgnoredUpdateGamesFragmentInjector {
    /**
     * Takes the IgnoredUpdateGamesFragment instance whose dependencies are filled in.
     */
    public void injectIgnoredUpdateGamesFragment(IgnoredUpdateGamesFragment fragment);
}
