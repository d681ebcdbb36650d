package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.DeleteAccountRepository;

/**
 * Each get() builds a new DeleteAccountAuthenticationViewModel from the provider's current
 * repository.
 */
@e.n.e_2
public final class DeleteAccountAuthenticationViewModelFactory implements e.n.h_2<DeleteAccountAuthenticationViewModel> {
  private final i.b.c_2<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountAuthenticationViewModelFactory(
      i.b.c_2<DeleteAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountAuthenticationViewModel get() {
    // Uses the same repository type as DeleteAccountFeedbackViewModelFactory. Whether the two
    // share an instance is decided by the provider passed in.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountAuthenticationViewModelFactory create(
      i.b.c_2<DeleteAccountRepository> repositoryProvider) {
    return new DeleteAccountAuthenticationViewModelFactory(repositoryProvider);
  }

  public static DeleteAccountAuthenticationViewModel newInstance(
      DeleteAccountRepository repository) {
    return new DeleteAccountAuthenticationViewModel(repository);
  }
}
