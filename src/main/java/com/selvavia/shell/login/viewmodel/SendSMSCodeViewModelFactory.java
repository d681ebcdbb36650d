package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.SendSMSCodeRepository;

/**
 * Each get() returns a new SendSMSCodeViewModel built from the repository the provider yields at
 * that call.
 */
@e.n.e_2
public final class SendSMSCodeViewModelFactory implements e.n.h_2<SendSMSCodeViewModel> {
  private final i.b.c_2<SendSMSCodeRepository> repositoryProvider;

  public SendSMSCodeViewModelFactory(i.b.c_2<SendSMSCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendSMSCodeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory each time, since every factory wraps its own provider.
   */
  public static SendSMSCodeViewModelFactory create(i.b.c_2<SendSMSCodeRepository> repositoryProvider) {
    return new SendSMSCodeViewModelFactory(repositoryProvider);
  }

  public static SendSMSCodeViewModel newInstance(SendSMSCodeRepository repository) {
    return new SendSMSCodeViewModel(repository);
  }
}
