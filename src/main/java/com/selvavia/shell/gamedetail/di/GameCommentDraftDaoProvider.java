/*
 * Supplies a GameCommentDraftDao to Dagger by asking GameDetailModule to build one from the
 * AppDatabase. get() reads the database from its provider on each call and goes through
 * provideInstance, which throws when the module method returns null rather than passing null on to
 * consumers such as the repository provider.
 */
package com.selvavia.shell.gamedetail.di;

import com.selvavia.core.database.AppDatabase;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GameCommentDraftDaoProvider implements Factory<GameCommentDraftDao> {
  private final GameDetailModule module;

  private final Provider<AppDatabase> databaseProvider;

  public GameCommentDraftDaoProvider(GameDetailModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GameCommentDraftDao get() {
    return provideInstance(module, databaseProvider.get());
  }

  public static GameCommentDraftDaoProvider create(GameDetailModule module,
      Provider<AppDatabase> databaseProvider) {
    return new GameCommentDraftDaoProvider(module, databaseProvider);
  }

  public static GameCommentDraftDao provideInstance(GameDetailModule module,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideGameCommentDraftDao(database));
  }
}
