package com.selvavia.shell.gamecenter.fragment;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e.m.i.e_2
@a(topLevelClass = OwnedGameListFragment.class)
@e_2(c_2.class)
public interface OwnedGameListFragmentInjector {
    /**
     * Takes the OwnedGameListFragment instance whose dependencies are filled in.
     */
    public void injectOwnedGameListFragment(OwnedGameListFragment fragment);
}
