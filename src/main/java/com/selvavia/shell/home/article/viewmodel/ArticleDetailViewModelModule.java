/*
 * Adds ArticleDetailViewModel to Hilt's view model lookup through two nested modules. One is
 * installed in the view model component and maps the class-name string to the injected view model.
 * The other is installed in the activity-retained component and adds the same string to a key set.
 */
package com.selvavia.shell.home.article.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;

// Registers the view model in Hilt's view model map and its key set.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ArticleDetailViewModel.class
)
public final class ArticleDetailViewModelModule {
  /**
   * The private constructor blocks outside instantiation. The class only groups the nested
   * modules.
   */
  private ArticleDetailViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ArticleDetailViewModelBinds {
    private ArticleDetailViewModelBinds() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ArticleDetailViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ArticleDetailViewModelKeys {
    private ArticleDetailViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must match the StringKey in the binds module, or the set and the map name different
      // entries.
      return "com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel";
    }
  }
}
