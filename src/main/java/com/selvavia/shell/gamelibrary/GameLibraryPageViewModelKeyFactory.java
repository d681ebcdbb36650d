package com.selvavia.shell.gamelibrary;

import e.n.q;

@e.n.e_2
public final class GameLibraryPageViewModelKeyFactory implements e.n.h_2<String> {
  public static GameLibraryPageViewModelKeyFactory create() {
    // Always returns the same instance; the holder defers creating it until first use, and JVM
    // class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return q.f(GameLibraryPageViewModelHiltModule.GameLibraryPageViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final GameLibraryPageViewModelKeyFactory INSTANCE = new GameLibraryPageViewModelKeyFactory();
  }
}
