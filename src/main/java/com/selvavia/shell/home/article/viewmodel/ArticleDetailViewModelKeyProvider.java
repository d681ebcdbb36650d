/*
 * Supplies the string key of ArticleDetailViewModel by delegating to the keys module's provideKey
 * and rejecting a null result. All callers share one instance returned by getInstance.
 */
package com.selvavia.shell.home.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ArticleDetailViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ArticleDetailViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ArticleDetailViewModelModule.ArticleDetailViewModelKeys.provideKey());
  }

  /**
   * Holder class: the JVM initializes it once, on first access, so getInstance returns the same
   * object each time.
   */
  private static final class INSTANCE {
    private static final ArticleDetailViewModelKeyProvider INSTANCE = new ArticleDetailViewModelKeyProvider();
  }
}
