/*
 * Creates BindMobileViewModel objects: get() takes a BindMobileRepository from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.BindMobileRepository;

@dagger.internal.DaggerGenerated
public final class BindMobileViewModelFactory implements dagger.internal.Factory<BindMobileViewModel> {
  private final javax.inject.Provider<BindMobileRepository> repositoryProvider;

  public BindMobileViewModelFactory(javax.inject.Provider<BindMobileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindMobileViewModel get() {
    // Returns a new view model on each call and queries the provider each time, so the provider's
    // own binding decides whether repositories are shared.
    return newInstance(repositoryProvider.get());
  }

  public static BindMobileViewModelFactory create(
      javax.inject.Provider<BindMobileRepository> repositoryProvider) {
    return new BindMobileViewModelFactory(repositoryProvider);
  }

  public static BindMobileViewModel newInstance(BindMobileRepository repository) {
    return new BindMobileViewModel(repository);
  }
}
