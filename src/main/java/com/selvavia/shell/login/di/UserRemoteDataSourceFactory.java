/*
 * Supplies a UserRemoteDataSource that LoginModule.INSTANCE creates from the ApiService the held
 * provider returns. get() resolves the provider, and the static proxy runs the module call and
 * rejects null.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class UserRemoteDataSourceFactory implements dagger.internal.Factory<UserRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public UserRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // The provider is asked for the ApiService on each call, and nothing is cached in this
    // factory.
    return proxyProvideUserRemoteDataSource(apiServiceProvider.get());
  }

  public static UserRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new UserRemoteDataSourceFactory(apiServiceProvider);
  }

  public static UserRemoteDataSource proxyProvideUserRemoteDataSource(ApiService apiService) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideUserRemoteDataSource(apiService));
  }
}
