package com.selvavia.shell.home.classify.viewmodel;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class TabGameClassifyViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Delegates to the static method, so every instance returns the same key.
    return provideKey();
  }

  public static TabGameClassifyViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return q.f(TabGameClassifyViewModelModule.TabGameClassifyViewModelKeys.provideKey());
  }

  /**
   * The single instance is created once, when getInstance first reaches this holder class.
   */
  private static final class INSTANCE {
    private static final TabGameClassifyViewModelKeyProvider INSTANCE = new TabGameClassifyViewModelKeyProvider();
  }
}
