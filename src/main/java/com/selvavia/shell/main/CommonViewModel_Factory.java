package com.selvavia.shell.main;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class CommonViewModel_Factory implements h_2<CommonViewModel> {
   private final c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider;

   public CommonViewModel_Factory(c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
   }

   /**
    * Only stores the provider. No DownloadCenterUseCase is obtained until get() is called.
    */
   public static CommonViewModel_Factory create(c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
      return new CommonViewModel_Factory(downloadCenterUseCaseProvider);
   }

   public static CommonViewModel newInstance(DownloadCenterUseCase downloadCenterUseCase) {
      return new CommonViewModel(downloadCenterUseCase);
   }

   /**
    * The provider is read on every call. Whether view models share one use case depends on how
    * that provider is bound.
    */
   @Override
   public CommonViewModel get() {
      return newInstance(this.downloadCenterUseCaseProvider.get());
   }
}
