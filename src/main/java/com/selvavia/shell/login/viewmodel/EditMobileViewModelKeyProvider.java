/*
 * Provides the EditMobileViewModel key string from the key module's provideKey;
 * checkNotNullFromProvides rejects a null return.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class EditMobileViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static EditMobileViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(EditMobileViewModelModule.EditMobileViewModelKey.provideKey());
  }

  /**
   * JVM class initialization creates INSTANCE once, lazily and thread-safely, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final EditMobileViewModelKeyProvider INSTANCE = new EditMobileViewModelKeyProvider();
  }
}
