/*
 * Supplies the HomeWrapperViewModel key string by calling the key module's provide method and
 * failing if it returns null. A single factory instance, built lazily by the holder class on the
 * first call to create, is shared by every caller.
 */
package com.selvavia.shell.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomeWrapperViewModelKeyFactory implements Factory<String> {
  public static HomeWrapperViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(HomeWrapperViewModelHiltModule.HomeWrapperViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final HomeWrapperViewModelKeyFactory INSTANCE = new HomeWrapperViewModelKeyFactory();
  }
}
