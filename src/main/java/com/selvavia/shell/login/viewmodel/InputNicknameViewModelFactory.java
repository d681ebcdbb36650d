/*
 * Creates InputNicknameViewModel objects: get() draws an InputNicknameRepository from the stored
 * provider and passes it through newInstance to the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.InputNicknameRepository;

@dagger.internal.DaggerGenerated
public final class InputNicknameViewModelFactory implements dagger.internal.Factory<InputNicknameViewModel> {
  private final javax.inject.Provider<InputNicknameRepository> repositoryProvider;

  public InputNicknameViewModelFactory(javax.inject.Provider<InputNicknameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InputNicknameViewModel get() {
    // Builds a new view model each time and queries the provider again; the provider's own binding
    // decides whether the repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static InputNicknameViewModelFactory create(
      javax.inject.Provider<InputNicknameRepository> repositoryProvider) {
    return new InputNicknameViewModelFactory(repositoryProvider);
  }

  public static InputNicknameViewModel newInstance(InputNicknameRepository repository) {
    return new InputNicknameViewModel(repository);
  }
}
