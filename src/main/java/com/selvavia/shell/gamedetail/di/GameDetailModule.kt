/*
 * Hilt module, installed in the application-wide singleton component, that takes the comment-draft
 * DAO from AppDatabase and builds GameDetailRepository from ApiService and that DAO.
 */
package com.selvavia.shell.gamedetail.di

import com.selvavia.core.database.AppDatabase
import com.selvavia.shell.ApiService
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GameDetailModule {

    @Provides
    fun provideGameCommentDraftDao(database: AppDatabase): GameCommentDraftDao {
        return database.gameCommentDraftDao()
    }

    /**
     * Neither provider has a scope annotation, so Dagger calls it again for each injection.
     */
    @Provides
    fun provideGameDetailRepository(apiService: ApiService, dao: GameCommentDraftDao): GameDetailRepository {
        return GameDetailRepository(apiService, dao)
    }
}
