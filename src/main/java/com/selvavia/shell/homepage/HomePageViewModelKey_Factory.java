/*
 * Supplies the HomePageViewModel key string through the key provider module, and reuses one
 * stateless factory instance for every create call.
 */
package com.selvavia.shell.homepage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomePageViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static HomePageViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // Rejects a null from provideKey with an error, so a null never enters the key set.
    return Preconditions.checkNotNullFromProvides(HomePageViewModelModule.HomePageViewModelKeyProvider.provideKey());
  }

  private static final class InstanceHolder {
    private static final HomePageViewModelKey_Factory INSTANCE = new HomePageViewModelKey_Factory();
  }
}
