/*
 * Builds MobileRemoteDataSource around the API service. The service is looked up through the
 * stored provider at each get rather than at construction. Each call constructs a new data source.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class MobileRemoteDataSource_Factory implements Factory<MobileRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public MobileRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MobileRemoteDataSource get() {
    // Resolves the service only now, so creating the factory never forces the service to be built.
    return newInstance(serviceProvider.get());
  }

  public static MobileRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new MobileRemoteDataSource_Factory(serviceProvider);
  }

  public static MobileRemoteDataSource newInstance(ApiService service) {
    return new MobileRemoteDataSource(service);
  }
}
