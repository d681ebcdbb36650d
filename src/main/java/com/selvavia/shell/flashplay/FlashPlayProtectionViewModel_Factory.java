/*
 * Builds FlashPlayProtectionViewModel instances from a provider of the Application. create only
 * wraps the provider, and newInstance calls the constructor directly without any provider.
 */
package com.selvavia.shell.flashplay;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FlashPlayProtectionViewModel_Factory implements Factory<FlashPlayProtectionViewModel> {
  private final Provider<Application> applicationProvider;

  public FlashPlayProtectionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlashPlayProtectionViewModel get() {
    // The provider is read here, once for each get call, and never in the constructor, so every
    // call builds a new view model.
    return newInstance(applicationProvider.get());
  }

  public static FlashPlayProtectionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new FlashPlayProtectionViewModel_Factory(applicationProvider);
  }

  public static FlashPlayProtectionViewModel newInstance(Application application) {
    return new FlashPlayProtectionViewModel(application);
  }
}
