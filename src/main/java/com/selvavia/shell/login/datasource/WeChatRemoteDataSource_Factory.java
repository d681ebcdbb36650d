package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class WeChatRemoteDataSource_Factory implements h_2<WeChatRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public WeChatRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WeChatRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new WeChatRemoteDataSource
    // around the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static WeChatRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new WeChatRemoteDataSource_Factory(serviceProvider);
  }

  public static WeChatRemoteDataSource newInstance(ApiService service) {
    return new WeChatRemoteDataSource(service);
  }
}
