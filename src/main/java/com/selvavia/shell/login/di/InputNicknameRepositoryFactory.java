package com.selvavia.shell.login.di;

import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;
import com.selvavia.shell.login.repository.InputNicknameRepository;

import e.n.q;

/**
 * Supplies the nickname-input repository. It is built from the registration remote data source,
 * not from a nickname-specific one.
 */
@e.n.e_2
public final class InputNicknameRepositoryFactory implements e.n.h_2<InputNicknameRepository> {
  private final i.b.c_2<RegisterRemoteDataSource> registerSourceProvider;

  public InputNicknameRepositoryFactory(
      i.b.c_2<RegisterRemoteDataSource> registerSourceProvider) {
    this.registerSourceProvider = registerSourceProvider;
  }

  @Override
  public InputNicknameRepository get() {
    // The provider is asked again on each call, so this factory caches nothing.
    return proxyProvideInputNicknameRepository(registerSourceProvider.get());
  }

  public static InputNicknameRepositoryFactory create(
      i.b.c_2<RegisterRemoteDataSource> registerSourceProvider) {
    return new InputNicknameRepositoryFactory(registerSourceProvider);
  }

  public static InputNicknameRepository proxyProvideInputNicknameRepository(
      RegisterRemoteDataSource registerSource) {
    return q.f(LoginModule.INSTANCE.provideInputNicknameRepository(registerSource));
  }
}
