package com.selvavia.shell.home.gamelist;

import android.app.Application;

import com.selvavia.shell.ApiService;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class NewGameListViewModelFactory implements h_2<NewGameListViewModel> {
  private final c_2<Application> applicationProvider;

  private final c_2<ApiService> serviceProvider;

  /**
   * Nothing is resolved here, because the providers are queried only when get() runs.
   */
  public NewGameListViewModelFactory(c_2<Application> applicationProvider,
      c_2<ApiService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewGameListViewModel get() {
    // Both dependencies are fetched on every call, application first, in the order the
    // NewGameListViewModel constructor expects its parameters.
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static NewGameListViewModelFactory create(c_2<Application> applicationProvider,
      c_2<ApiService> serviceProvider) {
    return new NewGameListViewModelFactory(applicationProvider, serviceProvider);
  }

  /**
   * This path skips the providers, and the caller hands the application and service straight to
   * the constructor.
   */
  public static NewGameListViewModel newInstance(Application application, ApiService service) {
    return new NewGameListViewModel(application, service);
  }
}
