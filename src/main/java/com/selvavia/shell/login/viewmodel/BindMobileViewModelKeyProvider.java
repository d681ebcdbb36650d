/*
 * Returns the BindMobileViewModel key string from the key module's provideKey;
 * checkNotNullFromProvides throws on a null result.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class BindMobileViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static BindMobileViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BindMobileViewModelModule.BindMobileViewModelKey.provideKey());
  }

  /**
   * The JVM initializes INSTANCE lazily and only once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BindMobileViewModelKeyProvider INSTANCE = new BindMobileViewModelKeyProvider();
  }
}
