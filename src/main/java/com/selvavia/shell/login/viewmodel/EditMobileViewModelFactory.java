/*
 * Creates EditMobileViewModel objects by fetching an EditMobileRepository from the stored provider
 * on each get() and passing it through newInstance.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.EditMobileRepository;

@dagger.internal.DaggerGenerated
public final class EditMobileViewModelFactory implements dagger.internal.Factory<EditMobileViewModel> {
  private final javax.inject.Provider<EditMobileRepository> repositoryProvider;

  public EditMobileViewModelFactory(javax.inject.Provider<EditMobileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditMobileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditMobileViewModelFactory create(javax.inject.Provider<EditMobileRepository> repositoryProvider) {
    return new EditMobileViewModelFactory(repositoryProvider);
  }

  public static EditMobileViewModel newInstance(EditMobileRepository repository) {
    // Single construction point for this view model: get() routes through here, so a change to its
    // constructor arguments is made in one place.
    return new EditMobileViewModel(repository);
  }
}
