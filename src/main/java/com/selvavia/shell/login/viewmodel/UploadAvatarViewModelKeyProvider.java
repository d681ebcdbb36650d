/*
 * Provides the UploadAvatarViewModel key string, read from the key module's provideKey and
 * null-checked by checkNotNullFromProvides.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class UploadAvatarViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static UploadAvatarViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UploadAvatarViewModelModule.UploadAvatarViewModelKey.provideKey());
  }

  /**
   * Holds one instance, built lazily and thread-safely by JVM class initialization on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final UploadAvatarViewModelKeyProvider INSTANCE = new UploadAvatarViewModelKeyProvider();
  }
}
