/*
 * Supplies a SearchRepository by taking an ApiService from its provider on each get() and passing
 * it to AppModule.INSTANCE.provideSearchRepository. The null check throws if the module returns
 * null, so consumers never receive a null repository.
 */
package com.selvavia.core.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.search.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchRepositoryProvider implements Factory<SearchRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchRepositoryProvider(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(apiServiceProvider.get());
  }

  public static SearchRepositoryProvider create(Provider<ApiService> apiServiceProvider) {
    return new SearchRepositoryProvider(apiServiceProvider);
  }

  /**
   * Static entry shared by get() and any caller that already holds an ApiService.
   */
  public static SearchRepository provideSearchRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchRepository(apiService));
  }
}
