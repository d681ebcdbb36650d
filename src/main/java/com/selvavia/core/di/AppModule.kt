/*
 * Hilt module in the singleton component that builds the app's network and storage graph. The
 * ApiService is built from the injected OkHttpClient and Gson and is then passed to the search and
 * classify repositories. The Room database is built once and hands out its DAOs.
 * DownloadRepository and GameInfoRepository are Kotlin objects passed through as they are. The
 * Tencent provider is the only binding here without @Singleton, so it runs again on each
 * injection.
 */
package com.selvavia.core.di

import androidx.room.Room
import com.google.gson.Gson
import com.lg.common.utils.GsonUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.database.AppDatabase
import com.selvavia.core.database.MIGRATION_1_2
import com.selvavia.core.database.MIGRATION_2_3
import com.selvavia.core.database.MIGRATION_3_4
import com.selvavia.core.database.MIGRATION_4_5
import com.selvavia.core.database.Migration_5_6
import com.selvavia.core.database.Migration_6_7
import com.selvavia.core.database.Migration_7_8
import com.selvavia.core.database.dao.DbSettingDao
import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.GameExtInfoDao
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.ApiService
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterRepository
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.home.classify.GameClassifyRepository
import com.selvavia.shell.search.repository.SearchRepository
import com.tencent.tauth.Tencent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // RETROFIT
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): ApiService {
        // The host is read only when this singleton is first created, so the ApiService keeps that
        // base URL for the life of the component.
        val host = EnvHelper.host
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Reuses GsonUtils.gson, so Retrofit and any injected Gson parse with that same configured
        // instance instead of a default one.
        return GsonUtils.gson
    }

    @Provides
    @Singleton
    fun provideSearchRepository(
        apiService: ApiService
    ) = SearchRepository(apiService)

    @Provides
    @Singleton
    fun provideTabGameClassifyRepository(
        apiService: ApiService
    ) = GameClassifyRepository(apiService)

    // DATABASE
    @Provides
    @Singleton
    fun provideAppDataBase(): AppDatabase {
        // The name "app-db" picks the database file on disk, so renaming it would open a new,
        // empty database.
        val builder = Room.databaseBuilder(
            App.app, AppDatabase::class.java, "app-db"
        )
        // Room chains these steps in order, from the installed schema version to the current one.
        // A gap in the chain makes Room throw when it opens the database, because no destructive
        // fallback is set.
        builder.addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            Migration_5_6,
            Migration_6_7,
            Migration_7_8
        )
        // Lets DAO calls such as DbSetting.getAppContentTab run on the main thread. Without this,
        // Room throws IllegalStateException for those calls.
        builder.allowMainThreadQueries()

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideDownloadDao(database: AppDatabase): DownloadDao = database.downloadDao()


    @Provides
    @Singleton
    fun provideDbSettingDao(database: AppDatabase): DbSettingDao =
        database.databaseSettingDao()

    @Provides
    @Singleton
    fun provideDownloadCenterUseCase(
        downloadRepository: DownloadRepository, downloadCenterRepository: DownloadCenterRepository
    ): DownloadCenterUseCase =
        DownloadCenterUseCase(downloadRepository, downloadCenterRepository)

    @Provides
    @Singleton
    fun provideGameExtInfoDao(database: AppDatabase): GameExtInfoDao =
        database.gameExtInfoDao()


    @Provides
    @Singleton
    fun provideDownloadRepository(): DownloadRepository {
        // DownloadRepository is a Kotlin object, so the scope only caches the single instance that
        // exists anyway.
        return DownloadRepository
    }

    @Provides
    @Singleton
    fun provideGameInfoRepository(): GameInfoRepository {
        return GameInfoRepository
    }

    @Provides
    fun provideTencentSDK(): Tencent {
        return Tencent.createInstance(
            "YOUR_TENCENT_APP_ID", App.app
        )
    }

}
