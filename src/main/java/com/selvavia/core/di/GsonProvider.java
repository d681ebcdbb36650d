/*
 * Supplies the Gson instance from AppModule.INSTANCE.provideGson, with no inputs, throwing on
 * null. ApiServiceProvider consumes it through a provider.
 */
package com.selvavia.core.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GsonProvider implements Factory<Gson> {
  public static GsonProvider getInstance() {
    return GsonHolder.INSTANCE;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson());
  }

  /**
   * Lazy holder, initialized on the first getInstance call.
   */
  private static final class GsonHolder {
    private static final GsonProvider INSTANCE = new GsonProvider();
  }
}
