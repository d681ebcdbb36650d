package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;

import e.n.q;

/**
 * Supplies the registration remote data source, built over ApiService.
 */
@e.n.e_2
public final class RegisterRemoteDataSourceFactory implements e.n.h_2<RegisterRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public RegisterRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterRemoteDataSource get() {
    // The provider is asked again on every call, so nothing is cached in this factory.
    return proxyProvideRegisterRemoteDataSource(apiServiceProvider.get());
  }

  public static RegisterRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new RegisterRemoteDataSourceFactory(apiServiceProvider);
  }

  public static RegisterRemoteDataSource proxyProvideRegisterRemoteDataSource(
      ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideRegisterRemoteDataSource(apiService));
  }
}
