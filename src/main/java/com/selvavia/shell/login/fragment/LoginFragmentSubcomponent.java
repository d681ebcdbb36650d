package com.selvavia.shell.login.fragment;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

// Entry point through which the fragment's members get injected.
@e_2(c_2.class)
@a(topLevelClass = LoginFragment.class)
@e.m.i.e_2
public interface LoginFragmentSubcomponent {
    /**
     * Fills fields of a fragment that already exists; it creates no fragment and returns nothing.
     */
    void injectLoginFragment(LoginFragment fragment);
}
