/*
 * Keeps a splash countdown in LiveData that can be paused and resumed. Each start builds a new
 * timer from the value last stored, so starting again after pauseCountDown continues from the
 * remaining milliseconds instead of 5000.
 */
package com.selvavia.shell.ad.splash

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {

    private val _countdownLiveData = MutableLiveData(5000L)

    val countDownLiveData: LiveData<Long> = _countdownLiveData

    private var countDownTimer: CountDownTimer? = null

    fun pauseCountDown() {
        countDownTimer?.cancel()
    }

    fun startCountDown() {
        // The `!!` holds because the LiveData starts at 5000 and is only ever set to Longs.
        val countdown = _countdownLiveData.value!!
        countDownTimer = object : CountDownTimer(countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _countdownLiveData.value = millisUntilFinished
            }

            override fun onFinish() {
                // Sets 0 explicitly, because the last onTick value may still be above zero.
                _countdownLiveData.value = 0L
            }
        }
        countDownTimer?.start()
    }
}
