/*
 * Creates ArticleDetailViewModel instances from an ArticleRepository. get() resolves the
 * repository through the stored provider and hands it to newInstance, so every call builds a new
 * view model.
 */
package com.selvavia.shell.home.article.viewmodel;

import com.selvavia.shell.home.article.ArticleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArticleDetailViewModelFactory implements Factory<ArticleDetailViewModel> {
  private final Provider<ArticleRepository> repositoryProvider;

  public ArticleDetailViewModelFactory(Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // The repository is looked up on each call, not in the constructor, so the provider's own
    // scoping decides whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static ArticleDetailViewModelFactory create(
      Provider<ArticleRepository> repositoryProvider) {
    return new ArticleDetailViewModelFactory(repositoryProvider);
  }

  public static ArticleDetailViewModel newInstance(ArticleRepository repository) {
    return new ArticleDetailViewModel(repository);
  }
}
