/*
 * Builds UserRepository instances from a user and an avatar remote data source. get() resolves
 * both stored providers and passes their values to newInstance, which calls the constructor;
 * create only wraps the providers in a new factory.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;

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
public final class UserRepositoryFactory implements Factory<UserRepository> {
  // Resolved before the avatar provider on every get() call.
  private final Provider<UserRemoteDataSource> userDataSourceProvider;

  private final Provider<AvatarRemoteDataSource> avatarDataSourceProvider;

  public UserRepositoryFactory(Provider<UserRemoteDataSource> userDataSourceProvider,
      Provider<AvatarRemoteDataSource> avatarDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.avatarDataSourceProvider = avatarDataSourceProvider;
  }

  // Arguments are evaluated left to right, so a failure in the user provider leaves the avatar
  // provider unqueried; each successful call returns a new repository.
  @Override
  public UserRepository get() {
    return newInstance(userDataSourceProvider.get(), avatarDataSourceProvider.get());
  }

  public static UserRepositoryFactory create(
      Provider<UserRemoteDataSource> userDataSourceProvider,
      Provider<AvatarRemoteDataSource> avatarDataSourceProvider) {
    return new UserRepositoryFactory(userDataSourceProvider, avatarDataSourceProvider);
  }

  // Takes the user source first and the avatar source second, matching the repository constructor;
  // callers holding both can skip the providers.
  public static UserRepository newInstance(UserRemoteDataSource userDataSource,
      AvatarRemoteDataSource avatarDataSource) {
    return new UserRepository(userDataSource, avatarDataSource);
  }
}
