/*
 * Supplies DownloadViewModel's key string as a binding. provideViewModelKey reads the key holder
 * module's getViewModelKey and checks that the result is non-null. getInstance returns one shared
 * provider held by a nested holder class.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DownloadViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static DownloadViewModelKeyProvider getInstance() {
    return DownloadViewModelKeyProviderHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(DownloadViewModelModule.DownloadViewModelKeyHolder.getViewModelKey());
  }

  private static final class DownloadViewModelKeyProviderHolder {
    private static final DownloadViewModelKeyProvider INSTANCE = new DownloadViewModelKeyProvider();
  }
}
