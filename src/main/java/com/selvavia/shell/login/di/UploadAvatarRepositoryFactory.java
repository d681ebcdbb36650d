package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.repository.UploadAvatarRepository;

import e.n.q;

/**
 * Supplies the upload-avatar repository over the avatar remote data source.
 */
@e.n.e_2
public final class UploadAvatarRepositoryFactory implements e.n.h_2<UploadAvatarRepository> {
  private final i.b.c_2<AvatarRemoteDataSource> avatarSourceProvider;

  public UploadAvatarRepositoryFactory(i.b.c_2<AvatarRemoteDataSource> avatarSourceProvider) {
    this.avatarSourceProvider = avatarSourceProvider;
  }

  @Override
  public UploadAvatarRepository get() {
    // The avatar source is fetched again on each call, so this factory keeps nothing between
    // calls.
    return proxyProvideUploadAvatarRepository(avatarSourceProvider.get());
  }

  public static UploadAvatarRepositoryFactory create(
      i.b.c_2<AvatarRemoteDataSource> avatarSourceProvider) {
    return new UploadAvatarRepositoryFactory(avatarSourceProvider);
  }

  public static UploadAvatarRepository proxyProvideUploadAvatarRepository(
      AvatarRemoteDataSource avatarSource) {
    return q.f(LoginModule.INSTANCE.provideUploadAvatarRepository(avatarSource));
  }
}
