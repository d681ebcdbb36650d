package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class AccountSecurityViewModelKeyProvider implements e.n.h_2<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static AccountSecurityViewModelKeyProvider create() {
    // Returns the same stateless instance every time. The holder idiom defers creating it until
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return e.n.q.f(AccountSecurityViewModelModule.AccountSecurityViewModelKey.provideKey());
  }

  private static final class InstanceHolder {
    private static final AccountSecurityViewModelKeyProvider INSTANCE = new AccountSecurityViewModelKeyProvider();
  }
}
