/*
 * Builds RecommendPageViewModel for Dagger. It stores the two providers at construction, and each
 * get pulls an ApiService and a DownloadCenterUseCase from them and hands both to the constructor
 * through newInstance. Nothing is cached here, so every get yields a new view model, and any
 * sharing of its dependencies depends on what the providers return.
 */
package com.selvavia.shell.recommend;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecommendPageViewModelFactory implements Factory<RecommendPageViewModel> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider;

    public RecommendPageViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
    }

    public static RecommendPageViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
        return new RecommendPageViewModelFactory(apiServiceProvider, downloadCenterUseCaseProvider);
    }

    /**
     * Used by get, and callable directly when both dependencies are already in hand, so the
     * providers are skipped.
     */
    public static RecommendPageViewModel newInstance(ApiService apiService, DownloadCenterUseCase downloadCenterUseCase) {
        return new RecommendPageViewModel(apiService, downloadCenterUseCase);
    }

    @Override // javax.inject.Provider
    public RecommendPageViewModel get() {
        return newInstance(this.apiServiceProvider.get(), this.downloadCenterUseCaseProvider.get());
    }
}
