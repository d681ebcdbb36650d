package com.selvavia.shell.homepage;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class HomePageContentViewModelKey_Factory implements h_2<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static HomePageContentViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // The key text comes only from provideKey. Renaming HomePageContentViewModel means changing
    // that literal, and nothing here needs editing.
    return q.f(HomePageContentViewModelModule.HomePageContentViewModelKeyProvider.provideKey());
  }

  private static final class InstanceHolder {
    private static final HomePageContentViewModelKey_Factory INSTANCE = new HomePageContentViewModelKey_Factory();
  }
}
