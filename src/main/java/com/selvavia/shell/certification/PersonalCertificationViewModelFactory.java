/*
 * Dagger factory for PersonalCertificationViewModel, whose only dependency is the Application.
 * Each get call reads the Application from the provider and calls newInstance, which builds a new
 * view model. create wraps a provider into a factory, while newInstance builds directly from an
 * Application already at hand.
 */
package com.selvavia.shell.certification;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PersonalCertificationViewModelFactory implements Factory<PersonalCertificationViewModel> {
  private final Provider<Application> applicationProvider;

  public PersonalCertificationViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static PersonalCertificationViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new PersonalCertificationViewModelFactory(applicationProvider);
  }

  public static PersonalCertificationViewModel newInstance(Application application) {
    return new PersonalCertificationViewModel(application);
  }

  @Override
  public PersonalCertificationViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
