package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;
import com.selvavia.shell.login.repository.SendSMSCodeRepository;

import e.n.q;

/**
 * Supplies the send-SMS-code repository. Besides the SMS code source, it also takes the WeChat and
 * QQ remote data sources.
 */
@e.n.e_2
public final class SendSMSCodeRepositoryFactory implements e.n.h_2<SendSMSCodeRepository> {
  private final i.b.c_2<SMSCodeRemoteDataSource> smsCodeSourceProvider;

  private final i.b.c_2<WeChatRemoteDataSource> weChatSourceProvider;

  private final i.b.c_2<QQRemoteDataSource> qqSourceProvider;

  /**
   * The constructor, create and the static builder all take the three sources in the same order:
   * SMS code, WeChat, QQ.
   */
  public SendSMSCodeRepositoryFactory(
      i.b.c_2<SMSCodeRemoteDataSource> smsCodeSourceProvider,
      i.b.c_2<WeChatRemoteDataSource> weChatSourceProvider,
      i.b.c_2<QQRemoteDataSource> qqSourceProvider) {
    this.smsCodeSourceProvider = smsCodeSourceProvider;
    this.weChatSourceProvider = weChatSourceProvider;
    this.qqSourceProvider = qqSourceProvider;
  }

  @Override
  public SendSMSCodeRepository get() {
    // The three providers are asked left to right on every call, with no instance kept between
    // calls.
    return proxyProvideSendSMSCodeRepository(smsCodeSourceProvider.get(), weChatSourceProvider.get(), qqSourceProvider.get());
  }

  public static SendSMSCodeRepositoryFactory create(
      i.b.c_2<SMSCodeRemoteDataSource> smsCodeSourceProvider,
      i.b.c_2<WeChatRemoteDataSource> weChatSourceProvider,
      i.b.c_2<QQRemoteDataSource> qqSourceProvider) {
    return new SendSMSCodeRepositoryFactory(smsCodeSourceProvider, weChatSourceProvider, qqSourceProvider);
  }

  public static SendSMSCodeRepository proxyProvideSendSMSCodeRepository(
      SMSCodeRemoteDataSource smsCodeSource, WeChatRemoteDataSource weChatSource,
      QQRemoteDataSource qqSource) {
    return q.f(LoginModule.INSTANCE.provideSendSMSCodeRepository(smsCodeSource, weChatSource, qqSource));
  }
}
