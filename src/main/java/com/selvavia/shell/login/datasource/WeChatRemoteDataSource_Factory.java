/*
 * Builds WeChatRemoteDataSource around the API service. A service provider is stored at
 * construction and read again on each get. That call passes the result to a new data source.
 */
package com.selvavia.shell.login.datasource;

import com.selvavia.shell.ApiService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class WeChatRemoteDataSource_Factory implements Factory<WeChatRemoteDataSource> {
  private final javax.inject.Provider<ApiService> serviceProvider;

  public WeChatRemoteDataSource_Factory(javax.inject.Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WeChatRemoteDataSource get() {
    // A new data source is built per call; any sharing depends on the scope of the binding
    // elsewhere.
    return newInstance(serviceProvider.get());
  }

  public static WeChatRemoteDataSource_Factory create(javax.inject.Provider<ApiService> serviceProvider) {
    return new WeChatRemoteDataSource_Factory(serviceProvider);
  }

  public static WeChatRemoteDataSource newInstance(ApiService service) {
    return new WeChatRemoteDataSource(service);
  }
}
