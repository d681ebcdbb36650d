/*
 * Supplies an ApiService by taking an OkHttpClient and a Gson from their providers and passing
 * both to AppModule.INSTANCE.provideRetrofit. The static provideApiService lets a caller that
 * already holds both inputs build the service directly. checkNotNullFromProvides throws on a null
 * result instead of injecting it.
 */
package com.selvavia.core.di;

import com.google.gson.Gson;
import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class ApiServiceProvider implements Factory<ApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceProvider(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are asked again on every call, so any sharing of the client or Gson depends
    // on how those providers behave.
    return provideApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiServiceProvider create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiServiceProvider(okHttpClientProvider, gsonProvider);
  }

  public static ApiService provideApiService(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(okHttpClient, gson));
  }
}
