/*
 * Supplies an AvatarRemoteDataSource that LoginModule.INSTANCE builds from the ApiService the held
 * provider returns. get() resolves that provider and routes through the static proxy, which also
 * accepts an ApiService directly.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class AvatarRemoteDataSourceFactory implements dagger.internal.Factory<AvatarRemoteDataSource> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public AvatarRemoteDataSourceFactory(javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AvatarRemoteDataSource get() {
    // The provider is asked for an ApiService on every call, so sharing depends on the provider
    // passed in, not on this class.
    return proxyProvideAvatarRemoteDataSource(apiServiceProvider.get());
  }

  public static AvatarRemoteDataSourceFactory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new AvatarRemoteDataSourceFactory(apiServiceProvider);
  }

  public static AvatarRemoteDataSource proxyProvideAvatarRemoteDataSource(ApiService apiService) {
    // A null module result raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideAvatarRemoteDataSource(apiService));
  }
}
