/*
 * Builds BindMobileRepository instances around an SMS code remote data source. get() resolves the
 * stored provider and hands the value to newInstance, which calls the constructor; create is a
 * static shorthand for the constructor.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;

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
public final class BindMobileRepositoryFactory implements Factory<BindMobileRepository> {
  // Queried once per get() call.
  private final Provider<SMSCodeRemoteDataSource> smsCodeDataSourceProvider;

  public BindMobileRepositoryFactory(
      Provider<SMSCodeRemoteDataSource> smsCodeDataSourceProvider) {
    this.smsCodeDataSourceProvider = smsCodeDataSourceProvider;
  }

  // Returns a new repository on every call; a shared data source can come only from the provider's
  // scoping.
  @Override
  public BindMobileRepository get() {
    return newInstance(smsCodeDataSourceProvider.get());
  }

  public static BindMobileRepositoryFactory create(
      Provider<SMSCodeRemoteDataSource> smsCodeDataSourceProvider) {
    return new BindMobileRepositoryFactory(smsCodeDataSourceProvider);
  }

  // Lets callers that already hold the data source build the repository directly.
  public static BindMobileRepository newInstance(SMSCodeRemoteDataSource smsCodeDataSource) {
    return new BindMobileRepository(smsCodeDataSource);
  }
}
