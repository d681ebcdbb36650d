package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.BindMobileRepository;

/**
 * A new BindMobileViewModel is built per get(), and the repository is fetched from the provider
 * each time.
 */
@e.n.e_2
public final class BindMobileViewModelFactory implements e.n.h_2<BindMobileViewModel> {
  private final i.b.c_2<BindMobileRepository> repositoryProvider;

  public BindMobileViewModelFactory(i.b.c_2<BindMobileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindMobileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Unlike the key providers, this returns a fresh factory on every call, because each one wraps
   * its own provider.
   */
  public static BindMobileViewModelFactory create(
      i.b.c_2<BindMobileRepository> repositoryProvider) {
    return new BindMobileViewModelFactory(repositoryProvider);
  }

  public static BindMobileViewModel newInstance(BindMobileRepository repository) {
    return new BindMobileViewModel(repository);
  }
}
