package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;

import e.n.q;

/**
 * Supplies the WeChat remote data source, built over ApiService.
 */
@e.n.e_2
public final class WeChatRemoteDataSourceFactory implements e.n.h_2<WeChatRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public WeChatRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WeChatRemoteDataSource get() {
    // The provider is asked again on each call, so no instance is kept here.
    return proxyProvideWeChatRemoteDataSource(apiServiceProvider.get());
  }

  public static WeChatRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new WeChatRemoteDataSourceFactory(apiServiceProvider);
  }

  public static WeChatRemoteDataSource proxyProvideWeChatRemoteDataSource(ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideWeChatRemoteDataSource(apiService));
  }
}
