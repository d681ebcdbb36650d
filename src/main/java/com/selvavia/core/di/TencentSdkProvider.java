/*
 * Supplies the Tencent instance from AppModule.INSTANCE.provideTencentSDK with no inputs, throwing
 * if the module returns null. The factory is one shared stateless instance.
 */
package com.selvavia.core.di;

import com.tencent.tauth.Tencent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TencentSdkProvider implements Factory<Tencent> {
  public static TencentSdkProvider getInstance() {
    return TencentSdkHolder.INSTANCE;
  }

  @Override
  public Tencent get() {
    return provideTencentSdk();
  }

  public static Tencent provideTencentSdk() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTencentSDK());
  }

  /**
   * Lazy holder: the instance is created on the first getInstance call, and class initialization
   * makes that thread-safe.
   */
  private static final class TencentSdkHolder {
    private static final TencentSdkProvider INSTANCE = new TencentSdkProvider();
  }
}
