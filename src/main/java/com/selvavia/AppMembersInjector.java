package com.selvavia;

import com.selvavia.core.database.dao.DbSettingDao;
import com.selvavia.core.download.DownloadDao;
import com.selvavia.core.download.GameExtInfoDao;

import e.n.j_2;

/**
 * Assigns App's three DAO fields directly, so those fields must stay non-private and reachable
 * from this package.
 */
@e.n.e_2
public final class AppMembersInjector implements e.g_2<App> {
  private final i.b.c_2<DownloadDao> downloadDaoProvider;

  private final i.b.c_2<GameExtInfoDao> gameExtInfoDaoProvider;

  private final i.b.c_2<DbSettingDao> dbSettingDaoProvider;

  public AppMembersInjector(i.b.c_2<DownloadDao> downloadDaoProvider,
      i.b.c_2<GameExtInfoDao> gameExtInfoDaoProvider, i.b.c_2<DbSettingDao> dbSettingDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
    this.gameExtInfoDaoProvider = gameExtInfoDaoProvider;
    this.dbSettingDaoProvider = dbSettingDaoProvider;
  }

  /**
   * Static factory; same result as calling the constructor.
   */
  public static e.g_2<App> create(i.b.c_2<DownloadDao> downloadDaoProvider,
      i.b.c_2<GameExtInfoDao> gameExtInfoDaoProvider, i.b.c_2<DbSettingDao> dbSettingDaoProvider) {
    return new AppMembersInjector(downloadDaoProvider, gameExtInfoDaoProvider, dbSettingDaoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each injectMembers call runs get() once per field, in this order: download DAO, game ext
    // info DAO, then setting DAO.
    injectDownloadDao(instance, downloadDaoProvider.get());
    injectGameExtInfoDao(instance, gameExtInfoDaoProvider.get());
    injectDbSettingDao(instance, dbSettingDaoProvider.get());
  }

  @j_2("com.selvavia.App.downloadDao")
  public static void injectDownloadDao(App instance, DownloadDao downloadDao) {
    instance.downloadDao = downloadDao;
  }

  @j_2("com.selvavia.App.gameExtInfoDao")
  public static void injectGameExtInfoDao(App instance, GameExtInfoDao gameExtInfoDao) {
    instance.gameExtInfoDao = gameExtInfoDao;
  }

  @j_2("com.selvavia.App.dbSettingDao")
  public static void injectDbSettingDao(App instance, DbSettingDao dbSettingDao) {
    instance.dbSettingDao = dbSettingDao;
  }
}
