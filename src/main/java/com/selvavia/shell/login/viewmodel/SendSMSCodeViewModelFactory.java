/*
 * Creates SendSMSCodeViewModel objects: get() fetches a SendSMSCodeRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.SendSMSCodeRepository;

@dagger.internal.DaggerGenerated
public final class SendSMSCodeViewModelFactory implements dagger.internal.Factory<SendSMSCodeViewModel> {
  /**
   * Queried again on every get(), so whether view models share a repository depends on that
   * provider's binding.
   */
  private final javax.inject.Provider<SendSMSCodeRepository> repositoryProvider;

  public SendSMSCodeViewModelFactory(javax.inject.Provider<SendSMSCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendSMSCodeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendSMSCodeViewModelFactory create(javax.inject.Provider<SendSMSCodeRepository> repositoryProvider) {
    return new SendSMSCodeViewModelFactory(repositoryProvider);
  }

  public static SendSMSCodeViewModel newInstance(SendSMSCodeRepository repository) {
    return new SendSMSCodeViewModel(repository);
  }
}
