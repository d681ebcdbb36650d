package com.selvavia.shell.home.gamelist;

import e.n.e_2;
import e.n.h_2;

@e_2
public final class GameListViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // All instances return the same static key.
    return provideKey();
  }

  public static GameListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return e.n.q.f(GameListViewModelModule.GameListViewModelKeys.provideKey());
  }

  /**
   * The instance is created lazily, once, when getInstance first touches this holder.
   */
  private static final class INSTANCE {
    private static final GameListViewModelKeyProvider INSTANCE = new GameListViewModelKeyProvider();
  }
}
