/*
 * Builds a GiftPackFeedbackViewModel for Dagger from a GameDetailRepository. get() takes a value
 * from the stored provider on every call and constructs a new view model through newInstance.
 * create is the static way to make the factory from a provider of the repository.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GiftPackFeedbackViewModelFactory implements Factory<GiftPackFeedbackViewModel> {
  private final Provider<GameDetailRepository> repositoryProvider;

  public GiftPackFeedbackViewModelFactory(Provider<GameDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GiftPackFeedbackViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GiftPackFeedbackViewModelFactory create(
      Provider<GameDetailRepository> repositoryProvider) {
    return new GiftPackFeedbackViewModelFactory(repositoryProvider);
  }

  public static GiftPackFeedbackViewModel newInstance(GameDetailRepository repository) {
    return new GiftPackFeedbackViewModel(repository);
  }
}
