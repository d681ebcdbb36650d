package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;
import com.selvavia.shell.login.repository.AccountSecurityRepository;

import e.n.q;

/**
 * Supplies the account security repository from the WeChat and QQ remote data sources.
 */
@e.n.e_2
public final class AccountSecurityRepositoryFactory implements e.n.h_2<AccountSecurityRepository> {
  private final i.b.c_2<WeChatRemoteDataSource> weChatSourceProvider;

  private final i.b.c_2<QQRemoteDataSource> qqSourceProvider;

  public AccountSecurityRepositoryFactory(
      i.b.c_2<WeChatRemoteDataSource> weChatSourceProvider,
      i.b.c_2<QQRemoteDataSource> qqSourceProvider) {
    this.weChatSourceProvider = weChatSourceProvider;
    this.qqSourceProvider = qqSourceProvider;
  }

  @Override
  public AccountSecurityRepository get() {
    // Java evaluates arguments left to right, so on every call the WeChat source is fetched before
    // the QQ source.
    return proxyProvideAccountSecurityRepository(weChatSourceProvider.get(), qqSourceProvider.get());
  }

  public static AccountSecurityRepositoryFactory create(
      i.b.c_2<WeChatRemoteDataSource> weChatSourceProvider,
      i.b.c_2<QQRemoteDataSource> qqSourceProvider) {
    return new AccountSecurityRepositoryFactory(weChatSourceProvider, qqSourceProvider);
  }

  /**
   * Builds the repository straight from sources the caller already holds, without going through
   * the providers.
   */
  public static AccountSecurityRepository proxyProvideAccountSecurityRepository(
      WeChatRemoteDataSource weChatSource, QQRemoteDataSource qqSource) {
    return q.f(LoginModule.INSTANCE.provideAccountSecurityRepository(weChatSource, qqSource));
  }
}
