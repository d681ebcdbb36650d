package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.InputNicknameRepository;

/**
 * Builds a new InputNicknameViewModel per get(). The repository is requested from the provider on
 * each call, not when the factory is constructed.
 */
@e.n.e_2
public final class InputNicknameViewModelFactory implements e.n.h_2<InputNicknameViewModel> {
  private final i.b.c_2<InputNicknameRepository> repositoryProvider;

  public InputNicknameViewModelFactory(i.b.c_2<InputNicknameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InputNicknameViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InputNicknameViewModelFactory create(
      i.b.c_2<InputNicknameRepository> repositoryProvider) {
    return new InputNicknameViewModelFactory(repositoryProvider);
  }

  /**
   * Static entry point that bypasses the provider.
   */
  public static InputNicknameViewModel newInstance(InputNicknameRepository repository) {
    return new InputNicknameViewModel(repository);
  }
}
