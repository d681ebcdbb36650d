/*
 * Supplies the InputNicknameViewModel key string, fetched from the key module's provideKey and
 * checked so that a null return throws.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class InputNicknameViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static InputNicknameViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(InputNicknameViewModelModule.InputNicknameViewModelKey.provideKey());
  }

  /**
   * Created lazily and only once; the JVM guarantees thread-safe initialization of this holder.
   */
  private static final class InstanceHolder {
    private static final InputNicknameViewModelKeyProvider INSTANCE = new InputNicknameViewModelKeyProvider();
  }
}
