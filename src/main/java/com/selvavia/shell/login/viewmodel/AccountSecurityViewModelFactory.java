package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.AccountSecurityRepository;

/**
 * Builds a new AccountSecurityViewModel on every get() and caches nothing, so a caller that needs
 * one shared instance must keep it.
 */
@e.n.e_2
public final class AccountSecurityViewModelFactory implements e.n.h_2<AccountSecurityViewModel> {
  private final i.b.c_2<AccountSecurityRepository> repositoryProvider;

  public AccountSecurityViewModelFactory(i.b.c_2<AccountSecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountSecurityViewModel get() {
    // The repository is taken from the provider at each call, not once when the factory is
    // constructed.
    return newInstance(repositoryProvider.get());
  }

  public static AccountSecurityViewModelFactory create(
      i.b.c_2<AccountSecurityRepository> repositoryProvider) {
    return new AccountSecurityViewModelFactory(repositoryProvider);
  }

  public static AccountSecurityViewModel newInstance(AccountSecurityRepository repository) {
    return new AccountSecurityViewModel(repository);
  }
}
