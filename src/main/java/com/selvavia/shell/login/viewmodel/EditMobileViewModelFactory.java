package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.EditMobileRepository;

/**
 * Every get() yields a new EditMobileViewModel wrapping the repository the provider returns at
 * that moment.
 */
@e.n.e_2
public final class EditMobileViewModelFactory implements e.n.h_2<EditMobileViewModel> {
  private final i.b.c_2<EditMobileRepository> repositoryProvider;

  public EditMobileViewModelFactory(i.b.c_2<EditMobileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditMobileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditMobileViewModelFactory create(i.b.c_2<EditMobileRepository> repositoryProvider) {
    return new EditMobileViewModelFactory(repositoryProvider);
  }

  /**
   * Static, so it can build a view model without a factory instance.
   */
  public static EditMobileViewModel newInstance(EditMobileRepository repository) {
    return new EditMobileViewModel(repository);
  }
}
