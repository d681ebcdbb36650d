package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;

import e.n.q;

/**
 * Supplies the user remote data source, built over ApiService.
 */
@e.n.e_2
public final class UserRemoteDataSourceFactory implements e.n.h_2<UserRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public UserRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // The provider is asked again on each call, so this factory caches nothing.
    return proxyProvideUserRemoteDataSource(apiServiceProvider.get());
  }

  public static UserRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new UserRemoteDataSourceFactory(apiServiceProvider);
  }

  public static UserRemoteDataSource proxyProvideUserRemoteDataSource(ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideUserRemoteDataSource(apiService));
  }
}
