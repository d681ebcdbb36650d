/*
 * Builds DownloadViewModel instances from a provider of DownloadCenterUseCase. create wraps the
 * provider, and newInstance calls the constructor directly.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadCenterUseCase> useCaseProvider;

  public DownloadViewModel_Factory(Provider<DownloadCenterUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DownloadViewModel get() {
    // The use case is resolved again on every call, so each get builds a new view model.
    return newInstance(useCaseProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<DownloadCenterUseCase> useCaseProvider) {
    return new DownloadViewModel_Factory(useCaseProvider);
  }

  public static DownloadViewModel newInstance(DownloadCenterUseCase dcuc) {
    return new DownloadViewModel(dcuc);
  }
}
