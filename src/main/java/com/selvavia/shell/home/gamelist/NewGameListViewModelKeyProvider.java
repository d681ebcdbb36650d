package com.selvavia.shell.home.gamelist;

import e.n.e_2;
import e.n.h_2;

@e_2
public final class NewGameListViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Every instance yields the same static key.
    return provideKey();
  }

  public static NewGameListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return e.n.q.f(NewGameListViewModelModule.NewGameListViewModelKeys.provideKey());
  }

  /**
   * The holder creates the instance lazily and only once, on the first getInstance.
   */
  private static final class INSTANCE {
    private static final NewGameListViewModelKeyProvider INSTANCE = new NewGameListViewModelKeyProvider();
  }
}
