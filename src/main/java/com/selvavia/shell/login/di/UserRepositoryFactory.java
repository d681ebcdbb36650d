/*
 * Supplies a UserRepository built from a UserRemoteDataSource and an AvatarRemoteDataSource. get()
 * resolves both providers and passes the sources through the static proxy to
 * LoginModule.INSTANCE.provideUserRepository. Each call produces a new, null-checked repository.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;
import com.selvavia.shell.login.repository.UserRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class UserRepositoryFactory implements dagger.internal.Factory<UserRepository> {
  private final javax.inject.Provider<UserRemoteDataSource> userSourceProvider;

  private final javax.inject.Provider<AvatarRemoteDataSource> avatarSourceProvider;

  public UserRepositoryFactory(javax.inject.Provider<UserRemoteDataSource> userSourceProvider,
      javax.inject.Provider<AvatarRemoteDataSource> avatarSourceProvider) {
    this.userSourceProvider = userSourceProvider;
    this.avatarSourceProvider = avatarSourceProvider;
  }

  @Override
  public UserRepository get() {
    // The user source provider is queried before the avatar source provider, following Java's
    // left-to-right argument order. A failure in the first provider skips the second.
    return proxyProvideUserRepository(userSourceProvider.get(), avatarSourceProvider.get());
  }

  public static UserRepositoryFactory create(javax.inject.Provider<UserRemoteDataSource> userSourceProvider,
      javax.inject.Provider<AvatarRemoteDataSource> avatarSourceProvider) {
    return new UserRepositoryFactory(userSourceProvider, avatarSourceProvider);
  }

  public static UserRepository proxyProvideUserRepository(UserRemoteDataSource userSource,
      AvatarRemoteDataSource avatarSource) {
    // The argument order must match provideUserRepository's parameters. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideUserRepository(userSource, avatarSource));
  }
}
