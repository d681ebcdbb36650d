/*
 * Builds a HomeWrapperViewModel from the Application. get reads the application provider on each
 * call and passes it to newInstance, so every call returns a new view model, while create only
 * wraps the provider in a new factory.
 */
package com.selvavia.shell.home;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeWrapperViewModelFactory implements Factory<HomeWrapperViewModel> {
  private final Provider<Application> applicationProvider;

  public HomeWrapperViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeWrapperViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static HomeWrapperViewModelFactory create(Provider<Application> applicationProvider) {
    return new HomeWrapperViewModelFactory(applicationProvider);
  }

  public static HomeWrapperViewModel newInstance(Application application) {
    return new HomeWrapperViewModel(application);
  }
}
