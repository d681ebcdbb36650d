/*
 * Builds a HomeActivityViewModel from a HomeRepository and a DownloadCenterUseCase. The injector
 * passes one provider for each to create, and every get call fetches a value from each provider
 * and hands both to the constructor through newInstance. newInstance also lets callers build the
 * view model directly from ready instances.
 */
package com.selvavia.shell.main;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
   private final Provider<HomeRepository> homeRepositoryProvider;
   private final Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider;

   public HomeActivityViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider, Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      this.homeRepositoryProvider = homeRepositoryProvider;
      this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
   }

   public static HomeActivityViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider, Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      return new HomeActivityViewModel_Factory(homeRepositoryProvider, downloadCenterUseCaseProvider);
   }

   public static HomeActivityViewModel newInstance(HomeRepository homeRepository, DownloadCenterUseCase downloadCenterUseCase) {
      return new HomeActivityViewModel(homeRepository, downloadCenterUseCase);
   }

   @Override
   public HomeActivityViewModel get() {
      // The repository is fetched before the use case, matching the constructor's parameter order.
      // A new view model is made on each call, while the providers' scopes decide whether the
      // arguments are shared.
      return newInstance(this.homeRepositoryProvider.get(), this.downloadCenterUseCaseProvider.get());
   }
}
