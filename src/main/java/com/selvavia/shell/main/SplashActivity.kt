/*
 * Runs the app's startup screen: it either asks for privacy-policy consent or prefetches shared
 * data and opens the home screen. onCreate subscribes to ACTION_READY_TO_LAUNCH_HOME, and that
 * event runs launchHome. The event is posted directly, or by
 * showPrivacyPolicyDialogFragmentOrOpenHome once consent is already given. launchHome waits for
 * App.postInit, prefetches data, then reaches doLaunchHome, which may show a splash ad before
 * starting home and finishing. isColdRun is set in onCreate and read in doLaunchHome, and
 * privacyWarningDialog is kept so onDestroy can dismiss it.
 */
package com.selvavia.shell.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.AppLifecycleWatcher
import com.selvavia.core.common.GlobalDataPrefetcher
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.data.Update
import com.selvavia.shell.databinding.ActivitySplashBinding
import com.selvavia.shell.dialog.PrivacyExitOnKeyListener
import com.selvavia.shell.dialog.PrivacyPolicyDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * 启动页.
 */
@dagger.hilt.android.AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    // 是否为冷启动
    private var isColdRun: Boolean = false

    // 隐私协议提示弹窗
    private var privacyWarningDialog: Dialog? = null

    /**
     * Disposed in onDestroy, after super.onDestroy.
     */
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    @SuppressLint("CheckResult")
    private fun launchHome() {
        // Reached either through the callback given to prefetchInSplash, with no Update, or
        // through the success handler, with the prefetched Update.
        fun doLaunchHome(update: Update? = null) {
            App.flavorProvider.initFlavor(App.app, App.channel)
            // 修改数据库变更
            DownloadMessageHandler.modifyDownloadDbIfNeed()
            // 标明打开过APP
            SPUtils.setBoolean("first_startup", false)

            // Starts home, forwarding the game-detail extra (which may be null) and the Update,
            // then finishes the splash so it is not left in the back stack.
            val toHome = {
                IntentUtils.toHome(
                    this,
                    update,
                    intent?.getStringExtra("intent_to_game_detail")
                )
                finish()
            }
            // Only cold runs go through the splash-ad helper, which receives toHome as the step to
            // run afterwards; warm runs go home at once.
            if (isColdRun) {
                TTAd.showSplashAdIfNeeded(
                    this,
                    toHome
                )
            } else {
                toHome()
            }
        }
        App.app.apply {
            postInit(true) {
                // 预置以上信息后生成这次启动APP事件的id
                LogUtils.generateAppSessionIdForLaunch()
                // The session id is generated before prefetching begins, inside the postInit
                // callback.
                GlobalDataPrefetcher.prefetchInSplash { doLaunchHome() }
                    .compose(applySingleSchedulers())
                    .subscribe({
                        // Expects element index 4 of the prefetch result to be an Update; any
                        // other type fails the cast.
                        doLaunchHome(it[4] as Update)
                    }, {

                    })
            }
        }

    }

    /**
     * 未同意隐私协议时显示隐私协议页，否则直接进入首页.
     */
    internal fun showPrivacyPolicyDialogFragmentOrOpenHome() {
        // Posting the event lets the observer registered in onCreate call launchHome.
        if (App.hasUserAcceptedPrivacyPolicy()) {
            RxBus.post(RxEvent.Type.ACTION_READY_TO_LAUNCH_HOME)
        } else {
            // Lets other code close the splash while consent is pending.
            observeRxEvent(RxEvent.Type.ACTION_EXIT_SPLASH) { finish() }
            supportFragmentManager.setFragmentResultListener(
                PrivacyPolicyDialogFragment.REQUEST_KEY, this
            ) { requestKey, bundle ->
                if (PrivacyPolicyDialogFragment.REQUEST_KEY == requestKey) {
                    // Only ACTION_NOT_AGREE is handled here; other actions and a missing action
                    // string are ignored.
                    bundle.getString(PrivacyPolicyDialogFragment.BK_ACTION_NAME)
                        ?.apply {
                            if (PrivacyPolicyDialogFragment.ACTION_NOT_AGREE == this) {
                                showPrivacyWarningDialog()
                            }
                        }
                }
            }
            PrivacyPolicyDialogFragment.show(this)
        }
    }

    private fun showPrivacyWarningDialog() {
        // The first callback reopens the policy dialog; the second finishes the activity.
        val dialog = DialogHelper.showDialog(
            this,
            "您需要同意本隐私政策才能继续使用快游盒",
            "我们将按法律法规要求，全力保护您的个人信息安全。",
            "再次查看",
            "退出应用",
            { PrivacyPolicyDialogFragment.show(this) },
            { finish() }
        ) {
            it.titleTv.setTextSize(20F)
        }
        dialog.apply {
            // Neither the back key nor a tap outside the dialog can dismiss it; key events go to
            // PrivacyExitOnKeyListener instead.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(PrivacyExitOnKeyListener())
        }
        privacyWarningDialog = dialog
    }

    /**
     * Stores is_dev_env as true, then reruns the consent check; SetDevEnvFalse does the same with
     * false.
     */
    private class SetDevEnvTrue(private val activity: SplashActivity) : () -> Unit {
        override fun invoke() {
            SPUtils.setBoolean("is_dev_env", true)
            this.activity.showPrivacyPolicyDialogFragmentOrOpenHome()
        }
    }

    private class SetDevEnvFalse(private val activity: SplashActivity) : () -> Unit {
        override fun invoke() {
            SPUtils.setBoolean("is_dev_env", false)
            this.activity.showPrivacyPolicyDialogFragmentOrOpenHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DensityHelper.adapt(this)
        super.onCreate(savedInstanceState)
        // Read before the brought-to-front check, so it is set even when the activity closes at
        // once.
        isColdRun = AppLifecycleWatcher.isColdRun
        "闪屏页日志：闪屏页是${if (isColdRun) "冷启动" else "热启动"}"
        // An instance brought to front finishes immediately, without registering observers or
        // starting anything.
        if (intent.flags and (Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        // Registered before either branch posts, so the event posted just below reaches this
        // observer.
        observeRxEvent(RxEvent.Type.ACTION_READY_TO_LAUNCH_HOME) { launchHome() }
        if (App.isFirstStartApp()) {
            showPrivacyPolicyDialogFragmentOrOpenHome()
        } else {
            RxBus.post(RxEvent.Type.ACTION_READY_TO_LAUNCH_HOME)
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        privacyWarningDialog?.dismiss()
        super.onDestroy()
        mCompositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateViewBinding(savedInstanceState: Bundle?): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

}
