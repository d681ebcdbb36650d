package com.selvavia.shell.homepage;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class HomePageViewModelKey_Factory implements h_2<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static HomePageViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // The key text comes only from provideKey, so renaming HomePageViewModel means changing the
    // literal there.
    return q.f(HomePageViewModelModule.HomePageViewModelKeyProvider.provideKey());
  }

  private static final class InstanceHolder {
    private static final HomePageViewModelKey_Factory INSTANCE = new HomePageViewModelKey_Factory();
  }
}
