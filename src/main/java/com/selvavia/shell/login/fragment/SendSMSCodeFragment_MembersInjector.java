/*
 * Sets the tencent field of an existing SendSMSCodeFragment. injectMembers asks the stored
 * provider for a Tencent and delegates to the static injectTencent, which does the plain field
 * assignment.
 */
package com.selvavia.shell.login.fragment;

import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SendSMSCodeFragment_MembersInjector implements MembersInjector<SendSMSCodeFragment> {
  // Asked again on every injectMembers call, so a fresh or shared Tencent depends on the
  // provider's scoping.
  private final Provider<Tencent> tencentProvider;

  public SendSMSCodeFragment_MembersInjector(Provider<Tencent> tencentProvider) {
    this.tencentProvider = tencentProvider;
  }

  public static MembersInjector<SendSMSCodeFragment> create(Provider<Tencent> tencentProvider) {
    return new SendSMSCodeFragment_MembersInjector(tencentProvider);
  }

  @Override
  public void injectMembers(SendSMSCodeFragment instance) {
    injectTencent(instance, tencentProvider.get());
  }

  // Callable without a provider when a Tencent is already at hand; the assignment needs the field
  // to be visible within this package.
  @InjectedFieldSignature("com.selvavia.shell.login.fragment.SendSMSCodeFragment.tencent")
  public static void injectTencent(SendSMSCodeFragment instance, Tencent tencent) {
    instance.tencent = tencent;
  }
}
