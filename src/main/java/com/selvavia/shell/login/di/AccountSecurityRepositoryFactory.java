/*
 * Supplies an AccountSecurityRepository to the Dagger graph by combining a WeChatRemoteDataSource
 * and a QQRemoteDataSource. get() resolves both providers and passes the results through the
 * static proxy to LoginModule.INSTANCE.provideAccountSecurityRepository. Callers that already hold
 * both sources can use the proxy directly.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;
import com.selvavia.shell.login.repository.AccountSecurityRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class AccountSecurityRepositoryFactory implements dagger.internal.Factory<AccountSecurityRepository> {
  private final javax.inject.Provider<WeChatRemoteDataSource> weChatSourceProvider;

  private final javax.inject.Provider<QQRemoteDataSource> qqSourceProvider;

  public AccountSecurityRepositoryFactory(
      javax.inject.Provider<WeChatRemoteDataSource> weChatSourceProvider,
      javax.inject.Provider<QQRemoteDataSource> qqSourceProvider) {
    this.weChatSourceProvider = weChatSourceProvider;
    this.qqSourceProvider = qqSourceProvider;
  }

  @Override
  public AccountSecurityRepository get() {
    // Java evaluates arguments left to right, so the WeChat provider is queried before the QQ one.
    // Each call re-runs the module method and caches nothing here.
    return proxyProvideAccountSecurityRepository(weChatSourceProvider.get(), qqSourceProvider.get());
  }

  public static AccountSecurityRepositoryFactory create(
      javax.inject.Provider<WeChatRemoteDataSource> weChatSourceProvider,
      javax.inject.Provider<QQRemoteDataSource> qqSourceProvider) {
    return new AccountSecurityRepositoryFactory(weChatSourceProvider, qqSourceProvider);
  }

  public static AccountSecurityRepository proxyProvideAccountSecurityRepository(
      WeChatRemoteDataSource weChatSource, QQRemoteDataSource qqSource) {
    // A null from the module method throws NullPointerException here, not later where the
    // repository is injected.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideAccountSecurityRepository(weChatSource, qqSource));
  }
}
