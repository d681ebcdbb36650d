package com.selvavia.shell.home.article.viewmodel;

import com.selvavia.shell.home.article.ArticleRepository;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class ArticleViewModelFactory implements h_2<ArticleViewModel> {
  private final c_2<ArticleRepository> repositoryProvider;

  public ArticleViewModelFactory(c_2<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleViewModel get() {
    // A new repository is taken from the provider on each call, so each get() returns a fresh view
    // model.
    return newInstance(repositoryProvider.get());
  }

  public static ArticleViewModelFactory create(c_2<ArticleRepository> repositoryProvider) {
    return new ArticleViewModelFactory(repositoryProvider);
  }

  /**
   * This path bypasses the provider, and the caller passes the repository itself.
   */
  public static ArticleViewModel newInstance(ArticleRepository repository) {
    return new ArticleViewModel(repository);
  }
}
