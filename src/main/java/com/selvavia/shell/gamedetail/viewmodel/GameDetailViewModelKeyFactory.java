package com.selvavia.shell.gamedetail.viewmodel;

import e.n.e_2;

@e_2
public final class GameDetailViewModelKeyFactory implements e.n.h_2<String> {
  public static GameDetailViewModelKeyFactory create() {
    // Always returns the same instance; the holder defers creating it until first use, and JVM
    // class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return e.n.q.f(GameDetailViewModelHiltModule.GameDetailViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final GameDetailViewModelKeyFactory INSTANCE = new GameDetailViewModelKeyFactory();
  }
}
