package com.selvavia.shell.main;

import e.m.e_2;
import e.m.f.i.a;

@e_2(a.class)
@e.m.g.a(
   topLevelClass = CommonActivity.class
)
@e.m.i.e_2
public interface CommonActivityComponent {
   /**
    * Called from Hilt_CommonActivity.inject(), whose flag allows one call per instance.
    */
   void inject(CommonActivity activity);
}
