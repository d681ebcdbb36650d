/*
 * Supplies a GameDetailRepository through GameDetailModule's provides method instead of calling
 * the repository's constructor itself. get() resolves the ApiService and then the dao from their
 * providers, in that order, and hands both, together with the module, to provideInstance.
 */
package com.selvavia.shell.gamedetail.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.gamedetail.GameDetailRepository;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GameDetailRepositoryProvider implements Factory<GameDetailRepository> {
  private final GameDetailModule module;

  private final Provider<ApiService> serviceProvider;

  private final Provider<GameCommentDraftDao> daoProvider;

  public GameDetailRepositoryProvider(GameDetailModule module,
      Provider<ApiService> serviceProvider, Provider<GameCommentDraftDao> daoProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public GameDetailRepository get() {
    return provideInstance(module, serviceProvider.get(), daoProvider.get());
  }

  public static GameDetailRepositoryProvider create(GameDetailModule module,
      Provider<ApiService> serviceProvider, Provider<GameCommentDraftDao> daoProvider) {
    return new GameDetailRepositoryProvider(module, serviceProvider, daoProvider);
  }

  /**
   * The null check turns a null return from provideGameDetailRepository into an exception at this
   * point, so a missing repository shows up here rather than later in a view model that uses it.
   */
  public static GameDetailRepository provideInstance(GameDetailModule module, ApiService service,
      GameCommentDraftDao dao) {
    return Preconditions.checkNotNullFromProvides(module.provideGameDetailRepository(service, dao));
  }
}
