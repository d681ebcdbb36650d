/*
 * Supplies the MeViewModel key string by delegating to the key provider module, and hands out one
 * shared instance because the factory keeps no state.
 */
package com.selvavia.shell.home.me;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MeViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static MeViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // Fails at once with an error if the provider returns null, since a provides method may not
    // yield null.
    return Preconditions.checkNotNullFromProvides(MeViewModelBindingModule.MeViewModelKeyProvider.provideKey());
  }

  private static final class InstanceHolder {
    private static final MeViewModelKey_Factory INSTANCE = new MeViewModelKey_Factory();
  }
}
