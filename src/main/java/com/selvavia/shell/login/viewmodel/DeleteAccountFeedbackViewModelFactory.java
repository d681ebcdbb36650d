package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.DeleteAccountRepository;

/**
 * Creates a new DeleteAccountFeedbackViewModel on every get(). The DeleteAccountRepository comes
 * from the provider at that call.
 */
@e.n.e_2
public final class DeleteAccountFeedbackViewModelFactory implements e.n.h_2<DeleteAccountFeedbackViewModel> {
  private final i.b.c_2<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountFeedbackViewModelFactory(i.b.c_2<DeleteAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountFeedbackViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory per call, since each factory holds its own provider.
   */
  public static DeleteAccountFeedbackViewModelFactory create(
      i.b.c_2<DeleteAccountRepository> repositoryProvider) {
    return new DeleteAccountFeedbackViewModelFactory(repositoryProvider);
  }

  public static DeleteAccountFeedbackViewModel newInstance(DeleteAccountRepository repository) {
    return new DeleteAccountFeedbackViewModel(repository);
  }
}
