/*
 * Supplies the TabGameClassifyViewModel key string from the keys module's provideKey and throws on
 * a null result. A single shared instance is returned by getInstance.
 */
package com.selvavia.shell.home.classify.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TabGameClassifyViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static TabGameClassifyViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(TabGameClassifyViewModelModule.TabGameClassifyViewModelKeys.provideKey());
  }

  /**
   * Holder class: JVM class initialization runs once, on first access, so getInstance always
   * returns this object.
   */
  private static final class INSTANCE {
    private static final TabGameClassifyViewModelKeyProvider INSTANCE = new TabGameClassifyViewModelKeyProvider();
  }
}
