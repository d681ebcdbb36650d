/*
 * Keeps one in-memory profile in a LiveData and fetches it through apiService.validateToken only
 * when forced or when nothing is cached. fetchProfileSingle does the work. fetchProfile wraps it
 * as a Flow. The withProfile extensions chain it after another stream and replace that stream's
 * values with the profile. logout clears the cache.
 */
package com.selvavia.core.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.App
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.data.Profile
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await

object ProfileRepository {

    private val profile = MutableLiveData<Profile?>(null)

    fun fetchProfile(forceUpdate: Boolean = false): Flow<Profile> = flow {
        val profileSingle = fetchProfileSingle(forceUpdate).await()
        emit(profileSingle)
    }

    fun fetchProfileSingle(forceUpdate: Boolean = false): Single<Profile> {
        val cachedProfile = profile.value
        // postValue updates the cache only once the main thread runs it, so a call made right
        // after a fetch may still see null and call the API again.
        return if (forceUpdate || cachedProfile == null) {
            val apiService = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
            apiService.validateToken()
                .doOnSuccess { newProfile ->
                    profile.postValue(newProfile)
                }
                // Posted after postValue, so setUserProfile reads the new profile.
                .doOnSuccess { Handler(Looper.getMainLooper()).post { SensorsDataLog.setUserProfile() } }
        } else {
            Single.just(cachedProfile)
        }
    }

    fun get(): LiveData<Profile?> {
        return profile
    }

    /**
     * Reads synchronously, so it can lag behind a pending postValue.
     */
    fun value(): Profile? = profile.value

    fun logout() {
        // Returning early avoids notifying observers again when the cache is already null.
        if (profile.value == null) {
            return
        }
        profile.postValue(null)
    }

}

fun <T> Single<T>.withProfile(forceUpdate: Boolean): Single<Profile> {
    // The upstream value is dropped, and an upstream error skips the profile fetch.
    return this.flatMap {
        ProfileRepository.fetchProfileSingle(forceUpdate)
    }
}

/**
 * Every upstream element triggers its own fetch, so with forceUpdate true each element makes a
 * network call.
 */
fun <T> Flow<T>.withProfile(forceUpdate: Boolean): Flow<Profile> = map {
    ProfileRepository.fetchProfileSingle(forceUpdate).await()
}
