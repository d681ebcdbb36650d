/*
 * Entry point installed in the activity component, whose inject method fills the injectable fields
 * of a CommonActivity when Hilt_CommonActivity calls it.
 */
package com.selvavia.shell.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = CommonActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CommonActivityComponent {
   void inject(CommonActivity activity);
}
