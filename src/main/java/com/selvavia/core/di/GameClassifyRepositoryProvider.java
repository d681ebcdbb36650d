/*
 * Supplies a GameClassifyRepository by taking an ApiService from its provider on each get() and
 * passing it to AppModule.INSTANCE.provideTabGameClassifyRepository. The repository therefore
 * depends on the ApiService being resolvable first. A null result fails the null check.
 */
package com.selvavia.core.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.home.classify.GameClassifyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GameClassifyRepositoryProvider implements Factory<GameClassifyRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public GameClassifyRepositoryProvider(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GameClassifyRepository get() {
    return provideGameClassifyRepository(apiServiceProvider.get());
  }

  public static GameClassifyRepositoryProvider create(Provider<ApiService> apiServiceProvider) {
    return new GameClassifyRepositoryProvider(apiServiceProvider);
  }

  /**
   * The module method named here differs from this factory's name; keep the two aligned if either
   * is renamed.
   */
  public static GameClassifyRepository provideGameClassifyRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTabGameClassifyRepository(apiService));
  }
}
