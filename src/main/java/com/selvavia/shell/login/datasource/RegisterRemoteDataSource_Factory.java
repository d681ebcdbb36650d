package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class RegisterRemoteDataSource_Factory implements h_2<RegisterRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public RegisterRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new RegisterRemoteDataSource
    // around the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static RegisterRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new RegisterRemoteDataSource_Factory(serviceProvider);
  }

  public static RegisterRemoteDataSource newInstance(ApiService service) {
    return new RegisterRemoteDataSource(service);
  }
}
