package com.selvavia.shell.main;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class HomeActivityViewModel_Factory implements h_2<HomeActivityViewModel> {
   private final c_2<HomeRepository> homeRepositoryProvider;
   private final c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider;

   public HomeActivityViewModel_Factory(c_2<HomeRepository> homeRepositoryProvider, c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      this.homeRepositoryProvider = homeRepositoryProvider;
      this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
   }

   public static HomeActivityViewModel_Factory create(c_2<HomeRepository> homeRepositoryProvider, c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      return new HomeActivityViewModel_Factory(homeRepositoryProvider, downloadCenterUseCaseProvider);
   }

   /**
    * Bypasses both providers, so the caller must supply the repository and the use case directly.
    */
   public static HomeActivityViewModel newInstance(HomeRepository homeRepository, DownloadCenterUseCase downloadCenterUseCase) {
      return new HomeActivityViewModel(homeRepository, downloadCenterUseCase);
   }

   @Override
   public HomeActivityViewModel get() {
      // Both providers are read on every call, in constructor order: the repository first, then
      // the use case. The factory itself keeps no view model.
      return newInstance(this.homeRepositoryProvider.get(), this.downloadCenterUseCaseProvider.get());
   }
}
