package com.selvavia.shell.home.article.viewmodel;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class ArticleViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // All instances yield the same static key.
    return provideKey();
  }

  public static ArticleViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return q.f(ArticleViewModelModule.ArticleViewModelKeys.provideKey());
  }

  /**
   * The holder is initialized lazily and once, on the first getInstance call.
   */
  private static final class INSTANCE {
    private static final ArticleViewModelKeyProvider INSTANCE = new ArticleViewModelKeyProvider();
  }
}
