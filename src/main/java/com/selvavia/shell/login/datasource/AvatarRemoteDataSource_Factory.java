/*
 * Builds AvatarRemoteDataSource from the API service. The service provider is kept and queried on
 * each get. Every call creates a new data source around whatever service the provider then
 * returns.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class AvatarRemoteDataSource_Factory implements Factory<AvatarRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public AvatarRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AvatarRemoteDataSource get() {
    // A new data source is built per call; any sharing depends on the scope of the binding
    // elsewhere.
    return newInstance(serviceProvider.get());
  }

  public static AvatarRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new AvatarRemoteDataSource_Factory(serviceProvider);
  }

  public static AvatarRemoteDataSource newInstance(ApiService service) {
    return new AvatarRemoteDataSource(service);
  }
}
