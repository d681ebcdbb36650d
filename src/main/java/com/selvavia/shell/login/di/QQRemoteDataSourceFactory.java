/*
 * Supplies a QQRemoteDataSource by resolving the ApiService provider and passing the service to
 * LoginModule.INSTANCE.provideQQRemoteDataSource via the static proxy.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.QQRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class QQRemoteDataSourceFactory implements dagger.internal.Factory<QQRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public QQRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QQRemoteDataSource get() {
    // Nothing is stored between calls; every get() resolves the provider and calls the module
    // again.
    return proxyProvideQQRemoteDataSource(apiServiceProvider.get());
  }

  public static QQRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new QQRemoteDataSourceFactory(apiServiceProvider);
  }

  public static QQRemoteDataSource proxyProvideQQRemoteDataSource(ApiService apiService) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideQQRemoteDataSource(apiService));
  }
}
