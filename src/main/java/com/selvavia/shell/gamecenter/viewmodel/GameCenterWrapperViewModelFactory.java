/*
 * Builds GameCenterWrapperViewModel for Dagger from a DownloadCenterUseCase. The factory keeps the
 * use-case provider instead of a resolved instance, and get() asks that provider on every call
 * before constructing a fresh view model; newInstance takes an already resolved use case.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

@dagger.internal.DaggerGenerated
public final class GameCenterWrapperViewModelFactory implements dagger.internal.Factory<GameCenterWrapperViewModel> {
    /**
     * Resolved lazily in get(), never in the constructor.
     */
    private final javax.inject.Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider;

    public GameCenterWrapperViewModelFactory(javax.inject.Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
        this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
    }

    public static GameCenterWrapperViewModelFactory create(javax.inject.Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
        return new GameCenterWrapperViewModelFactory(downloadCenterUseCaseProvider);
    }

    public static GameCenterWrapperViewModel newInstance(DownloadCenterUseCase downloadCenterUseCase) {
        return new GameCenterWrapperViewModel(downloadCenterUseCase);
    }

    @Override
    public GameCenterWrapperViewModel get() {
        // Whether separate view models share one use case depends on the provider's binding scope,
        // not on this factory.
        return newInstance(this.downloadCenterUseCaseProvider.get());
    }
}
