package com.selvavia.shell.home.me;

import e.n.e_2;
import e.n.h_2;

@e_2
public final class MeViewModel_Factory implements h_2<MeViewModel> {
  @Override
  public MeViewModel get() {
    return newInstance();
  }

  public static MeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeViewModel newInstance() {
    return new MeViewModel();
  }

  /**
   * Built on the first create() call, then shared. The factory is one instance, but every get()
   * returns a new MeViewModel.
   */
  private static final class InstanceHolder {
    private static final MeViewModel_Factory INSTANCE = new MeViewModel_Factory();
  }
}
