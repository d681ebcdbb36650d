/*
 * Builds QQRemoteDataSource around the API service. The provider saved at construction is asked
 * for the service on every get. That call then wraps the service in a new data source.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class QQRemoteDataSource_Factory implements Factory<QQRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public QQRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QQRemoteDataSource get() {
    // A new data source is built per call; any sharing depends on the scope of the binding
    // elsewhere.
    return newInstance(serviceProvider.get());
  }

  public static QQRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new QQRemoteDataSource_Factory(serviceProvider);
  }

  public static QQRemoteDataSource newInstance(ApiService service) {
    return new QQRemoteDataSource(service);
  }
}
