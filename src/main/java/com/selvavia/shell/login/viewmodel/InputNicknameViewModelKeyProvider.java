package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class InputNicknameViewModelKeyProvider implements e.n.h_2<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static InputNicknameViewModelKeyProvider create() {
    // A single lazily created instance is shared through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    // Delegates to the module, which defines the key once.
    return e.n.q.f(InputNicknameViewModelModule.InputNicknameViewModelKey.provideKey());
  }

  private static final class InstanceHolder {
    private static final InputNicknameViewModelKeyProvider INSTANCE = new InputNicknameViewModelKeyProvider();
  }
}
