package com.selvavia.shell.gamedetail.viewmodel;

import e.n.e_2;

@e_2
public final class GameGiftPackViewModelKeyFactory implements e.n.h_2<String> {
  public static GameGiftPackViewModelKeyFactory create() {
    // Always returns the same instance; the holder defers creating it until first use, and JVM
    // class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return e.n.q.f(GameGiftPackViewModelHiltModule.GameGiftPackViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final GameGiftPackViewModelKeyFactory INSTANCE = new GameGiftPackViewModelKeyFactory();
  }
}
