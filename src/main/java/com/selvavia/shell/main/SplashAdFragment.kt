/*
 * Shows the splash ad held in TTAd inside this fragment and replaces the ad's own skip control
 * with btnSplashSkip. SplashViewModel's countdown drives that button: it runs between onResume and
 * onPause, relabels the button on each tick, and at zero clicks it, which finishes the host
 * activity. The launch type and ad slot passed in the arguments tag the ad log events. A global
 * data prefetch runs alongside. A fragment recreated from saved state does none of this and
 * finishes the activity at once.
 */
package com.selvavia.shell.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bykv.vk.openvk.CSJSplashAd
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.GlobalDataPrefetcher
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.ad.splash.SplashViewModel
import com.selvavia.shell.databinding.FragmentSplashAdBinding
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

class SplashAdFragment : BaseFragment(0) {

    private lateinit var binding: FragmentSplashAdBinding

    private val splashViewModel: SplashViewModel by viewModels()

    private var disposable: Disposable? = null

    // 需求上报
    private var launchType = "" // 开屏类型
    /**
     * Both are read from the arguments in onCreate, fall back to "" when a key is absent, and are
     * sent with both ad log events.
     */
    private var codeBit = ""  // 广告位

    override fun onBackPressed(): Boolean {
        return if (splashViewModel.countDownLiveData.value!! > 0) {
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 记录传过来的信息
        arguments.let {
            launchType = it?.getString("data_launch_type", "") ?: ""
            codeBit = it?.getString("data_code_id", "") ?: ""
        }

        // On recreation the splash is reported finished and the activity is closed; returning here
        // skips the observer and the prefetch.
        if (savedInstanceState != null) {
            TTAd.onSplashAdFinish()
            //调用finish
            requireActivity().finish()

            return
        }
        // The observer follows the fragment lifecycle, so ticks arrive only once the fragment is
        // started, after onCreateView has set binding.
        splashViewModel.countDownLiveData.observe(this) { time ->
            if (time == 0L) {
                binding.btnSplashSkip.text = "跳过"
                binding.btnSplashSkip.performClick()
            } else {
                // Skip takes clicks only below 4000, and the label shows the value divided by 1000
                // and rounded: 3500 shows 4 and is clickable, while 4200 also shows 4 but is not.
                binding.btnSplashSkip.isClickable = time < 4000
                binding.btnSplashSkip.text = "跳过 ${(time / 1000f).roundToInt()}"
            }
        }

        // The empty error handler swallows failures, and onDestroy disposes the subscription.
        disposable = GlobalDataPrefetcher.prefetchInAdOrHome()
            .compose(applySingleSchedulers())
            .subscribe({}, {})
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSplashAdBinding.inflate(inflater, container, false)
        binding.btnSplashSkip.setOnClickListener {
            requireActivity().finish()
        }
        val csjSplashAd = TTAd.csjSplashAd
        if (csjSplashAd != null) {
            csjSplashAd.hideSkipButton()
            csjSplashAd.showSplashView(binding.containerSplashAd)
            csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                    TTAd.onSplashAdFinish()
                    if (launchType == "热启动") {
                        TTAd.upDateAdPlayCount("start_app")
                    }

                    binding.btnSplashSkip.visibility = View.VISIBLE

                    LogUtils.logCsjSplashAd("splash_ad_success", launchType, codeBit, "穿山甲开屏广告")
                }

                override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                    LogUtils.logCsjSplashAd("splash_ad_click", launchType, codeBit, "穿山甲开屏广告")
                }

                override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, i: Int) {
                }
            })
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        splashViewModel.pauseCountDown()
    }

    override fun onResume() {
        super.onResume()
        splashViewModel.startCountDown()
    }

}
