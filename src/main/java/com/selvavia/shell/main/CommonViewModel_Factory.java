/*
 * Builds a CommonViewModel from a DownloadCenterUseCase. The injector calls create once with a
 * provider, and each get call asks that provider for a use case and passes it to the constructor
 * through newInstance.
 */
package com.selvavia.shell.main;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
   private final Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider;

   public CommonViewModel_Factory(Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
   }

   public static CommonViewModel_Factory create(Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      return new CommonViewModel_Factory(downloadCenterUseCaseProvider);
   }

   public static CommonViewModel newInstance(DownloadCenterUseCase downloadCenterUseCase) {
      return new CommonViewModel(downloadCenterUseCase);
   }

   @Override
   public CommonViewModel get() {
      // Every call builds a new view model; whether the use case is shared depends on how its
      // provider is scoped.
      return newInstance(this.downloadCenterUseCaseProvider.get());
   }
}
