package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import e.n.h_2;

@e.n.e_2
public final class QQRemoteDataSource_Factory implements h_2<QQRemoteDataSource> {
  private final i.b.c_2<ApiService> serviceProvider;

  public QQRemoteDataSource_Factory(i.b.c_2<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QQRemoteDataSource get() {
    // serviceProvider is asked on every call, so each get() builds a new QQRemoteDataSource around
    // the ApiService it returns.
    return newInstance(serviceProvider.get());
  }

  public static QQRemoteDataSource_Factory create(i.b.c_2<ApiService> serviceProvider) {
    return new QQRemoteDataSource_Factory(serviceProvider);
  }

  public static QQRemoteDataSource newInstance(ApiService service) {
    return new QQRemoteDataSource(service);
  }
}
