/*
 * Supplies a MobileRemoteDataSource that LoginModule.INSTANCE creates from an ApiService. get()
 * resolves the ApiService provider and goes through the static proxy, which checks the result for
 * null.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.MobileRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class MobileRemoteDataSourceFactory implements dagger.internal.Factory<MobileRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public MobileRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MobileRemoteDataSource get() {
    // Each get() re-queries the ApiService provider and asks the module for a new data source.
    return proxyProvideMobileRemoteDataSource(apiServiceProvider.get());
  }

  public static MobileRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new MobileRemoteDataSourceFactory(apiServiceProvider);
  }

  public static MobileRemoteDataSource proxyProvideMobileRemoteDataSource(ApiService apiService) {
    // A null from provideMobileRemoteDataSource throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideMobileRemoteDataSource(apiService));
  }
}
