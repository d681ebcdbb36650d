package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.MobileRemoteDataSource;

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
public final class EditMobileRepositoryFactory implements h_2<EditMobileRepository> {
  private final c_2<MobileRemoteDataSource> mobileDataSourceProvider;

  public EditMobileRepositoryFactory(c_2<MobileRemoteDataSource> mobileDataSourceProvider) {
    this.mobileDataSourceProvider = mobileDataSourceProvider;
  }

  @Override
  public EditMobileRepository get() {
    // Every call builds a new repository and asks the provider again; nothing here caches the
    // result.
    return newInstance(mobileDataSourceProvider.get());
  }

  public static EditMobileRepositoryFactory create(
      c_2<MobileRemoteDataSource> mobileDataSourceProvider) {
    return new EditMobileRepositoryFactory(mobileDataSourceProvider);
  }

  // Builds the repository from a source the caller already holds, bypassing the provider.
  public static EditMobileRepository newInstance(MobileRemoteDataSource mobileDataSource) {
    return new EditMobileRepository(mobileDataSource);
  }
}
