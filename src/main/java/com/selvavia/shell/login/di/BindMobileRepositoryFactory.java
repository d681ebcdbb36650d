/*
 * Supplies a BindMobileRepository by taking an SMSCodeRemoteDataSource from its provider and
 * handing it to LoginModule.INSTANCE.provideBindMobileRepository. create() wires the factory, and
 * the static proxy performs the module call with a null check.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
import com.selvavia.shell.login.repository.BindMobileRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class BindMobileRepositoryFactory implements dagger.internal.Factory<BindMobileRepository> {
  private final javax.inject.Provider<SMSCodeRemoteDataSource> smsCodeSourceProvider;

  public BindMobileRepositoryFactory(javax.inject.Provider<SMSCodeRemoteDataSource> smsCodeSourceProvider) {
    this.smsCodeSourceProvider = smsCodeSourceProvider;
  }

  @Override
  public BindMobileRepository get() {
    // Every get() queries the provider and builds the repository again; this factory keeps no
    // instance between calls.
    return proxyProvideBindMobileRepository(smsCodeSourceProvider.get());
  }

  public static BindMobileRepositoryFactory create(
      javax.inject.Provider<SMSCodeRemoteDataSource> smsCodeSourceProvider) {
    return new BindMobileRepositoryFactory(smsCodeSourceProvider);
  }

  public static BindMobileRepository proxyProvideBindMobileRepository(
      SMSCodeRemoteDataSource smsCodeSource) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideBindMobileRepository(smsCodeSource));
  }
}
