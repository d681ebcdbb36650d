package com.selvavia.gamespace.repository

import android.app.Application
import com.network.ApiService
import com.network.di.NetWorkModule
import com.belrofen.sdk.data.Settings
import com.belrofen.sdk.utils.PreferenceStore
import h.a.e1.b
import h.a.n0
import h.a.s0.d.a
import h.a.u0.c_2

class SettingsRepository constructor(private val application: Application) {

    private val apiService: ApiService = NetWorkModule.provideRetrofit(application)

    /**
     * Returns nothing. The outcome is only visible later through the stored preference.
     */
    fun getLimitedTimes() {
        apiService.getSettings()
            .c1(b.d())
            .H0(a.c())
            .a(object : n0<Settings> {
                override fun onSubscribe(d: c_2) {

                }

                override fun onSuccess(t: Settings) {
                    // 获取限制次数写入到preferenceStore
                    val preferenceStore = PreferenceStore.newDefault()
                    // A missing advertisingSetting or limitedTime stores 0.
                    preferenceStore.putInt2(
                        "ad_limited_times",
                        t.advertisingSetting?.limitedTime ?: 0
                    )
                }

                // Errors are ignored, leaving any previously stored limit in place.
                override fun onError(e: Throwable) {

                }

            })
    }
}
