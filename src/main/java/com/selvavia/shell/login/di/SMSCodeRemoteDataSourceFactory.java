package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;

import e.n.q;

/**
 * Supplies the SMS code remote data source, built over ApiService.
 */
@e.n.e_2
public final class SMSCodeRemoteDataSourceFactory implements e.n.h_2<SMSCodeRemoteDataSource> {
  private final i.b.c_2<ApiService> apiServiceProvider;

  public SMSCodeRemoteDataSourceFactory(i.b.c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SMSCodeRemoteDataSource get() {
    return proxyProvideLoginRemoteDataSource(apiServiceProvider.get());
  }

  public static SMSCodeRemoteDataSourceFactory create(i.b.c_2<ApiService> apiServiceProvider) {
    return new SMSCodeRemoteDataSourceFactory(apiServiceProvider);
  }

  /**
   * The module method behind this is named provideLoginRemoteDataSource, and a rename on either
   * side must keep both names in step.
   */
  public static SMSCodeRemoteDataSource proxyProvideLoginRemoteDataSource(ApiService apiService) {
    return q.f(LoginModule.INSTANCE.provideLoginRemoteDataSource(apiService));
  }
}
