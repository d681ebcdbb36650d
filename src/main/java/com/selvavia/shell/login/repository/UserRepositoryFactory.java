package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;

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
public final class UserRepositoryFactory implements h_2<UserRepository> {
  private final c_2<UserRemoteDataSource> userDataSourceProvider;

  private final c_2<AvatarRemoteDataSource> avatarDataSourceProvider;

  public UserRepositoryFactory(c_2<UserRemoteDataSource> userDataSourceProvider,
      c_2<AvatarRemoteDataSource> avatarDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.avatarDataSourceProvider = avatarDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Every call builds a new repository and asks both providers again, user source first, then
    // avatar; nothing here caches the result.
    return newInstance(userDataSourceProvider.get(), avatarDataSourceProvider.get());
  }

  public static UserRepositoryFactory create(
      c_2<UserRemoteDataSource> userDataSourceProvider,
      c_2<AvatarRemoteDataSource> avatarDataSourceProvider) {
    return new UserRepositoryFactory(userDataSourceProvider, avatarDataSourceProvider);
  }

  // Builds the repository straight from sources the caller already holds; both are passed through
  // unchanged.
  public static UserRepository newInstance(UserRemoteDataSource userDataSource,
      AvatarRemoteDataSource avatarDataSource) {
    return new UserRepository(userDataSource, avatarDataSource);
  }
}
