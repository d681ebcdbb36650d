/*
 * Supplies the SendSMSCodeViewModel key string from provideKey; checkNotNullFromProvides throws if
 * it is ever null.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class SendSMSCodeViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static SendSMSCodeViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SendSMSCodeViewModelModule.SendSMSCodeViewModelKey.provideKey());
  }

  /**
   * The holder class defers creating INSTANCE until create() first runs, and the JVM makes that
   * one-time step thread-safe.
   */
  private static final class InstanceHolder {
    private static final SendSMSCodeViewModelKeyProvider INSTANCE = new SendSMSCodeViewModelKeyProvider();
  }
}
