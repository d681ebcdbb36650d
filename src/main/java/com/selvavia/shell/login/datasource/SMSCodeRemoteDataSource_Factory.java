/*
 * Builds SMSCodeRemoteDataSource around the API service. A service provider is stored at
 * construction and queried on each get. That call passes the service to a new data source.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class SMSCodeRemoteDataSource_Factory implements Factory<SMSCodeRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public SMSCodeRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SMSCodeRemoteDataSource get() {
    // A new data source is built per call; any sharing depends on the scope of the binding
    // elsewhere.
    return newInstance(serviceProvider.get());
  }

  public static SMSCodeRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new SMSCodeRemoteDataSource_Factory(serviceProvider);
  }

  public static SMSCodeRemoteDataSource newInstance(ApiService service) {
    return new SMSCodeRemoteDataSource(service);
  }
}
