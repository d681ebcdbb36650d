/*
 * Dagger factory for the WechatReminderRepository binding in WechatReminderModule, built on top of
 * the remote data source binding. get() resolves a data source from its provider and passes it to
 * the module's providerWechatReminderRepository. No instance is kept, so every get() calls the
 * module again.
 */
package com.selvavia.shell.settings.reservation.di;

import com.selvavia.shell.settings.reservation.datasource.WechatReminderRemoteDataSource;
import com.selvavia.shell.settings.reservation.repository.WechatReminderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class WechatReminderRepositoryFactory implements Factory<WechatReminderRepository> {
  private final WechatReminderModule module;

  private final Provider<WechatReminderRemoteDataSource> dataSourceProvider;

  public WechatReminderRepositoryFactory(WechatReminderModule module,
      Provider<WechatReminderRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WechatReminderRepository get() {
    // The data source provider is resolved on each call, so any reuse depends on that provider.
    return provideWechatReminderRepository(module, dataSourceProvider.get());
  }

  /**
   * Stores the module and provider only. Nothing is resolved until get() runs.
   */
  public static WechatReminderRepositoryFactory create(WechatReminderModule module,
      Provider<WechatReminderRemoteDataSource> dataSourceProvider) {
    return new WechatReminderRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Static form of the binding. If the module returns null, checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static WechatReminderRepository provideWechatReminderRepository(
      WechatReminderModule instance, WechatReminderRemoteDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providerWechatReminderRepository(dataSource));
  }
}
