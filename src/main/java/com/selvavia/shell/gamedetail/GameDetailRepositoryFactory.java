/*
 * Builds a GameDetailRepository for Dagger from an ApiService and a GameCommentDraftDao. get()
 * pulls one instance from each stored provider on every call and passes them to newInstance, so
 * each call constructs a new repository. create and newInstance are static entry points for wiring
 * the factory or building a repository from values already in hand.
 */
package com.selvavia.shell.gamedetail;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameDetailRepositoryFactory implements Factory<GameDetailRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<GameCommentDraftDao> daoProvider;

  public GameDetailRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<GameCommentDraftDao> daoProvider) {
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public GameDetailRepository get() {
    return newInstance(serviceProvider.get(), daoProvider.get());
  }

  public static GameDetailRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<GameCommentDraftDao> daoProvider) {
    return new GameDetailRepositoryFactory(serviceProvider, daoProvider);
  }

  public static GameDetailRepository newInstance(ApiService service, GameCommentDraftDao dao) {
    return new GameDetailRepository(service, dao);
  }
}
