package com.selvavia.core.common

import com.selvavia.App
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.data.AdvertisingRule
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.data.asError
import com.selvavia.shell.data.PersonCertification
import com.selvavia.shell.data.Profile
import com.selvavia.shell.data.Settings
import com.selvavia.shell.data.Update
import com.selvavia.shell.gamecenter.AppPackageInfo

import dagger.hilt.android.EntryPointAccessors

import h.a.k0
import h.a.q0

import java.util.concurrent.TimeUnit

object GlobalDataPrefetcher {

    private const val RETRY_TIMES = 2L
    private const val TIME_OUT_IN_SECONDS = 5L

    private fun prefetchAppContentTab(): k0<AppContentTab> {
        return AppContentTabRepository.getAppContentTab()
            .S0(RETRY_TIMES)
            .L0(AppContentTab.invalidate())
            .l(applySingleSchedulers())
    }

    private fun prefetchProfile(): k0<Profile> {
        return ProfileRepository.fetchProfileSingle(true)
            .R {
                TokenRepository.clear()
            }
            .S0(RETRY_TIMES)
            .L0(Profile.invalidate())
    }

    private fun prefetchPersonalCertification(): k0<PersonCertification> {
        return PersonalCertificationRepository.getCertification(true)
            .T0(RETRY_TIMES) {
                // The predicate is false for error code 404001 and true for any other error code.
                it.asError().code != 404001
            }
            .L0(PersonCertification.invalidate())
    }

    /**
     * No RETRY_TIMES or invalidate fallback is applied here, unlike the other prefetches.
     */
    private fun prefetchInstalledPackageInfo(): k0<List<AppPackageInfo>> {
        return DownloadRepository.getLocalPackageInfoList()
    }

    private fun prefetchUpdate(): k0<Update> {
        // The entry point is looked up from App.app on every call.
        val singletonEntryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
        return singletonEntryPoint.apiService()
            .getUpgrade(App.appVersion, App.channel)
            .T0(RETRY_TIMES) {
                it.asError().code != 404001
            }
            .L0(Update.invalidate())
    }

    private fun prefetchAdRules(): k0<List<AdvertisingRule>> {
        return TTAd.loadRuleSync()
            .S0(RETRY_TIMES)
            .L0(emptyList())
    }

    private fun prefetchAppointedGameIdList(): k0<List<String>> {
        return GameInfoRepository.getAppointedGameIdList()
            .S0(RETRY_TIMES)
            .L0(emptyList())
    }

    private fun prefetchSettingsInSplash(): k0<Settings> {
        // These keys differ from those requested in prefetchSettingsInAdOrHome; each call fetches
        // only its own list.
        return SettingsRepository.getSettings(
            listOf("certification_toast", "certification_minor_toast", "gray", "image", "toutiao_sdk_activate_prob", "va_launch_subscript", "game_speed")
        )
            .S0(RETRY_TIMES)
            .L0(Settings.invalidate())
    }

    private fun prefetchSettingsInAdOrHome(): k0<Settings> {
        return SettingsRepository.getSettings(
            listOf("share_dialog", "game_download_status_setting", "google_frames", "va_launch_setting")
        )
            .S0(RETRY_TIMES)
            .L0(Settings.invalidate())
    }

    /**
     * fallbackSingleSource defaults to null and is passed to m1 together with TIME_OUT_IN_SECONDS
     * (5 seconds).
     */
    fun prefetchInSplash(fallbackSingleSource: q0<Array<Any>>? = null): k0<Array<Any>> {
        // Seven singles are added in a fixed order: settings, profile, certification, content tab,
        // update, ad rules, installed packages.
        val singles = mutableListOf<k0<*>>()
        singles.add(prefetchSettingsInSplash())
        // Without a token, a ready Profile.invalidate() single fills the profile slot, so the list
        // keeps seven entries.
        if (TokenRepository.init() != null) {
            singles.add(prefetchProfile())
        } else {
            singles.add(k0.q0(Profile.invalidate()))
        }
        singles.add(prefetchPersonalCertification())
        singles.add(prefetchAppContentTab())
        singles.add(prefetchUpdate())
        singles.add(prefetchAdRules())
        singles.add(prefetchInstalledPackageInfo())
        // The combiner returns the array as given, so its order matches the order of the adds
        // above.
        return k0.K1(singles) { it }
            .m1(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS, fallbackSingleSource)
    }

    /**
     * Two singles, settings then appointed game ids; no m1 step is applied, unlike
     * prefetchInSplash.
     */
    fun prefetchInAdOrHome(): k0<Array<Any>> {
        val singles = mutableListOf<k0<*>>()
        singles.add(prefetchSettingsInAdOrHome())
        singles.add(prefetchAppointedGameIdList())
        return k0.K1(singles) { it }
    }

}
