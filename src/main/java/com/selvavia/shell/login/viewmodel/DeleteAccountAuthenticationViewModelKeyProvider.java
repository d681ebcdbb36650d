/*
 * Exposes the DeleteAccountAuthenticationViewModel key string both as a Factory through get and
 * statically through getKey; each reads provideKey and fails fast on null.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class DeleteAccountAuthenticationViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static DeleteAccountAuthenticationViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeleteAccountAuthenticationViewModelModule.DeleteAccountAuthenticationViewModelKey.provideKey());
  }

  /**
   * Lazy holder idiom: INSTANCE is created once, thread-safely, the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final DeleteAccountAuthenticationViewModelKeyProvider INSTANCE = new DeleteAccountAuthenticationViewModelKeyProvider();
  }
}
