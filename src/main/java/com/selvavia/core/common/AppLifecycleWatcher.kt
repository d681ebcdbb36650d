/*
 * Reacts to the observed lifecycle owner. isColdRun is set on create and cleared on the first
 * stop, so onResume checks the splash ad only on later returns. Each start refreshes installed
 * data, logs visibility and cancels any pending session timer. Each stop starts a 30-second timer
 * that generates a new session id, so coming back within that time keeps the current session.
 */
package com.selvavia.core.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lg.common.AppExecutor
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.global.TopCommonActivity
import com.selvavia.shell.ad.TTAd
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AppLifecycleWatcher : DefaultLifecycleObserver {

    @Suppress("PropertyName", "ConstPropertyName")
    companion object {
        /**
         * Only this class can write the flag, while others can read it.
         */
        var isColdRun = true
            private set
        /**
         * Time in seconds that the owner must stay stopped before a new session id is made.
         */
        const val COUNT_DOWN = 30L
    }

    private val bag = CompositeDisposable()

    override fun onResume(owner: LifecycleOwner) {
        if (!isColdRun) {
            TTAd.checkSplashAd()
        }
        TopCommonActivity {
            VaHelper.showFeedbackDialogIfLastSuccessfulLaunchedGameExitUnexpectedly(it)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        isColdRun = true
    }

    override fun onStart(owner: LifecycleOwner) {
        DownloadMessageHandler.refreshInstalledListIfNeeded()
        GameInfoRepository.getInstalledGameInfo()

        LogUtils.logAppVisible()

        // This disposes the timer from the last onStop, so a quick return does not start a new
        // session.
        bag.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        if (isColdRun) {
            isColdRun = false
        }
        // Clearing first leaves at most one timer pending when stops repeat.
        bag.clear()
        bag.add(
            Observable.timer(COUNT_DOWN, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(AppExecutor.lightWeightIoExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LogUtils.generateAppSessionIdForLaunch() }
        )
    }

    override fun onPause(owner: LifecycleOwner) {
    }
}
