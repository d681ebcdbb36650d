package com.selvavia.shell.home.classify.viewmodel;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class GameClassifyListViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Delegates to the static method, so all instances return the identical key.
    return provideKey();
  }

  public static GameClassifyListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return q.f(GameClassifyListViewModelModule.GameClassifyListViewModelKeys.provideKey());
  }

  /**
   * The single instance is created on first use of getInstance, once per class loader.
   */
  private static final class INSTANCE {
    private static final GameClassifyListViewModelKeyProvider INSTANCE = new GameClassifyListViewModelKeyProvider();
  }
}
