package com.selvavia.shell.login.viewmodel;

import com.selvavia.shell.login.repository.UploadAvatarRepository;

/**
 * Creates a new UploadAvatarViewModel per get(), fetching the repository from the provider on each
 * call.
 */
@e.n.e_2
public final class UploadAvatarViewModelFactory implements e.n.h_2<UploadAvatarViewModel> {
  private final i.b.c_2<UploadAvatarRepository> repositoryProvider;

  public UploadAvatarViewModelFactory(i.b.c_2<UploadAvatarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadAvatarViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Not cached. Each call returns a new factory wrapping the given provider.
   */
  public static UploadAvatarViewModelFactory create(
      i.b.c_2<UploadAvatarRepository> repositoryProvider) {
    return new UploadAvatarViewModelFactory(repositoryProvider);
  }

  public static UploadAvatarViewModel newInstance(UploadAvatarRepository repository) {
    return new UploadAvatarViewModel(repository);
  }
}
