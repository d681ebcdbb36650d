/*
 * Supplies a RegisterRemoteDataSource created by LoginModule.INSTANCE from the ApiService its
 * provider returns. get() resolves that provider, and the static proxy performs the null-checked
 * module call.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class RegisterRemoteDataSourceFactory implements dagger.internal.Factory<RegisterRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public RegisterRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterRemoteDataSource get() {
    // The provider is queried on each call, so whether the ApiService is shared is decided by the
    // provider passed to create().
    return proxyProvideRegisterRemoteDataSource(apiServiceProvider.get());
  }

  public static RegisterRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new RegisterRemoteDataSourceFactory(apiServiceProvider);
  }

  public static RegisterRemoteDataSource proxyProvideRegisterRemoteDataSource(
      ApiService apiService) {
    // Throws NullPointerException if provideRegisterRemoteDataSource returns null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideRegisterRemoteDataSource(apiService));
  }
}
