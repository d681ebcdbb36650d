package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;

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
public final class UploadAvatarRepositoryFactory implements h_2<UploadAvatarRepository> {
  private final c_2<AvatarRemoteDataSource> avatarDataSourceProvider;

  public UploadAvatarRepositoryFactory(
      c_2<AvatarRemoteDataSource> avatarDataSourceProvider) {
    this.avatarDataSourceProvider = avatarDataSourceProvider;
  }

  @Override
  public UploadAvatarRepository get() {
    // Every call builds a new repository and asks the provider again; nothing here caches the
    // result.
    return newInstance(avatarDataSourceProvider.get());
  }

  public static UploadAvatarRepositoryFactory create(
      c_2<AvatarRemoteDataSource> avatarDataSourceProvider) {
    return new UploadAvatarRepositoryFactory(avatarDataSourceProvider);
  }

  // Builds the repository straight from a source the caller already holds, with no provider
  // involved.
  public static UploadAvatarRepository newInstance(AvatarRemoteDataSource avatarDataSource) {
    return new UploadAvatarRepository(avatarDataSource);
  }
}
