/*
 * Builds UserRemoteDataSource around the API service. The stored provider supplies the service at
 * each get call. That call wraps it in a new data source.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public UserRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Service lookup is deferred to this call, so creating the factory never forces the service to
    // be built.
    return newInstance(serviceProvider.get());
  }

  public static UserRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new UserRemoteDataSource_Factory(serviceProvider);
  }

  public static UserRemoteDataSource newInstance(ApiService service) {
    return new UserRemoteDataSource(service);
  }
}
