/*
 * Entry point in the activity component; its inject method fills an ImageViewerActivity's fields
 * when Hilt_ImageViewerActivity calls it.
 */
package com.selvavia.shell.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = ImageViewerActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ImageViewerActivityComponent {
   void inject(ImageViewerActivity activity);
}
