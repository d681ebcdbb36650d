package com.selvavia.shell.login.fragment;

import com.tencent.tauth.Tencent;

import e.g_2;
import e.n.e_2;
import e.n.j_2;

import i.b.c_2;

@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AccountSecurityFragment_MembersInjector implements g_2<AccountSecurityFragment> {
  private final c_2<Tencent> tencentProvider;

  public AccountSecurityFragment_MembersInjector(c_2<Tencent> tencentProvider) {
    this.tencentProvider = tencentProvider;
  }

  public static g_2<AccountSecurityFragment> create(
      c_2<Tencent> tencentProvider) {
    return new AccountSecurityFragment_MembersInjector(tencentProvider);
  }

  @Override
  public void injectMembers(AccountSecurityFragment instance) {
    // The provider is asked again on every call, so each injection gets whatever it returns at
    // that moment.
    injectTencent(instance, tencentProvider.get());
  }

  @j_2("com.selvavia.shell.login.fragment.AccountSecurityFragment.tencent")
  public static void injectTencent(AccountSecurityFragment instance, Tencent tencent) {
    // Assigns the field directly from this class, so the fragment's tencent field must not be
    // private.
    instance.tencent = tencent;
  }
}
