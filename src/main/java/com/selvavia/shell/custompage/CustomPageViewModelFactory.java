/*
 * Dagger factory that builds CustomPageViewModel from an ApiService and a DownloadCenterUseCase.
 * Each get call pulls one value from each provider and passes both to newInstance, which calls the
 * constructor. No instance is cached here, so every get yields a new view model.
 */
package com.selvavia.shell.custompage;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CustomPageViewModelFactory implements Factory<CustomPageViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider;

  public CustomPageViewModelFactory(Provider<ApiService> apiServiceProvider,
      Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
  }

  public static CustomPageViewModelFactory create(Provider<ApiService> apiServiceProvider,
      Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
    return new CustomPageViewModelFactory(apiServiceProvider, downloadCenterUseCaseProvider);
  }

  public static CustomPageViewModel newInstance(ApiService apiService,
      DownloadCenterUseCase downloadCenterUseCase) {
    return new CustomPageViewModel(apiService, downloadCenterUseCase);
  }

  @Override
  public CustomPageViewModel get() {
    // Argument order must match the constructor: the API service first, then the download center
    // use case.
    return newInstance(apiServiceProvider.get(), downloadCenterUseCaseProvider.get());
  }
}
