/*
 * Builds MeViewModel through its no-argument constructor, with a fresh object on each call, while
 * create returns one shared, stateless factory.
 */
package com.selvavia.shell.home.me;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MeViewModel_Factory implements Factory<MeViewModel> {
  @Override
  public MeViewModel get() {
    return newInstance();
  }

  public static MeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeViewModel newInstance() {
    return new MeViewModel();
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final MeViewModel_Factory INSTANCE = new MeViewModel_Factory();
  }
}
