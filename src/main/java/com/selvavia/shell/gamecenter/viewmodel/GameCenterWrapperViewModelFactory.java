package com.selvavia.shell.gamecenter.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

@e.n.e_2
public final class GameCenterWrapperViewModelFactory implements e.n.h_2<GameCenterWrapperViewModel> {
    /**
     * The provider is kept instead of a use case, so a use case is fetched only when get runs.
     */
    private final i.b.c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider;

    public GameCenterWrapperViewModelFactory(i.b.c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
        this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
    }

    /**
     * This is the same as calling the constructor, and it keeps the provider rather than a value.
     */
    public static GameCenterWrapperViewModelFactory create(i.b.c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
        return new GameCenterWrapperViewModelFactory(downloadCenterUseCaseProvider);
    }

    /**
     * This skips the provider, and the caller passes the use case directly.
     */
    public static GameCenterWrapperViewModel newInstance(DownloadCenterUseCase downloadCenterUseCase) {
        return new GameCenterWrapperViewModel(downloadCenterUseCase);
    }

    @Override
    public GameCenterWrapperViewModel get() {
        // The provider is asked on every call, so whether view models share one use case depends
        // on that provider.
        return newInstance(this.downloadCenterUseCaseProvider.get());
    }
}
