/*
 * Returns the LoginViewModel key string from the key module's provideKey; checkNotNullFromProvides
 * throws on null.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class LoginViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static LoginViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LoginViewModelModule.LoginViewModelKey.provideKey());
  }

  /**
   * Created once, lazily and thread-safely, by JVM class initialization on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final LoginViewModelKeyProvider INSTANCE = new LoginViewModelKeyProvider();
  }
}
