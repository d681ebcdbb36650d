/*
 * Builds RegisterRemoteDataSource around the API service. The factory stores a service provider
 * and calls it on every get. The resulting service is passed to a new data source each time.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class RegisterRemoteDataSource_Factory implements Factory<RegisterRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public RegisterRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterRemoteDataSource get() {
    // The service is resolved only here, so building the factory alone never creates the service.
    return newInstance(serviceProvider.get());
  }

  public static RegisterRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new RegisterRemoteDataSource_Factory(serviceProvider);
  }

  public static RegisterRemoteDataSource newInstance(ApiService service) {
    return new RegisterRemoteDataSource(service);
  }
}
