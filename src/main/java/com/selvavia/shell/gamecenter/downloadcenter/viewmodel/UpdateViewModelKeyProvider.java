/*
 * Supplies UpdateViewModel's key string as a binding. provideViewModelKey reads the key holder
 * module's getViewModelKey and checks that the result is non-null. getInstance returns one shared
 * provider held by a nested holder class.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpdateViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static UpdateViewModelKeyProvider getInstance() {
    return UpdateViewModelKeyProviderHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UpdateViewModelModule.UpdateViewModelKeyHolder.getViewModelKey());
  }

  private static final class UpdateViewModelKeyProviderHolder {
    private static final UpdateViewModelKeyProvider INSTANCE = new UpdateViewModelKeyProvider();
  }
}
