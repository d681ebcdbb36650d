package com.selvavia.shell.home;

import android.app.Application;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class HomeWrapperViewModelFactory implements h_2<HomeWrapperViewModel> {
  private final c_2<Application> applicationProvider;

  public HomeWrapperViewModelFactory(c_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeWrapperViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static HomeWrapperViewModelFactory create(c_2<Application> applicationProvider) {
    return new HomeWrapperViewModelFactory(applicationProvider);
  }

  /**
   * Builds from an Application the caller already has, bypassing the provider.
   */
  public static HomeWrapperViewModel newInstance(Application application) {
    return new HomeWrapperViewModel(application);
  }
}
