/*
 * Supplies DownloadCenterWrapperViewModel's key string as a binding. provideViewModelKey reads the
 * key holder module's getViewModelKey and checks that the result is non-null. getInstance returns
 * one shared provider held by a nested holder class, which is created on first access.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DownloadCenterWrapperViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static DownloadCenterWrapperViewModelKeyProvider getInstance() {
    return DownloadCenterWrapperViewModelKeyProviderHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(DownloadCenterWrapperViewModelModule.DownloadCenterWrapperViewModelKeyHolder.getViewModelKey());
  }

  private static final class DownloadCenterWrapperViewModelKeyProviderHolder {
    private static final DownloadCenterWrapperViewModelKeyProvider INSTANCE = new DownloadCenterWrapperViewModelKeyProvider();
  }
}
