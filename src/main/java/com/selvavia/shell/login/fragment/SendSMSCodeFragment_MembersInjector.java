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
public final class SendSMSCodeFragment_MembersInjector implements g_2<SendSMSCodeFragment> {
  private final c_2<Tencent> tencentProvider;

  public SendSMSCodeFragment_MembersInjector(c_2<Tencent> tencentProvider) {
    this.tencentProvider = tencentProvider;
  }

  public static g_2<SendSMSCodeFragment> create(c_2<Tencent> tencentProvider) {
    return new SendSMSCodeFragment_MembersInjector(tencentProvider);
  }

  @Override
  public void injectMembers(SendSMSCodeFragment instance) {
    // The provider is asked again on every call, so each injection gets whatever it returns at
    // that moment.
    injectTencent(instance, tencentProvider.get());
  }

  @j_2("com.selvavia.shell.login.fragment.SendSMSCodeFragment.tencent")
  public static void injectTencent(SendSMSCodeFragment instance, Tencent tencent) {
    // Assigns the field directly from this class, so the fragment's tencent field must not be
    // private.
    instance.tencent = tencent;
  }
}
