package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.MobileRemoteDataSource;

import e.n.q;

/**
 * Supplies the mobile remote data source, built over ApiService.
 */
@e.n.e_2
public final class MobileRemoteDataSourceFactory implements e.n.h_2<MobileRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public MobileRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MobileRemoteDataSource get() {
    // The provider is asked again on every call, so no instance is kept here.
    return proxyProvideMobileRemoteDataSource(apiServiceProvider.get());
  }

  public static MobileRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new MobileRemoteDataSourceFactory(apiServiceProvider);
  }

  public static MobileRemoteDataSource proxyProvideMobileRemoteDataSource(ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideMobileRemoteDataSource(apiService));
  }
}
