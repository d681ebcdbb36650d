/*
 * Builds ArticleRepository objects for the dependency graph. Each get() call asks the stored
 * provider for an ApiService and passes it to newInstance, which constructs a new repository. The
 * static create and newInstance methods let callers build the factory or a repository directly.
 */
package com.selvavia.shell.home.article;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ArticleRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ArticleRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ArticleRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
    return new ArticleRepositoryFactory(apiServiceProvider);
  }

  public static ArticleRepository newInstance(ApiService apiService) {
    return new ArticleRepository(apiService);
  }
}
