/*
 * Supplies a second OkHttpClient, distinct from DebugOkHttpClientProvider's, by calling
 * provideSpecificTimeOutOkHttpClient on the same DebuggableModule type. The Application comes from
 * its provider on each get(), and the module instance captured at construction is reused. A null
 * client fails the null check.
 */
package com.selvavia.core.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class SpecificTimeOutOkHttpClientProvider implements Factory<OkHttpClient> {
  private final DebuggableModule module;

  private final Provider<Application> applicationProvider;

  public SpecificTimeOutOkHttpClientProvider(DebuggableModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSpecificTimeOutOkHttpClient(module, applicationProvider.get());
  }

  public static SpecificTimeOutOkHttpClientProvider create(DebuggableModule module,
      Provider<Application> applicationProvider) {
    return new SpecificTimeOutOkHttpClientProvider(module, applicationProvider);
  }

  /**
   * The module instance is passed in because the method is called on that instance rather than on
   * AppModule.INSTANCE.
   */
  public static OkHttpClient provideSpecificTimeOutOkHttpClient(DebuggableModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpecificTimeOutOkHttpClient(application));
  }
}
