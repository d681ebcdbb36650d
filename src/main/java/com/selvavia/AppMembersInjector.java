/*
 * Fills three DAO fields on an App from providers held since construction. injectMembers takes one
 * value from each provider and hands it to a static setter that writes the field directly, so the
 * setters can also be called alone with values already in hand.
 */
package com.selvavia;

import com.selvavia.core.database.dao.DbSettingDao;
import com.selvavia.core.download.DownloadDao;
import com.selvavia.core.download.GameExtInfoDao;

import dagger.internal.InjectedFieldSignature;

@dagger.internal.DaggerGenerated
public final class AppMembersInjector implements dagger.MembersInjector<App> {
  private final javax.inject.Provider<DownloadDao> downloadDaoProvider;

  private final javax.inject.Provider<GameExtInfoDao> gameExtInfoDaoProvider;

  private final javax.inject.Provider<DbSettingDao> dbSettingDaoProvider;

  /**
   * Neither this constructor nor create checks for null, so a null provider only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public AppMembersInjector(javax.inject.Provider<DownloadDao> downloadDaoProvider,
      javax.inject.Provider<GameExtInfoDao> gameExtInfoDaoProvider, javax.inject.Provider<DbSettingDao> dbSettingDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
    this.gameExtInfoDaoProvider = gameExtInfoDaoProvider;
    this.dbSettingDaoProvider = dbSettingDaoProvider;
  }

  public static dagger.MembersInjector<App> create(javax.inject.Provider<DownloadDao> downloadDaoProvider,
      javax.inject.Provider<GameExtInfoDao> gameExtInfoDaoProvider, javax.inject.Provider<DbSettingDao> dbSettingDaoProvider) {
    return new AppMembersInjector(downloadDaoProvider, gameExtInfoDaoProvider, dbSettingDaoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() runs just before its field is written, in this order. A provider that throws
    // leaves the fields after it unset.
    injectDownloadDao(instance, downloadDaoProvider.get());
    injectGameExtInfoDao(instance, gameExtInfoDaoProvider.get());
    injectDbSettingDao(instance, dbSettingDaoProvider.get());
  }

  @InjectedFieldSignature("com.selvavia.App.downloadDao")
  public static void injectDownloadDao(App instance, DownloadDao downloadDao) {
    // Assigns App's field directly, so that field must stay non-private and reachable from this
    // package.
    instance.downloadDao = downloadDao;
  }

  @InjectedFieldSignature("com.selvavia.App.gameExtInfoDao")
  public static void injectGameExtInfoDao(App instance, GameExtInfoDao gameExtInfoDao) {
    instance.gameExtInfoDao = gameExtInfoDao;
  }

  @InjectedFieldSignature("com.selvavia.App.dbSettingDao")
  public static void injectDbSettingDao(App instance, DbSettingDao dbSettingDao) {
    instance.dbSettingDao = dbSettingDao;
  }
}
