/*
 * Fetches the settings and stores the advertising limited-time value in the default preferences
 * under "ad_limited_times". Nothing is returned, so callers read the value from the preferences
 * afterwards.
 */
package com.selvavia.gamespace.repository

import android.app.Application
import com.network.ApiService
import com.network.di.NetWorkModule
import com.belrofen.sdk.data.Settings
import com.belrofen.sdk.utils.PreferenceStore
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingsRepository constructor(private val application: Application) {

    private val apiService: ApiService = NetWorkModule.provideRetrofit(application)

    fun getLimitedTimes() {
        // The request runs on the io scheduler, and its callbacks run on the main thread.
        apiService.getSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Settings> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: Settings) {
                    // 获取限制次数写入到preferenceStore
                    val preferenceStore = PreferenceStore.newDefault()
                    preferenceStore.putInt2(
                        "ad_limited_times",
                        t.advertisingSetting?.limitedTime ?: 0
                    )
                }

                // Errors are ignored, so the value stored by an earlier run stays in place.
                override fun onError(e: Throwable) {

                }

            })
    }
}
