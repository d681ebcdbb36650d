/*
 * Builds InputNicknameRepository instances on top of a register remote data source. get() takes a
 * data source from the stored provider and passes it to newInstance, which calls the constructor;
 * create builds the factory from a provider.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;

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
public final class InputNicknameRepositoryFactory implements Factory<InputNicknameRepository> {
  private final Provider<RegisterRemoteDataSource> registerDataSourceProvider;

  public InputNicknameRepositoryFactory(
      Provider<RegisterRemoteDataSource> registerDataSourceProvider) {
    this.registerDataSourceProvider = registerDataSourceProvider;
  }

  // Asks the provider for a data source on every call and wraps it in a new repository, so only
  // the provider decides whether that source is shared.
  @Override
  public InputNicknameRepository get() {
    return newInstance(registerDataSourceProvider.get());
  }

  public static InputNicknameRepositoryFactory create(
      Provider<RegisterRemoteDataSource> registerDataSourceProvider) {
    return new InputNicknameRepositoryFactory(registerDataSourceProvider);
  }

  // Usable without a provider when the caller already holds the data source.
  public static InputNicknameRepository newInstance(
      RegisterRemoteDataSource registerDataSource) {
    return new InputNicknameRepository(registerDataSource);
  }
}
