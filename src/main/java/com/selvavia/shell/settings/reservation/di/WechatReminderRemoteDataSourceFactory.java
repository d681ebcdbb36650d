/*
 * Dagger factory for the WechatReminderRemoteDataSource binding declared in WechatReminderModule.
 * get() takes an ApiService from its provider and passes it to the module's provide method.
 * Nothing is cached here, so each call returns whatever the module builds.
 */
package com.selvavia.shell.settings.reservation.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.settings.reservation.datasource.WechatReminderRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class WechatReminderRemoteDataSourceFactory implements Factory<WechatReminderRemoteDataSource> {
  private final WechatReminderModule module;

  private final Provider<ApiService> apiServiceProvider;

  public WechatReminderRemoteDataSourceFactory(WechatReminderModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WechatReminderRemoteDataSource get() {
    // The ApiService provider is queried again on every get().
    return provideWechatReminderRemoteDataSource(module, apiServiceProvider.get());
  }

  /**
   * Static creation hook that wraps the module and the provider without resolving either one.
   */
  public static WechatReminderRemoteDataSourceFactory create(WechatReminderModule module,
      Provider<ApiService> apiServiceProvider) {
    return new WechatReminderRemoteDataSourceFactory(module, apiServiceProvider);
  }

  /**
   * Lets callers build the data source without a factory. A null result from the module throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static WechatReminderRemoteDataSource provideWechatReminderRemoteDataSource(
      WechatReminderModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideWechatReminderRemoteDataSource(apiService));
  }
}
