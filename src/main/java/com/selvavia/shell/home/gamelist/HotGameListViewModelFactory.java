package com.selvavia.shell.home.gamelist;

import android.app.Application;

import com.selvavia.shell.ApiService;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class HotGameListViewModelFactory implements h_2<HotGameListViewModel> {
  private final c_2<Application> applicationProvider;

  private final c_2<ApiService> serviceProvider;

  /**
   * Storing the providers resolves nothing, and lookup happens only in get().
   */
  public HotGameListViewModelFactory(c_2<Application> applicationProvider,
      c_2<ApiService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HotGameListViewModel get() {
    // Both values are fetched from their providers per call, application first, matching the
    // HotGameListViewModel constructor's parameter order.
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static HotGameListViewModelFactory create(c_2<Application> applicationProvider,
      c_2<ApiService> serviceProvider) {
    return new HotGameListViewModelFactory(applicationProvider, serviceProvider);
  }

  /**
   * This path bypasses the providers, and the caller passes the application and service directly
   * to the constructor.
   */
  public static HotGameListViewModel newInstance(Application application, ApiService service) {
    return new HotGameListViewModel(application, service);
  }
}
