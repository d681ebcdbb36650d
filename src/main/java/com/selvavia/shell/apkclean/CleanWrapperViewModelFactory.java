/*
 * Dagger factory for CleanWrapperViewModel, whose only dependency is the Application. create wraps
 * a provider into a factory, and newInstance calls the constructor directly.
 */
package com.selvavia.shell.apkclean;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CleanWrapperViewModelFactory implements Factory<CleanWrapperViewModel> {
  private final Provider<Application> applicationProvider;

  public CleanWrapperViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CleanWrapperViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new CleanWrapperViewModelFactory(applicationProvider);
  }

  public static CleanWrapperViewModel newInstance(Application application) {
    return new CleanWrapperViewModel(application);
  }

  @Override
  public CleanWrapperViewModel get() {
    // The provider is read on every call rather than once, and each call yields a new view model.
    return newInstance(applicationProvider.get());
  }
}
