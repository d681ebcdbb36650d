package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class SMSCodeRemoteDataSource_Factory implements h_2<SMSCodeRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public SMSCodeRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SMSCodeRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new SMSCodeRemoteDataSource
    // around the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static SMSCodeRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new SMSCodeRemoteDataSource_Factory(serviceProvider);
  }

  public static SMSCodeRemoteDataSource newInstance(ApiService service) {
    return new SMSCodeRemoteDataSource(service);
  }
}
