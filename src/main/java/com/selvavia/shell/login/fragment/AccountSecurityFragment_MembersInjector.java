/*
 * Sets the tencent field of an existing AccountSecurityFragment. injectMembers takes one Tencent
 * from the provider held since construction and passes it to the static injectTencent, which
 * assigns the field.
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
public final class AccountSecurityFragment_MembersInjector implements MembersInjector<AccountSecurityFragment> {
  // Queried on each injectMembers call, so whether fragments share one Tencent depends on how the
  // provider scopes it.
  private final Provider<Tencent> tencentProvider;

  public AccountSecurityFragment_MembersInjector(Provider<Tencent> tencentProvider) {
    this.tencentProvider = tencentProvider;
  }

  public static MembersInjector<AccountSecurityFragment> create(
      Provider<Tencent> tencentProvider) {
    return new AccountSecurityFragment_MembersInjector(tencentProvider);
  }

  @Override
  public void injectMembers(AccountSecurityFragment instance) {
    injectTencent(instance, tencentProvider.get());
  }

  // Static, so code that already holds a Tencent can set the field without a provider; the direct
  // assignment compiles only while the field is not private.
  @InjectedFieldSignature("com.selvavia.shell.login.fragment.AccountSecurityFragment.tencent")
  public static void injectTencent(AccountSecurityFragment instance, Tencent tencent) {
    instance.tencent = tencent;
  }
}
