/*
 * Stateless Dagger factory for the key string from KeyModule. A single shared instance is created
 * the first time create() is called, and get() returns the same key on every call.
 */
package com.selvavia.shell.settings.reservation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class WechatReminderViewModelKeyFactory implements Factory<String> {
  /**
   * Holder idiom: INSTANCE is built when the holder class is first initialised, which happens
   * once, on the first create().
   */
  private static final class InstanceHolder {
    private static final WechatReminderViewModelKeyFactory INSTANCE = new WechatReminderViewModelKeyFactory();
  }

  public static WechatReminderViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ReservationViewModelModule.KeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
