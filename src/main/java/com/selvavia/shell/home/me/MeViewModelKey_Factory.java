package com.selvavia.shell.home.me;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class MeViewModelKey_Factory implements h_2<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static MeViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // The key text comes only from provideKey, so renaming MeViewModel means changing the literal
    // there, not here.
    return q.f(MeViewModelBindingModule.MeViewModelKeyProvider.provideKey());
  }

  private static final class InstanceHolder {
    private static final MeViewModelKey_Factory INSTANCE = new MeViewModelKey_Factory();
  }
}
