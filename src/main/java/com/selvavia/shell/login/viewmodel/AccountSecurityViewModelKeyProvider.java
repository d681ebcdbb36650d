/*
 * Supplies the string key for AccountSecurityViewModel, read from the key module's provideKey;
 * checkNotNullFromProvides throws if that method ever returns null.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class AccountSecurityViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static AccountSecurityViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AccountSecurityViewModelModule.AccountSecurityViewModelKey.provideKey());
  }

  /**
   * The JVM builds INSTANCE once, thread-safely, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final AccountSecurityViewModelKeyProvider INSTANCE = new AccountSecurityViewModelKeyProvider();
  }
}
