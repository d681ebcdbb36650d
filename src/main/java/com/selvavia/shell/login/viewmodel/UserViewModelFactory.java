package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.UserRepository;

/**
 * Each get() returns a new UserViewModel built around whatever repository the provider yields at
 * that moment.
 */
@e.n.e_2
public final class UserViewModelFactory implements e.n.h_2<UserViewModel> {
  private final i.b.c_2<UserRepository> repositoryProvider;

  public UserViewModelFactory(i.b.c_2<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserViewModelFactory create(i.b.c_2<UserRepository> repositoryProvider) {
    return new UserViewModelFactory(repositoryProvider);
  }

  /**
   * Static, so a view model can be built from a repository directly without a provider.
   */
  public static UserViewModel newInstance(UserRepository repository) {
    return new UserViewModel(repository);
  }
}
