package com.selvavia.shell.home.article.viewmodel;

import com.selvavia.shell.home.article.ArticleRepository;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class ArticleDetailViewModelFactory implements h_2<ArticleDetailViewModel> {
  private final c_2<ArticleRepository> repositoryProvider;

  public ArticleDetailViewModelFactory(c_2<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // A repository is pulled from the provider on each call, so two get() calls yield two distinct
    // view models.
    return newInstance(repositoryProvider.get());
  }

  public static ArticleDetailViewModelFactory create(
      c_2<ArticleRepository> repositoryProvider) {
    return new ArticleDetailViewModelFactory(repositoryProvider);
  }

  /**
   * This path skips the provider, and the caller supplies the repository directly.
   */
  public static ArticleDetailViewModel newInstance(ArticleRepository repository) {
    return new ArticleDetailViewModel(repository);
  }
}
