/*
 * Dagger factory that builds a CleanScanViewModel from the Application its provider supplies.
 * create wraps a provider, and get reads the Application on each call and passes it to
 * newInstance, so every get returns a new view model.
 */
package com.selvavia.shell.apkclean;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CleanScanViewModelFactory implements Factory<CleanScanViewModel> {
  private final Provider<Application> applicationProvider;

  public CleanScanViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CleanScanViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new CleanScanViewModelFactory(applicationProvider);
  }

  public static CleanScanViewModel newInstance(Application application) {
    return new CleanScanViewModel(application);
  }

  @Override
  public CleanScanViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
