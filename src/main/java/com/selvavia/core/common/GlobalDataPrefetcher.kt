/*
 * Builds the startup network requests and combines them into one result for the splash screen and
 * for the ad or home screen. Each prefetch method retries a few times and, in most cases, falls
 * back to an invalidate() object or an empty list so one failure does not sink the batch.
 * prefetchInSplash and prefetchInAdOrHome zip their requests into an Array<Any> whose element
 * order follows the order in which they were added. Callers read results by that index, so adding
 * or reordering requests shifts every later index.
 */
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

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.concurrent.TimeUnit

object GlobalDataPrefetcher {

    /**
     * Each retry(RETRY_TIMES) call allows up to 2 resubscriptions, so there are at most 3 attempts
     * before the fallback.
     */
    private const val RETRY_TIMES = 2L
    private const val TIME_OUT_IN_SECONDS = 5L

    /**
     * This is the only prefetch that applies applySingleSchedulers; the others run on whatever
     * scheduler their source uses.
     */
    private fun prefetchAppContentTab(): Single<AppContentTab> {
        return AppContentTabRepository.getAppContentTab()
            .retry(RETRY_TIMES)
            .onErrorReturnItem(AppContentTab.invalidate())
            .compose(applySingleSchedulers())
    }

    private fun prefetchProfile(): Single<Profile> {
        return ProfileRepository.fetchProfileSingle(true)
            .doOnError {
                TokenRepository.clear()
            }
            .retry(RETRY_TIMES)
            .onErrorReturnItem(Profile.invalidate())
    }

    private fun prefetchPersonalCertification(): Single<PersonCertification> {
        return PersonalCertificationRepository.getCertification(true)
            .retry(RETRY_TIMES) {
                // Error code 404001 stops retrying at once and goes straight to the invalidate()
                // fallback; other errors are retried up to RETRY_TIMES.
                it.asError().code != 404001
            }
            .onErrorReturnItem(PersonCertification.invalidate())
    }

    /**
     * This has no retry or error fallback, so an error here fails the whole splash zip.
     */
    private fun prefetchInstalledPackageInfo(): Single<List<AppPackageInfo>> {
        return DownloadRepository.getLocalPackageInfoList()
    }

    private fun prefetchUpdate(): Single<Update> {
        // The API service comes from the Hilt singleton entry point, because this object is not
        // injected.
        val singletonEntryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
        return singletonEntryPoint.apiService()
            .getUpgrade(App.appVersion, App.channel)
            .retry(RETRY_TIMES) {
                it.asError().code != 404001
            }
            .onErrorReturnItem(Update.invalidate())
    }

    private fun prefetchAdRules(): Single<List<AdvertisingRule>> {
        return TTAd.loadRuleSync()
            .retry(RETRY_TIMES)
            .onErrorReturnItem(emptyList())
    }

    private fun prefetchAppointedGameIdList(): Single<List<String>> {
        return GameInfoRepository.getAppointedGameIdList()
            .retry(RETRY_TIMES)
            .onErrorReturnItem(emptyList())
    }

    private fun prefetchSettingsInSplash(): Single<Settings> {
        return SettingsRepository.getSettings(
            listOf("certification_toast", "certification_minor_toast", "gray", "image", "toutiao_sdk_activate_prob", "va_launch_subscript", "game_speed")
        )
            .retry(RETRY_TIMES)
            .onErrorReturnItem(Settings.invalidate())
    }

    private fun prefetchSettingsInAdOrHome(): Single<Settings> {
        return SettingsRepository.getSettings(
            listOf("share_dialog", "game_download_status_setting", "google_frames", "va_launch_setting")
        )
            .retry(RETRY_TIMES)
            .onErrorReturnItem(Settings.invalidate())
    }

    /**
     * fallbackSingleSource defaults to null; when given, it is passed to m1 together with
     * TIME_OUT_IN_SECONDS (5 seconds).
     */
    fun prefetchInSplash(fallbackSingleSource: SingleSource<Array<Any>>? = null): Single<Array<Any>> {
        // The result order is 0 settings, 1 profile, 2 certification, 3 content tab, 4 update, 5
        // ad rules, 6 installed packages.
        val singles = mutableListOf<Single<*>>()
        singles.add(prefetchSettingsInSplash())
        // Without a stored token the profile request is skipped, but an invalid Profile still
        // fills index 1 so the later indices stay fixed.
        if (TokenRepository.init() != null) {
            singles.add(prefetchProfile())
        } else {
            singles.add(Single.just(Profile.invalidate()))
        }
        singles.add(prefetchPersonalCertification())
        singles.add(prefetchAppContentTab())
        singles.add(prefetchUpdate())
        singles.add(prefetchAdRules())
        singles.add(prefetchInstalledPackageInfo())
        // The zipper returns the raw results array, so it emits only after all seven sources
        // succeed.
        val zipped = Single.zip(singles) { it }
        return if (fallbackSingleSource != null) {
            // If nothing arrives within 5 seconds, the timeout switches to the fallback source
            // instead of failing.
            zipped.timeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS, fallbackSingleSource)
        } else {
            // Without a fallback, a result later than 5 seconds ends in a TimeoutException error.
            zipped.timeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
        }
    }

    fun prefetchInAdOrHome(): Single<Array<Any>> {
        val singles = mutableListOf<Single<*>>()
        singles.add(prefetchSettingsInAdOrHome())
        singles.add(prefetchAppointedGameIdList())
        // The results are 0 settings and 1 appointed game ids, and there is no timeout here.
        return Single.zip(singles) { it }
    }

}
