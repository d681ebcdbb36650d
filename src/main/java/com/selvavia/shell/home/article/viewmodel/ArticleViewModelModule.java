/*
 * Hooks ArticleViewModel into Hilt's view model lookup. A binds module in the view model component
 * puts the view model into a string-keyed map. A keys module in the activity-retained component
 * adds the same class-name string to a set.
 */
package com.selvavia.shell.home.article.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;

// Registers the view model in Hilt's view model map and its key set.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ArticleViewModel.class
)
public final class ArticleViewModelModule {
  /**
   * The private constructor prevents outside instances. The class only holds the two nested
   * modules.
   */
  private ArticleViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ArticleViewModelBinds {
    private ArticleViewModelBinds() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.article.viewmodel.ArticleViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ArticleViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ArticleViewModelKeys {
    private ArticleViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep this identical to the StringKey above, because both strings refer to the same view
      // model.
      return "com.selvavia.shell.home.article.viewmodel.ArticleViewModel";
    }
  }
}
