/*
 * Supplies an OkHttpClient built by a DebuggableModule instance rather than the AppModule
 * singleton, passing it the Application from its provider on each get(). The module captured at
 * construction is reused for every call. A null client fails the null check.
 */
package com.selvavia.core.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DebugOkHttpClientProvider implements Factory<OkHttpClient> {
  private final DebuggableModule module;

  private final Provider<Application> applicationProvider;

  public DebugOkHttpClientProvider(DebuggableModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideDebugOkHttpClient(module, applicationProvider.get());
  }

  public static DebugOkHttpClientProvider create(DebuggableModule module,
      Provider<Application> applicationProvider) {
    return new DebugOkHttpClientProvider(module, applicationProvider);
  }

  /**
   * The module is passed explicitly because provideOkHttpClient is called on that instance, not on
   * a shared singleton.
   */
  public static OkHttpClient provideDebugOkHttpClient(DebuggableModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application));
  }
}
