/*
 * Builds DownloadCenterWrapperViewModel instances from a provider of DownloadCenterUseCase. create
 * wraps the provider, and newInstance calls the constructor directly with a use case the caller
 * has already resolved.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadCenterWrapperViewModel_Factory implements Factory<DownloadCenterWrapperViewModel> {
  private final Provider<DownloadCenterUseCase> useCaseProvider;

  public DownloadCenterWrapperViewModel_Factory(Provider<DownloadCenterUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DownloadCenterWrapperViewModel get() {
    // The use case is resolved from the provider on every call, so whether view models share one
    // use case depends on how that provider is scoped.
    return newInstance(useCaseProvider.get());
  }

  public static DownloadCenterWrapperViewModel_Factory create(
      Provider<DownloadCenterUseCase> useCaseProvider) {
    return new DownloadCenterWrapperViewModel_Factory(useCaseProvider);
  }

  public static DownloadCenterWrapperViewModel newInstance(DownloadCenterUseCase dcuc) {
    return new DownloadCenterWrapperViewModel(dcuc);
  }
}
