/*
 * Supplies an InputNicknameRepository built from a RegisterRemoteDataSource. get() takes the
 * source from its provider and passes it through the static proxy to
 * LoginModule.INSTANCE.provideInputNicknameRepository. The result is null-checked before it is
 * returned.
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;
import com.selvavia.shell.login.repository.InputNicknameRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class InputNicknameRepositoryFactory implements dagger.internal.Factory<InputNicknameRepository> {
  private final javax.inject.Provider<RegisterRemoteDataSource> registerSourceProvider;

  public InputNicknameRepositoryFactory(
      javax.inject.Provider<RegisterRemoteDataSource> registerSourceProvider) {
    this.registerSourceProvider = registerSourceProvider;
  }

  @Override
  public InputNicknameRepository get() {
    // The provider is resolved on every call, so a new repository comes from the module each time
    // get() runs.
    return proxyProvideInputNicknameRepository(registerSourceProvider.get());
  }

  public static InputNicknameRepositoryFactory create(
      javax.inject.Provider<RegisterRemoteDataSource> registerSourceProvider) {
    return new InputNicknameRepositoryFactory(registerSourceProvider);
  }

  public static InputNicknameRepository proxyProvideInputNicknameRepository(
      RegisterRemoteDataSource registerSource) {
    // Fails with NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideInputNicknameRepository(registerSource));
  }
}
