package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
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
public final class SendSMSCodeRepositoryFactory implements h_2<SendSMSCodeRepository> {
  private final c_2<SMSCodeRemoteDataSource> smsCodeDataSourceProvider;

  private final c_2<WeChatRemoteDataSource> weChatDataSourceProvider;

  private final c_2<QQRemoteDataSource> qqDataSourceProvider;

  public SendSMSCodeRepositoryFactory(
      c_2<SMSCodeRemoteDataSource> smsCodeDataSourceProvider,
      c_2<WeChatRemoteDataSource> weChatDataSourceProvider,
      c_2<QQRemoteDataSource> qqDataSourceProvider) {
    this.smsCodeDataSourceProvider = smsCodeDataSourceProvider;
    this.weChatDataSourceProvider = weChatDataSourceProvider;
    this.qqDataSourceProvider = qqDataSourceProvider;
  }

  @Override
  public SendSMSCodeRepository get() {
    // Every call builds a new repository and asks all three providers again, in order: SMS code,
    // WeChat, then QQ. Nothing here caches the result.
    return newInstance(smsCodeDataSourceProvider.get(), weChatDataSourceProvider.get(), qqDataSourceProvider.get());
  }

  public static SendSMSCodeRepositoryFactory create(
      c_2<SMSCodeRemoteDataSource> smsCodeDataSourceProvider,
      c_2<WeChatRemoteDataSource> weChatDataSourceProvider,
      c_2<QQRemoteDataSource> qqDataSourceProvider) {
    return new SendSMSCodeRepositoryFactory(smsCodeDataSourceProvider, weChatDataSourceProvider, qqDataSourceProvider);
  }

  // Parameter order follows the repository constructor, and all three sources are passed through
  // unchanged. Use this when the caller already holds the sources.
  public static SendSMSCodeRepository newInstance(SMSCodeRemoteDataSource smsCodeDataSource,
      WeChatRemoteDataSource weChatDataSource, QQRemoteDataSource qqDataSource) {
    return new SendSMSCodeRepository(smsCodeDataSource, weChatDataSource, qqDataSource);
  }
}
