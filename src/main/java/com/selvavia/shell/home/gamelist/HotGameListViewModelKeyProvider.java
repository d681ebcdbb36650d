package com.selvavia.shell.home.gamelist;

import e.n.e_2;
import e.n.h_2;

@e_2
public final class HotGameListViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Every instance returns the same static key.
    return provideKey();
  }

  public static HotGameListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return e.n.q.f(HotGameListViewModelModule.HotGameListViewModelKeys.provideKey());
  }

  /**
   * The single instance is created once, on the first getInstance call.
   */
  private static final class INSTANCE {
    private static final HotGameListViewModelKeyProvider INSTANCE = new HotGameListViewModelKeyProvider();
  }
}
