package com.selvavia.shell.home.article.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.i_2;

// Registers the view model in Hilt's view model map and its key set.
@e.m.g.a(
    topLevelClass = ArticleViewModel.class
)
public final class ArticleViewModelModule {
  /**
   * Holds only nested declarations and is never instantiated.
   */
  private ArticleViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class ArticleViewModelBinds {
    private ArticleViewModelBinds() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.home.article.viewmodel.ArticleViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ArticleViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class ArticleViewModelKeys {
    private ArticleViewModelKeys() {
    }

    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the class's fully qualified name and the string on bind. Hilt finds view models
      // by this name, so renaming the class requires updating both.
      return "com.selvavia.shell.home.article.viewmodel.ArticleViewModel";
    }
  }
}
