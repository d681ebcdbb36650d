package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class EditMobileViewModelKeyProvider implements e.n.h_2<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static EditMobileViewModelKeyProvider create() {
    // The holder class creates this stateless instance once, on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    // Reads the module's key so the string lives in one place.
    return e.n.q.f(EditMobileViewModelModule.EditMobileViewModelKey.provideKey());
  }

  private static final class InstanceHolder {
    private static final EditMobileViewModelKeyProvider INSTANCE = new EditMobileViewModelKeyProvider();
  }
}
