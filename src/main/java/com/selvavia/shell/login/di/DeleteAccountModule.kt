/*
 * Hilt module in the activity-retained component that builds a DeleteAccountRepository from the
 * injected ApiService; because it has no scope annotation, each injection gets a new repository.
 */
package com.selvavia.shell.login.di

import com.selvavia.shell.ApiService
import com.selvavia.shell.login.repository.DeleteAccountRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
class DeleteAccountModule {
    @Provides
    fun provideDeleteAccountRepository(apiService: ApiService): DeleteAccountRepository {
        return DeleteAccountRepository(apiService)
    }
}
