/*
 * Creates ArticleViewModel instances for the dependency graph. Each get() takes an
 * ArticleRepository from the stored provider and passes it to newInstance, which constructs a new
 * view model. create builds the factory from a provider.
 */
package com.selvavia.shell.home.article.viewmodel;

import com.selvavia.shell.home.article.ArticleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArticleViewModelFactory implements Factory<ArticleViewModel> {
  private final Provider<ArticleRepository> repositoryProvider;

  public ArticleViewModelFactory(Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleViewModel get() {
    // The repository is fetched per call, so whether view models share it depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ArticleViewModelFactory create(Provider<ArticleRepository> repositoryProvider) {
    return new ArticleViewModelFactory(repositoryProvider);
  }

  public static ArticleViewModel newInstance(ArticleRepository repository) {
    return new ArticleViewModel(repository);
  }
}
