/*
 * Supplies the WeChat reminder data source and repository to Hilt in the activity-retained
 * component, building the repository on the data source, which in turn wraps the injected
 * ApiService.
 */
package com.selvavia.shell.settings.reservation.di

import com.selvavia.shell.ApiService
import com.selvavia.shell.settings.reservation.datasource.WechatReminderRemoteDataSource
import com.selvavia.shell.settings.reservation.repository.WechatReminderRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent::class)
class WechatReminderModule {
    @Provides
    fun provideWechatReminderRemoteDataSource(
        apiService: ApiService
    ) = WechatReminderRemoteDataSource(apiService)

    /**
     * Without a scope annotation, each injection request builds a fresh repository around
     * whichever data source instance Dagger provides.
     */
    @Provides
    fun providerWechatReminderRepository(
        dataSource: WechatReminderRemoteDataSource
    ) = WechatReminderRepository(dataSource)
}
