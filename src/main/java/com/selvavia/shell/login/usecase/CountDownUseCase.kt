/*
 * Runs a 60-second countdown on an RxJava interval and publishes each remaining second as a
 * CountDownEvent through LiveData. Starting always cancels any running timer first, and the
 * subscription disposes itself once the count ends.
 */
package com.selvavia.shell.login.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.shell.login.event.CountDownEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountDownUseCase {
    private var _timer: Disposable? = null
    private val _countdown = MutableLiveData<CountDownEvent>()
    val countDown: LiveData<CountDownEvent>
        get() = _countdown

    fun startCountDown(block: (() -> Unit)? = null) {
        // Disposing the previous subscription first keeps two intervals from writing to the same
        // LiveData.
        stopCountDown()

        var timer: Disposable? = null
        // Ticks every second; emits the remaining seconds, then clears and runs the block after 60 s
        _timer = Observable.interval(
            0L,
            1000L,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it < 60L) {
                    // Tick 0 publishes 60 and tick 59 publishes 1, so observers see 60 down to 1.
                    _countdown.value = CountDownEvent(60L - it)
                } else {
                    _countdown.value = null
                    block?.invoke()
                    timer?.let { mTimer ->
                        if (!mTimer.isDisposed) {
                            mTimer.dispose()
                        }
                    }
                }
            }
        // The lambda captures this local, and it is set once subscribe returns. By the final tick
        // it holds the subscription, so the lambda can dispose of it.
        timer = _timer
    }

    fun stopCountDown() = _timer?.dispose()
}
