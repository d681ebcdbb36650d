package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AccountSecurityRepositoryFactory implements h_2<AccountSecurityRepository> {
  private final c_2<WeChatRemoteDataSource> weChatDataSourceProvider;

  private final c_2<QQRemoteDataSource> qqDataSourceProvider;

  public AccountSecurityRepositoryFactory(c_2<WeChatRemoteDataSource> weChatDataSourceProvider,
      c_2<QQRemoteDataSource> qqDataSourceProvider) {
    this.weChatDataSourceProvider = weChatDataSourceProvider;
    this.qqDataSourceProvider = qqDataSourceProvider;
  }

  @Override
  public AccountSecurityRepository get() {
    // Every call builds a new repository and asks both providers again, WeChat first, then QQ;
    // nothing here caches the result.
    return newInstance(weChatDataSourceProvider.get(), qqDataSourceProvider.get());
  }

  public static AccountSecurityRepositoryFactory create(
      c_2<WeChatRemoteDataSource> weChatDataSourceProvider,
      c_2<QQRemoteDataSource> qqDataSourceProvider) {
    return new AccountSecurityRepositoryFactory(weChatDataSourceProvider, qqDataSourceProvider);
  }

  // Builds the repository straight from sources the caller already holds, with no provider
  // involved.
  public static AccountSecurityRepository newInstance(WeChatRemoteDataSource weChatDataSource,
      QQRemoteDataSource qqDataSource) {
    return new AccountSecurityRepository(weChatDataSource, qqDataSource);
  }
}
