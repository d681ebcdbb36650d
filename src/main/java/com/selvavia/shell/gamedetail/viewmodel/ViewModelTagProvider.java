/*
 * Supplies the GamePermission view model's key name to Dagger as a String factory, in the same way
 * as the other tag providers in this package.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. Returns the key from GamePermissionViewModelKeyModule.provide() and throws
 * NullPointerException if it is null.
 */
@DaggerGenerated
public final class ViewModelTagProvider implements Factory<String> {
  @Override
  public String get() {
    return provideTag();
  }

  /**
   * The holder class delays creating the shared instance until the first getInstance call, and
   * class initialization ensures that creation happens only once.
   */
  public static ViewModelTagProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideTag() {
    return Preconditions.checkNotNullFromProvides(GamePermissionViewModelHiltModule.GamePermissionViewModelKeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelTagProvider INSTANCE = new ViewModelTagProvider();
  }
}
