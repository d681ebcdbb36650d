/*
 * Dagger factory that returns the CustomPageViewModel key from CustomPageKeyModule.provideKey
 * after a not-null check. A single instance lives in a nested holder class, created when
 * getInstance first loads it, and get delegates to provideKey.
 */
package com.selvavia.shell.custompage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CustomPageKeyProvider implements Factory<String> {
  private static final class SingletonHolder {
    private static final CustomPageKeyProvider instance = new CustomPageKeyProvider();
  }

  public static CustomPageKeyProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CustomPageViewModelModule.CustomPageKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
