package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class UserRemoteDataSource_Factory implements h_2<UserRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public UserRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new UserRemoteDataSource
    // around the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static UserRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new UserRemoteDataSource_Factory(serviceProvider);
  }

  public static UserRemoteDataSource newInstance(ApiService service) {
    return new UserRemoteDataSource(service);
  }
}
