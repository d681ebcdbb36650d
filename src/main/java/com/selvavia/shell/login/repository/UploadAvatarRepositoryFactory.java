/*
 * Builds UploadAvatarRepository instances from an avatar remote data source. get() resolves the
 * held provider and passes the value to newInstance, which calls the repository constructor.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;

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
public final class UploadAvatarRepositoryFactory implements Factory<UploadAvatarRepository> {
  private final Provider<AvatarRemoteDataSource> avatarDataSourceProvider;

  public UploadAvatarRepositoryFactory(
      Provider<AvatarRemoteDataSource> avatarDataSourceProvider) {
    this.avatarDataSourceProvider = avatarDataSourceProvider;
  }

  // Each call builds a new repository and queries the provider again, so any reuse of the avatar
  // source comes from the provider's scoping.
  @Override
  public UploadAvatarRepository get() {
    return newInstance(avatarDataSourceProvider.get());
  }

  public static UploadAvatarRepositoryFactory create(
      Provider<AvatarRemoteDataSource> avatarDataSourceProvider) {
    return new UploadAvatarRepositoryFactory(avatarDataSourceProvider);
  }

  // Builds a repository from an avatar data source the caller already holds.
  public static UploadAvatarRepository newInstance(AvatarRemoteDataSource avatarDataSource) {
    return new UploadAvatarRepository(avatarDataSource);
  }
}
