package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.MobileRemoteDataSource;
import com.selvavia.shell.login.repository.EditMobileRepository;

import e.n.q;

/**
 * Supplies the edit-mobile repository, which depends only on the mobile remote data source.
 */
@e.n.e_2
public final class EditMobileRepositoryFactory implements e.n.h_2<EditMobileRepository> {
  private final i.b.c_2<MobileRemoteDataSource> mobileSourceProvider;

  /**
   * The provider is stored as given, so a null one fails only at the first get().
   */
  public EditMobileRepositoryFactory(i.b.c_2<MobileRemoteDataSource> mobileSourceProvider) {
    this.mobileSourceProvider = mobileSourceProvider;
  }

  @Override
  public EditMobileRepository get() {
    return proxyProvideEditMobileRepository(mobileSourceProvider.get());
  }

  public static EditMobileRepositoryFactory create(
      i.b.c_2<MobileRemoteDataSource> mobileSourceProvider) {
    return new EditMobileRepositoryFactory(mobileSourceProvider);
  }

  public static EditMobileRepository proxyProvideEditMobileRepository(
      MobileRemoteDataSource mobileSource) {
    return q.f(LoginModule.INSTANCE.provideEditMobileRepository(mobileSource));
  }
}
