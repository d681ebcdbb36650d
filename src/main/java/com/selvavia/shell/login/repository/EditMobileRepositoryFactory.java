/*
 * Builds EditMobileRepository instances from a mobile remote data source. get() resolves the held
 * provider and passes the value to newInstance, which calls the repository constructor.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.MobileRemoteDataSource;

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
public final class EditMobileRepositoryFactory implements Factory<EditMobileRepository> {
  private final Provider<MobileRemoteDataSource> mobileDataSourceProvider;

  public EditMobileRepositoryFactory(Provider<MobileRemoteDataSource> mobileDataSourceProvider) {
    this.mobileDataSourceProvider = mobileDataSourceProvider;
  }

  // Creates a new repository on each call and queries the provider each time; reuse of the data
  // source is up to the provider.
  @Override
  public EditMobileRepository get() {
    return newInstance(mobileDataSourceProvider.get());
  }

  public static EditMobileRepositoryFactory create(
      Provider<MobileRemoteDataSource> mobileDataSourceProvider) {
    return new EditMobileRepositoryFactory(mobileDataSourceProvider);
  }

  // Direct path for callers that already hold a data source.
  public static EditMobileRepository newInstance(MobileRemoteDataSource mobileDataSource) {
    return new EditMobileRepository(mobileDataSource);
  }
}
