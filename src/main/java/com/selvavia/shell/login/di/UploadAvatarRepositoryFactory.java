/*
 * Supplies an UploadAvatarRepository by taking an AvatarRemoteDataSource from its provider and
 * handing it to LoginModule.INSTANCE.provideUploadAvatarRepository through the static proxy. The
 * result is checked for null.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.repository.UploadAvatarRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class UploadAvatarRepositoryFactory implements dagger.internal.Factory<UploadAvatarRepository> {
  private final javax.inject.Provider<AvatarRemoteDataSource> avatarSourceProvider;

  public UploadAvatarRepositoryFactory(javax.inject.Provider<AvatarRemoteDataSource> avatarSourceProvider) {
    this.avatarSourceProvider = avatarSourceProvider;
  }

  @Override
  public UploadAvatarRepository get() {
    // The avatar source provider is resolved on each call, so the module builds a new repository
    // every time get() runs.
    return proxyProvideUploadAvatarRepository(avatarSourceProvider.get());
  }

  public static UploadAvatarRepositoryFactory create(
      javax.inject.Provider<AvatarRemoteDataSource> avatarSourceProvider) {
    return new UploadAvatarRepositoryFactory(avatarSourceProvider);
  }

  public static UploadAvatarRepository proxyProvideUploadAvatarRepository(
      AvatarRemoteDataSource avatarSource) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideUploadAvatarRepository(avatarSource));
  }
}
