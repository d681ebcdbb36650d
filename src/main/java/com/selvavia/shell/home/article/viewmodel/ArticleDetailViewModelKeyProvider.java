package com.selvavia.shell.home.article.viewmodel;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class ArticleDetailViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Every instance returns the same static key.
    return provideKey();
  }

  public static ArticleDetailViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return q.f(ArticleDetailViewModelModule.ArticleDetailViewModelKeys.provideKey());
  }

  /**
   * The instance is created once, the first time getInstance touches this holder.
   */
  private static final class INSTANCE {
    private static final ArticleDetailViewModelKeyProvider INSTANCE = new ArticleDetailViewModelKeyProvider();
  }
}
