/*
 * Creates AccountSecurityViewModel objects for the injector: get() pulls an
 * AccountSecurityRepository from the stored provider and passes it through newInstance to the
 * constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.AccountSecurityRepository;

@dagger.internal.DaggerGenerated
public final class AccountSecurityViewModelFactory implements dagger.internal.Factory<AccountSecurityViewModel> {
  private final javax.inject.Provider<AccountSecurityRepository> repositoryProvider;

  public AccountSecurityViewModelFactory(javax.inject.Provider<AccountSecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountSecurityViewModel get() {
    // Every call yields a new view model and asks the provider again, so whether the repository is
    // reused depends on that provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static AccountSecurityViewModelFactory create(
      javax.inject.Provider<AccountSecurityRepository> repositoryProvider) {
    return new AccountSecurityViewModelFactory(repositoryProvider);
  }

  public static AccountSecurityViewModel newInstance(AccountSecurityRepository repository) {
    return new AccountSecurityViewModel(repository);
  }
}
