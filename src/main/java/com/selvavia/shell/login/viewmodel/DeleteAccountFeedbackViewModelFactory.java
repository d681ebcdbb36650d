/*
 * Creates DeleteAccountFeedbackViewModel objects: get() obtains a DeleteAccountRepository from the
 * stored provider and forwards it to newInstance, which calls the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.DeleteAccountRepository;

@dagger.internal.DaggerGenerated
public final class DeleteAccountFeedbackViewModelFactory implements dagger.internal.Factory<DeleteAccountFeedbackViewModel> {
  /**
   * The authentication view model's factory uses the same repository type; whether the two share
   * an instance follows the provider's binding, not this class.
   */
  private final javax.inject.Provider<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountFeedbackViewModelFactory(javax.inject.Provider<DeleteAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountFeedbackViewModel get() {
    // Builds one new view model per call.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountFeedbackViewModelFactory create(
      javax.inject.Provider<DeleteAccountRepository> repositoryProvider) {
    return new DeleteAccountFeedbackViewModelFactory(repositoryProvider);
  }

  public static DeleteAccountFeedbackViewModel newInstance(DeleteAccountRepository repository) {
    return new DeleteAccountFeedbackViewModel(repository);
  }
}
