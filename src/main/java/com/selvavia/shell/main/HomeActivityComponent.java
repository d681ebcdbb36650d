package com.selvavia.shell.main;

import e.m.e_2;
import e.m.f.i.a;

@e_2(a.class)
@e.m.g.a(
   topLevelClass = HomeActivity.class
)
@e.m.i.e_2
public interface HomeActivityComponent {
   /**
    * Called from Hilt_HomeActivity.inject(), whose flag allows one call per instance.
    */
   void inject(HomeActivity activity);
}
