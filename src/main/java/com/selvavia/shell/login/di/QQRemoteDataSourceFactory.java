package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.QQRemoteDataSource;

import e.n.q;

/**
 * Supplies the QQ remote data source, built over ApiService.
 */
@e.n.e_2
public final class QQRemoteDataSourceFactory implements e.n.h_2<QQRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public QQRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QQRemoteDataSource get() {
    // The provider is asked again on each call, so this factory holds no instance.
    return proxyProvideQQRemoteDataSource(apiServiceProvider.get());
  }

  public static QQRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new QQRemoteDataSourceFactory(apiServiceProvider);
  }

  public static QQRemoteDataSource proxyProvideQQRemoteDataSource(ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideQQRemoteDataSource(apiService));
  }
}
