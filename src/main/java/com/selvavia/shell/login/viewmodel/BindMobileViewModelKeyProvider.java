package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class BindMobileViewModelKeyProvider implements e.n.h_2<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static BindMobileViewModelKeyProvider create() {
    // The single instance is created lazily by the holder class and shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    // The key is read from BindMobileViewModelModule, so renaming happens in one place.
    return e.n.q.f(BindMobileViewModelModule.BindMobileViewModelKey.provideKey());
  }

  private static final class InstanceHolder {
    private static final BindMobileViewModelKeyProvider INSTANCE = new BindMobileViewModelKeyProvider();
  }
}
