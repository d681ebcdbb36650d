/*
 * Creates UploadAvatarViewModel objects by taking an UploadAvatarRepository from the stored
 * provider on each get() and passing it through newInstance to the constructor.
 */
package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.UploadAvatarRepository;

@dagger.internal.DaggerGenerated
public final class UploadAvatarViewModelFactory implements dagger.internal.Factory<UploadAvatarViewModel> {
  private final javax.inject.Provider<UploadAvatarRepository> repositoryProvider;

  public UploadAvatarViewModelFactory(javax.inject.Provider<UploadAvatarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadAvatarViewModel get() {
    // No caching here: each call returns a new view model, and whether the repository is reused
    // depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static UploadAvatarViewModelFactory create(
      javax.inject.Provider<UploadAvatarRepository> repositoryProvider) {
    return new UploadAvatarViewModelFactory(repositoryProvider);
  }

  public static UploadAvatarViewModel newInstance(UploadAvatarRepository repository) {
    return new UploadAvatarViewModel(repository);
  }
}
