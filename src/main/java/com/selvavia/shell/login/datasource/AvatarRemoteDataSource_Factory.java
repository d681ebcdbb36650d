package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class AvatarRemoteDataSource_Factory implements h_2<AvatarRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public AvatarRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AvatarRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new AvatarRemoteDataSource
    // around the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static AvatarRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new AvatarRemoteDataSource_Factory(serviceProvider);
  }

  public static AvatarRemoteDataSource newInstance(ApiService service) {
    return new AvatarRemoteDataSource(service);
  }
}
