package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;

import e.n.q;

/**
 * Supplies the avatar remote data source, built over ApiService.
 */
@e.n.e_2
public final class AvatarRemoteDataSourceFactory implements e.n.h_2<AvatarRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public AvatarRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AvatarRemoteDataSource get() {
    // The provider is asked again on each call, so no instance is kept here.
    return proxyProvideAvatarRemoteDataSource(apiServiceProvider.get());
  }

  public static AvatarRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new AvatarRemoteDataSourceFactory(apiServiceProvider);
  }

  public static AvatarRemoteDataSource proxyProvideAvatarRemoteDataSource(ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideAvatarRemoteDataSource(apiService));
  }
}
