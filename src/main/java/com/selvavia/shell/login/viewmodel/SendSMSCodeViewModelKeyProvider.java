package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class SendSMSCodeViewModelKeyProvider implements e.n.h_2<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static SendSMSCodeViewModelKeyProvider create() {
    // One stateless instance, created on first access by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    // Reads the module's key so the string is defined in one place.
    return e.n.q.f(SendSMSCodeViewModelModule.SendSMSCodeViewModelKey.provideKey());
  }

  private static final class InstanceHolder {
    private static final SendSMSCodeViewModelKeyProvider INSTANCE = new SendSMSCodeViewModelKeyProvider();
  }
}
