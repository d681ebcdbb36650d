package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class MobileRemoteDataSource_Factory implements h_2<MobileRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public MobileRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MobileRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new MobileRemoteDataSource
    // around the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static MobileRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new MobileRemoteDataSource_Factory(serviceProvider);
  }

  public static MobileRemoteDataSource newInstance(ApiService service) {
    return new MobileRemoteDataSource(service);
  }
}
