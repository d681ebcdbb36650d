/*
 * Creates HotGameListViewModel instances from the Application and an ApiService. The constructor
 * keeps one provider for each dependency. Each get() resolves both and passes them to newInstance,
 * which constructs a new view model. create wraps the two providers in a factory.
 */
package com.selvavia.shell.home.gamelist;

import android.app.Application;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HotGameListViewModelFactory implements Factory<HotGameListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> serviceProvider;

  public HotGameListViewModelFactory(Provider<Application> applicationProvider,
      Provider<ApiService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HotGameListViewModel get() {
    // The Application is fetched before the service, and both are fetched on each call, so
    // provider scoping governs sharing.
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static HotGameListViewModelFactory create(Provider<Application> applicationProvider,
      Provider<ApiService> serviceProvider) {
    return new HotGameListViewModelFactory(applicationProvider, serviceProvider);
  }

  public static HotGameListViewModel newInstance(Application application, ApiService service) {
    return new HotGameListViewModel(application, service);
  }
}
