/*
 * Builds UpdateViewModel instances from a provider of DownloadCenterUseCase. create wraps the
 * provider, and newInstance calls the constructor directly.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<DownloadCenterUseCase> useCaseProvider;

  public UpdateViewModel_Factory(Provider<DownloadCenterUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UpdateViewModel get() {
    // The use case is resolved again on every call, so each get builds a new view model.
    return newInstance(useCaseProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<DownloadCenterUseCase> useCaseProvider) {
    return new UpdateViewModel_Factory(useCaseProvider);
  }

  public static UpdateViewModel newInstance(DownloadCenterUseCase dcuc) {
    return new UpdateViewModel(dcuc);
  }
}
