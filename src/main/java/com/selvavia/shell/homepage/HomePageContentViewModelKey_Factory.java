/*
 * Supplies the HomePageContentViewModel key string through the key provider module, and returns a
 * single shared factory instance because it holds no state.
 */
package com.selvavia.shell.homepage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomePageContentViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static HomePageContentViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // Throws if provideKey returns null rather than letting a null key into the key set.
    return Preconditions.checkNotNullFromProvides(HomePageContentViewModelModule.HomePageContentViewModelKeyProvider.provideKey());
  }

  private static final class InstanceHolder {
    private static final HomePageContentViewModelKey_Factory INSTANCE = new HomePageContentViewModelKey_Factory();
  }
}
