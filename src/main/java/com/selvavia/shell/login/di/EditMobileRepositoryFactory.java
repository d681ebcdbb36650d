/*
 * Supplies an EditMobileRepository by resolving a MobileRemoteDataSource from its provider and
 * passing it to LoginModule.INSTANCE.provideEditMobileRepository through the static proxy.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.MobileRemoteDataSource;
import com.selvavia.shell.login.repository.EditMobileRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class EditMobileRepositoryFactory implements dagger.internal.Factory<EditMobileRepository> {
  private final javax.inject.Provider<MobileRemoteDataSource> mobileSourceProvider;

  public EditMobileRepositoryFactory(javax.inject.Provider<MobileRemoteDataSource> mobileSourceProvider) {
    this.mobileSourceProvider = mobileSourceProvider;
  }

  @Override
  public EditMobileRepository get() {
    // Each call resolves the provider afresh and re-runs the module method; nothing is cached in
    // this factory.
    return proxyProvideEditMobileRepository(mobileSourceProvider.get());
  }

  public static EditMobileRepositoryFactory create(
      javax.inject.Provider<MobileRemoteDataSource> mobileSourceProvider) {
    return new EditMobileRepositoryFactory(mobileSourceProvider);
  }

  public static EditMobileRepository proxyProvideEditMobileRepository(
      MobileRemoteDataSource mobileSource) {
    // The module method must not return null; if it does, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideEditMobileRepository(mobileSource));
  }
}
