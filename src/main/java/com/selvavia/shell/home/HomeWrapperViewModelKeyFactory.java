package com.selvavia.shell.home;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class HomeWrapperViewModelKeyFactory implements h_2<String> {
  public static HomeWrapperViewModelKeyFactory create() {
    // Always returns the same instance; the holder defers creating it until first use, and JVM
    // class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return q.f(HomeWrapperViewModelHiltModule.HomeWrapperViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final HomeWrapperViewModelKeyFactory INSTANCE = new HomeWrapperViewModelKeyFactory();
  }
}
