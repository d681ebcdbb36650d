package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
import com.selvavia.shell.login.repository.BindMobileRepository;

import e.n.q;

/**
 * Supplies the bind-mobile repository, which depends only on the SMS code remote data source.
 */
@e.n.e_2
public final class BindMobileRepositoryFactory implements e.n.h_2<BindMobileRepository> {
  private final i.b.c_2<SMSCodeRemoteDataSource> smsCodeSourceProvider;

  /**
   * The provider is stored as given, so a null one fails only at the first get().
   */
  public BindMobileRepositoryFactory(i.b.c_2<SMSCodeRemoteDataSource> smsCodeSourceProvider) {
    this.smsCodeSourceProvider = smsCodeSourceProvider;
  }

  @Override
  public BindMobileRepository get() {
    return proxyProvideBindMobileRepository(smsCodeSourceProvider.get());
  }

  public static BindMobileRepositoryFactory create(
      i.b.c_2<SMSCodeRemoteDataSource> smsCodeSourceProvider) {
    return new BindMobileRepositoryFactory(smsCodeSourceProvider);
  }

  public static BindMobileRepository proxyProvideBindMobileRepository(
      SMSCodeRemoteDataSource smsCodeSource) {
    return q.f(LoginModule.INSTANCE.provideBindMobileRepository(smsCodeSource));
  }
}
