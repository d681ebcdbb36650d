/*
 * Entry point in the activity component whose inject method fills a HomeActivity's fields when
 * Hilt_HomeActivity calls it.
 */
package com.selvavia.shell.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = HomeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomeActivityComponent {
   void inject(HomeActivity activity);
}
