package com.selvavia;

import e.m.h.a;

@e.m.e_2(a.class)
@e.m.g.a(topLevelClass = App.class)
@e.m.i.e_2
public interface AppInjector {
    /**
     * Called from Hilt_App.onCreate() before super.onCreate() runs.
     */
    void inject(App app);
}
