package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;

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
public final class InputNicknameRepositoryFactory implements h_2<InputNicknameRepository> {
  private final c_2<RegisterRemoteDataSource> registerDataSourceProvider;

  public InputNicknameRepositoryFactory(
      c_2<RegisterRemoteDataSource> registerDataSourceProvider) {
    this.registerDataSourceProvider = registerDataSourceProvider;
  }

  @Override
  public InputNicknameRepository get() {
    // Every call builds a new repository and asks the provider again; nothing here caches the
    // result.
    return newInstance(registerDataSourceProvider.get());
  }

  public static InputNicknameRepositoryFactory create(
      c_2<RegisterRemoteDataSource> registerDataSourceProvider) {
    return new InputNicknameRepositoryFactory(registerDataSourceProvider);
  }

  // Builds the repository straight from a source the caller already holds, with no provider
  // involved.
  public static InputNicknameRepository newInstance(
      RegisterRemoteDataSource registerDataSource) {
    return new InputNicknameRepository(registerDataSource);
  }
}
