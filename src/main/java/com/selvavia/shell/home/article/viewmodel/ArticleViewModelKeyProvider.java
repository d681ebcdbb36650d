/*
 * Returns the ArticleViewModel key by calling the keys module's provideKey. It throws if that call
 * returns null, and it is reached through a single shared instance.
 */
package com.selvavia.shell.home.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ArticleViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ArticleViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ArticleViewModelModule.ArticleViewModelKeys.provideKey());
  }

  /**
   * Initialized on first access. Class initialization runs once, so every getInstance call returns
   * this object.
   */
  private static final class INSTANCE {
    private static final ArticleViewModelKeyProvider INSTANCE = new ArticleViewModelKeyProvider();
  }
}
