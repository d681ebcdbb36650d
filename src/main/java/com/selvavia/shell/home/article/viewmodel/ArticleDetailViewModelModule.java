package com.selvavia.shell.home.article.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.i_2;

// Registers the view model in Hilt's view model map and its key set.
@e.m.g.a(
    topLevelClass = ArticleDetailViewModel.class
)
public final class ArticleDetailViewModelModule {
  /**
   * Holds nested declarations only and is never instantiated.
   */
  private ArticleDetailViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class ArticleDetailViewModelBinds {
    private ArticleDetailViewModelBinds() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ArticleDetailViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class ArticleDetailViewModelKeys {
    private ArticleDetailViewModelKeys() {
    }

    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the view model's fully qualified class name and the string on bind. Hilt
      // matches requested view models by this name, so a rename or move needs all three kept in
      // step.
      return "com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel";
    }
  }
}
