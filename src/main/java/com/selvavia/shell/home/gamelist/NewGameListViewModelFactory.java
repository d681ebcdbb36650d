/*
 * Creates NewGameListViewModel instances from the Application and an ApiService. Two providers are
 * stored at construction. Each get() resolves both and passes them to newInstance, so each call
 * yields a new view model. create builds the factory from the two providers.
 */
package com.selvavia.shell.home.gamelist;

import android.app.Application;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewGameListViewModelFactory implements Factory<NewGameListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> serviceProvider;

  public NewGameListViewModelFactory(Provider<Application> applicationProvider,
      Provider<ApiService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewGameListViewModel get() {
    // Both lookups run on every call, application first, so whether instances are shared depends
    // on each provider's scope.
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static NewGameListViewModelFactory create(Provider<Application> applicationProvider,
      Provider<ApiService> serviceProvider) {
    return new NewGameListViewModelFactory(applicationProvider, serviceProvider);
  }

  public static NewGameListViewModel newInstance(Application application, ApiService service) {
    return new NewGameListViewModel(application, service);
  }
}
