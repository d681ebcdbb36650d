/*
 * Entry point in the activity component; its inject method fills a SplashActivity's fields when
 * Hilt_SplashActivity calls it.
 */
package com.selvavia.shell.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = SplashActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SplashActivityComponent {
   void inject(SplashActivity activity);
}
