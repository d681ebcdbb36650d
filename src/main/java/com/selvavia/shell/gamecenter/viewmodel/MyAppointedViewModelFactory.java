/*
 * Builds MyAppointedViewModel for Dagger from a GameCenterRepository. The factory holds the
 * repository provider and asks it for a repository on each get() call, then constructs a fresh
 * view model; newInstance accepts an already resolved repository.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import com.selvavia.shell.gamecenter.GameCenterRepository;

@dagger.internal.DaggerGenerated
public final class MyAppointedViewModelFactory implements dagger.internal.Factory<MyAppointedViewModel> {
    private final javax.inject.Provider<GameCenterRepository> repositoryProvider;

    public MyAppointedViewModelFactory(javax.inject.Provider<GameCenterRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MyAppointedViewModelFactory create(javax.inject.Provider<GameCenterRepository> repositoryProvider) {
        return new MyAppointedViewModelFactory(repositoryProvider);
    }

    public static MyAppointedViewModel newInstance(GameCenterRepository repository) {
        return new MyAppointedViewModel(repository);
    }

    @Override
    public MyAppointedViewModel get() {
        // Whether view models share one repository depends on the provider's binding scope, not on
        // this factory.
        return newInstance(this.repositoryProvider.get());
    }
}
