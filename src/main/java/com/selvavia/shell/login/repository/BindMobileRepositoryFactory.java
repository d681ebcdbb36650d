package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;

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
public final class BindMobileRepositoryFactory implements h_2<BindMobileRepository> {
  private final c_2<SMSCodeRemoteDataSource> smsCodeDataSourceProvider;

  public BindMobileRepositoryFactory(
      c_2<SMSCodeRemoteDataSource> smsCodeDataSourceProvider) {
    this.smsCodeDataSourceProvider = smsCodeDataSourceProvider;
  }

  @Override
  public BindMobileRepository get() {
    // Every call builds a new repository and asks the provider again; nothing here caches the
    // result.
    return newInstance(smsCodeDataSourceProvider.get());
  }

  public static BindMobileRepositoryFactory create(
      c_2<SMSCodeRemoteDataSource> smsCodeDataSourceProvider) {
    return new BindMobileRepositoryFactory(smsCodeDataSourceProvider);
  }

  // Builds the repository straight from a source the caller already holds, with no provider
  // involved.
  public static BindMobileRepository newInstance(SMSCodeRemoteDataSource smsCodeDataSource) {
    return new BindMobileRepository(smsCodeDataSource);
  }
}
