/*
 * Supplies a WeChatRemoteDataSource by resolving the ApiService provider and passing the service
 * through the static proxy to LoginModule.INSTANCE.provideWeChatRemoteDataSource.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class WeChatRemoteDataSourceFactory implements dagger.internal.Factory<WeChatRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public WeChatRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WeChatRemoteDataSource get() {
    // Each get() resolves the provider again and asks the module for a new data source; this
    // factory holds no instance.
    return proxyProvideWeChatRemoteDataSource(apiServiceProvider.get());
  }

  public static WeChatRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new WeChatRemoteDataSourceFactory(apiServiceProvider);
  }

  public static WeChatRemoteDataSource proxyProvideWeChatRemoteDataSource(ApiService apiService) {
    // A null from provideWeChatRemoteDataSource throws NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideWeChatRemoteDataSource(apiService));
  }
}
