package com.selvavia.shell.gamecenter.fragment;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e.m.i.e_2
@a(topLevelClass = LoadingFragment.class)
@e_2(c_2.class)
public interface LoadingFragmentInjector {
    /**
     * Takes the LoadingFragment instance whose dependencies are filled in.
     */
    public void injectLoadingFragment(LoadingFragment fragment);
}
