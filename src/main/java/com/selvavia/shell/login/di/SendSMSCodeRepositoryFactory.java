/*
 * Supplies a SendSMSCodeRepository that depends on three data sources: SMS code, WeChat and QQ.
 * get() resolves all three providers and passes them, in that order, through the static proxy to
 * LoginModule.INSTANCE.provideSendSMSCodeRepository. The parameter order of the constructor,
 * create() and the proxy must match the module method's signature, or the sources would land in
 * the wrong arguments. Each call builds a new repository, and no instance is kept in this factory.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;
import com.selvavia.shell.login.repository.SendSMSCodeRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class SendSMSCodeRepositoryFactory implements dagger.internal.Factory<SendSMSCodeRepository> {
  private final javax.inject.Provider<SMSCodeRemoteDataSource> smsCodeSourceProvider;

  private final javax.inject.Provider<WeChatRemoteDataSource> weChatSourceProvider;

  private final javax.inject.Provider<QQRemoteDataSource> qqSourceProvider;

  public SendSMSCodeRepositoryFactory(
      javax.inject.Provider<SMSCodeRemoteDataSource> smsCodeSourceProvider,
      javax.inject.Provider<WeChatRemoteDataSource> weChatSourceProvider,
      javax.inject.Provider<QQRemoteDataSource> qqSourceProvider) {
    // The three providers are stored in the same order as the constructor parameters and are used
    // only by get().
    this.smsCodeSourceProvider = smsCodeSourceProvider;
    this.weChatSourceProvider = weChatSourceProvider;
    this.qqSourceProvider = qqSourceProvider;
  }

  @Override
  public SendSMSCodeRepository get() {
    // Arguments are evaluated left to right, so the providers are queried SMS code first, then
    // WeChat, then QQ. An exception from an earlier provider stops the later ones from being
    // queried.
    return proxyProvideSendSMSCodeRepository(smsCodeSourceProvider.get(), weChatSourceProvider.get(), qqSourceProvider.get());
  }

  public static SendSMSCodeRepositoryFactory create(
      javax.inject.Provider<SMSCodeRemoteDataSource> smsCodeSourceProvider,
      javax.inject.Provider<WeChatRemoteDataSource> weChatSourceProvider,
      javax.inject.Provider<QQRemoteDataSource> qqSourceProvider) {
    return new SendSMSCodeRepositoryFactory(smsCodeSourceProvider, weChatSourceProvider, qqSourceProvider);
  }

  public static SendSMSCodeRepository proxyProvideSendSMSCodeRepository(
      SMSCodeRemoteDataSource smsCodeSource, WeChatRemoteDataSource weChatSource,
      QQRemoteDataSource qqSource) {
    // The module result is null-checked; a null repository throws NullPointerException before
    // anything receives it.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideSendSMSCodeRepository(smsCodeSource, weChatSource, qqSource));
  }
}
