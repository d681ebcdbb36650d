/*
 * Supplies an SMSCodeRemoteDataSource by passing the resolved ApiService to
 * LoginModule.INSTANCE.provideLoginRemoteDataSource. The module method's name differs from the
 * type it produces, but the returned object is the SMSCodeRemoteDataSource bound here.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class SMSCodeRemoteDataSourceFactory implements dagger.internal.Factory<SMSCodeRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public SMSCodeRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SMSCodeRemoteDataSource get() {
    // Delegates to proxyProvideLoginRemoteDataSource; renaming the module method would require
    // changing both that proxy and this call.
    return proxyProvideLoginRemoteDataSource(apiServiceProvider.get());
  }

  public static SMSCodeRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new SMSCodeRemoteDataSourceFactory(apiServiceProvider);
  }

  public static SMSCodeRemoteDataSource proxyProvideLoginRemoteDataSource(ApiService apiService) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginRemoteDataSource(apiService));
  }
}
