package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;
import com.selvavia.shell.login.repository.UserRepository;

import e.n.q;

/**
 * Supplies the user repository, which combines the user remote source with the avatar source.
 */
@e.n.e_2
public final class UserRepositoryFactory implements e.n.h_2<UserRepository> {
  private final i.b.c_2<UserRemoteDataSource> userSourceProvider;

  private final i.b.c_2<AvatarRemoteDataSource> avatarSourceProvider;

  public UserRepositoryFactory(i.b.c_2<UserRemoteDataSource> userSourceProvider,
      i.b.c_2<AvatarRemoteDataSource> avatarSourceProvider) {
    this.userSourceProvider = userSourceProvider;
    this.avatarSourceProvider = avatarSourceProvider;
  }

  @Override
  public UserRepository get() {
    // The user source is fetched before the avatar source, and both are fetched again on every
    // call.
    return proxyProvideUserRepository(userSourceProvider.get(), avatarSourceProvider.get());
  }

  public static UserRepositoryFactory create(i.b.c_2<UserRemoteDataSource> userSourceProvider,
      i.b.c_2<AvatarRemoteDataSource> avatarSourceProvider) {
    return new UserRepositoryFactory(userSourceProvider, avatarSourceProvider);
  }

  /**
   * Builds the repository directly from sources the caller already holds.
   */
  public static UserRepository proxyProvideUserRepository(UserRemoteDataSource userSource,
      AvatarRemoteDataSource avatarSource) {
    return q.f(LoginModule.INSTANCE.provideUserRepository(userSource, avatarSource));
  }
}
