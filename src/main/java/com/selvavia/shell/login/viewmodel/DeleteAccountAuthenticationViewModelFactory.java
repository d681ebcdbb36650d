/*
 * Creates DeleteAccountAuthenticationViewModel objects by taking a DeleteAccountRepository from
 * the stored provider and passing it through newInstance to the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.DeleteAccountRepository;

@dagger.internal.DaggerGenerated
public final class DeleteAccountAuthenticationViewModelFactory implements dagger.internal.Factory<DeleteAccountAuthenticationViewModel> {
  /**
   * DeleteAccountFeedbackViewModelFactory uses the same repository type; whether both view models
   * see one instance depends on how the provider is bound.
   */
  private final javax.inject.Provider<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountAuthenticationViewModelFactory(
      javax.inject.Provider<DeleteAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountAuthenticationViewModel get() {
    // Builds a new view model on each call.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountAuthenticationViewModelFactory create(
      javax.inject.Provider<DeleteAccountRepository> repositoryProvider) {
    return new DeleteAccountAuthenticationViewModelFactory(repositoryProvider);
  }

  public static DeleteAccountAuthenticationViewModel newInstance(
      DeleteAccountRepository repository) {
    return new DeleteAccountAuthenticationViewModel(repository);
  }
}
