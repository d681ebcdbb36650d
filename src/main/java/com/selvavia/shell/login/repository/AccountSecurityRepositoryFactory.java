/*
 * Builds AccountSecurityRepository instances from a WeChat and a QQ remote data source. get()
 * resolves both stored providers and passes their values to newInstance, which calls the
 * repository constructor; create only wraps the two providers in a new factory.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AccountSecurityRepositoryFactory implements Factory<AccountSecurityRepository> {
  // Resolved on every get() call, together with the QQ provider below.
  private final Provider<WeChatRemoteDataSource> weChatDataSourceProvider;

  private final Provider<QQRemoteDataSource> qqDataSourceProvider;

  public AccountSecurityRepositoryFactory(Provider<WeChatRemoteDataSource> weChatDataSourceProvider,
      Provider<QQRemoteDataSource> qqDataSourceProvider) {
    this.weChatDataSourceProvider = weChatDataSourceProvider;
    this.qqDataSourceProvider = qqDataSourceProvider;
  }

  // Each call builds a new repository; whether its data sources are shared depends on how the
  // providers scope them.
  @Override
  public AccountSecurityRepository get() {
    return newInstance(weChatDataSourceProvider.get(), qqDataSourceProvider.get());
  }

  public static AccountSecurityRepositoryFactory create(
      Provider<WeChatRemoteDataSource> weChatDataSourceProvider,
      Provider<QQRemoteDataSource> qqDataSourceProvider) {
    return new AccountSecurityRepositoryFactory(weChatDataSourceProvider, qqDataSourceProvider);
  }

  // Passes WeChat first and QQ second, in the order the repository constructor takes them.
  public static AccountSecurityRepository newInstance(WeChatRemoteDataSource weChatDataSource,
      QQRemoteDataSource qqDataSource) {
    return new AccountSecurityRepository(weChatDataSource, qqDataSource);
  }
}
