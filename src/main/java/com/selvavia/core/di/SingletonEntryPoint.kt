/*
 * Hilt entry point that lets code outside injection fetch the singleton ApiService and both
 * OkHttpClients. The @Named qualifier selects the 15-second client.
 */
package com.selvavia.core.di

import com.selvavia.shell.ApiService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SingletonEntryPoint {

    fun apiService(): ApiService

    fun okHttpClient(): OkHttpClient

    @Named("special_time")
    fun specificTimeOutOkHttpClick(): OkHttpClient

}
