/*
 * Creates UserViewModel objects: get() obtains a UserRepository from the stored provider and
 * forwards it through newInstance to the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.UserRepository;

@dagger.internal.DaggerGenerated
public final class UserViewModelFactory implements dagger.internal.Factory<UserViewModel> {
  private final javax.inject.Provider<UserRepository> repositoryProvider;

  public UserViewModelFactory(javax.inject.Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Each call builds a new view model and queries the provider again, so whether the repository
    // is shared depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static UserViewModelFactory create(javax.inject.Provider<UserRepository> repositoryProvider) {
    return new UserViewModelFactory(repositoryProvider);
  }

  public static UserViewModel newInstance(UserRepository repository) {
    return new UserViewModel(repository);
  }
}
