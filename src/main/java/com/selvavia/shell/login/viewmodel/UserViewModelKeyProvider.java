/*
 * Returns the UserViewModel key string from the key module's provideKey; checkNotNullFromProvides
 * throws on null.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class UserViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static UserViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UserViewModelModule.UserViewModelKey.provideKey());
  }

  /**
   * Created once, lazily, through thread-safe JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final UserViewModelKeyProvider INSTANCE = new UserViewModelKeyProvider();
  }
}
