package com.selvavia.shell.main;

import e.m.e_2;
import e.m.f.i.a;

@e_2(a.class)
@e.m.g.a(
   topLevelClass = ImageViewerActivity.class
)
@e.m.i.e_2
public interface ImageViewerActivityComponent {
   /**
    * Called from Hilt_ImageViewerActivity.inject(), whose flag allows one call per instance.
    */
   void inject(ImageViewerActivity activity);
}
