/*
 * Builds SendSMSCodeRepository instances from three remote data sources: SMS code, WeChat and QQ.
 * get() resolves the three stored providers and passes their values to newInstance, which calls
 * the constructor; create wraps the providers in a new factory.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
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
public final class SendSMSCodeRepositoryFactory implements Factory<SendSMSCodeRepository> {
  // The first of three providers, all of which stay fixed for the factory's lifetime and are
  // resolved again on every get() call.
  private final Provider<SMSCodeRemoteDataSource> smsCodeDataSourceProvider;

  private final Provider<WeChatRemoteDataSource> weChatDataSourceProvider;

  private final Provider<QQRemoteDataSource> qqDataSourceProvider;

  public SendSMSCodeRepositoryFactory(
      Provider<SMSCodeRemoteDataSource> smsCodeDataSourceProvider,
      Provider<WeChatRemoteDataSource> weChatDataSourceProvider,
      Provider<QQRemoteDataSource> qqDataSourceProvider) {
    this.smsCodeDataSourceProvider = smsCodeDataSourceProvider;
    this.weChatDataSourceProvider = weChatDataSourceProvider;
    this.qqDataSourceProvider = qqDataSourceProvider;
  }

  // Java evaluates the arguments left to right, so the SMS provider is queried first, then WeChat,
  // then QQ; if one of them throws, the ones after it are not queried and no repository is built.
  @Override
  public SendSMSCodeRepository get() {
    return newInstance(smsCodeDataSourceProvider.get(), weChatDataSourceProvider.get(), qqDataSourceProvider.get());
  }

  public static SendSMSCodeRepositoryFactory create(
      Provider<SMSCodeRemoteDataSource> smsCodeDataSourceProvider,
      Provider<WeChatRemoteDataSource> weChatDataSourceProvider,
      Provider<QQRemoteDataSource> qqDataSourceProvider) {
    return new SendSMSCodeRepositoryFactory(smsCodeDataSourceProvider, weChatDataSourceProvider, qqDataSourceProvider);
  }

  // Keeps the constructor's order (SMS code, WeChat, QQ); because each type differs, a swapped
  // argument fails to compile rather than mixing up the sources.
  public static SendSMSCodeRepository newInstance(SMSCodeRemoteDataSource smsCodeDataSource,
      WeChatRemoteDataSource weChatDataSource, QQRemoteDataSource qqDataSource) {
    return new SendSMSCodeRepository(smsCodeDataSource, weChatDataSource, qqDataSource);
  }
}
