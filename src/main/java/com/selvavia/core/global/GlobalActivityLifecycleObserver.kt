/*
 * Tracks the app's activities through the lifecycle callbacks. Created activities join a stack in
 * creation order and leave it when destroyed. The most recently resumed activity is held weakly as
 * the top activity. Other code reads this state to finish activities back to a stack position,
 * build a page id and show dialogs only when the top activity can take them. Resuming also flushes
 * queued game installs, and creation grays the window when that setting is on. Nothing is tracked
 * until the object is registered with the Application.
 */
package com.selvavia.core.global

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.selvavia.App
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.utils.getContentFragmentName
import com.selvavia.core.common.utils.getUniqueId
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.shell.gamecenter.fragment.LoadingFragment
import com.selvavia.shell.main.CommonActivity
import com.selvavia.shell.main.SplashActivity
import com.selvavia.shell.web.WebFragment
import java.lang.ref.WeakReference
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object GlobalActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

    private var mTopActivity: WeakReference<Activity>? = null
    var mAdShowActivity: WeakReference<Activity>? = null
        private set

    var mSplashActivity: WeakReference<Activity>? = null
        private set

    /**
     * Index 0 is the oldest live activity, because offer appends at the tail and
     * onActivityDestroyed removes entries.
     */
    private val mActivityStack = LinkedList<Activity>()
    private var mPreviousActivityIdentityHashCode = ""

    fun getPreviousActivityIdentityHashCode(): String = mPreviousActivityIdentityHashCode

    fun getTopActivity(): WeakReference<Activity>? = mTopActivity

    /**
     * Finishes every activity above index page, walking down from the newest. With 4 activities
     * and page 1, it finishes indexes 3 and 2 and then stops. page must be a valid index of a
     * non-empty stack. Finished activities stay in the stack until they are destroyed.
     */
    fun backTo(page: Int) {
        val listIterator = mActivityStack.listIterator(mActivityStack.size)
        while (listIterator.previousIndex() != page) {
            listIterator.previous().finish()
        }
    }

    fun backToHome() {
        backTo(0)
    }

    /**
     * Grays a window only when the privacy policy is accepted and the stored setting's gray flag
     * is true. A zero-saturation color matrix on a hardware layer paint renders the whole view
     * tree in grayscale.
     */
    fun checkForGraying(rootView: View) {
        val settings = if (App.hasUserAcceptedPrivacyPolicy()) {
            SettingsRepository.getSettingsValue()?.gray ?: false
        } else {
            false
        }
        if (settings) {
            val paint = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val f = ColorMatrixColorFilter(cm)
            paint.colorFilter = f
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val currentActivity = mTopActivity?.get()
        if (currentActivity != null && currentActivity != activity) {
            // 当前 activity 不是 topActivity，说明 previousActivity 已经出现。
            mPreviousActivityIdentityHashCode = mTopActivity?.get()?.getUniqueId().orEmpty()
        }
        // The new activity becomes the tail, which is the highest index that backTo walks from.
        mActivityStack.offer(activity)
        activity.window?.decorView?.let { checkForGraying(it) }
    }

    override fun onActivityStarted(activity: Activity) {
        // Set for every started activity and never cleared here, so it may still point at an
        // activity that is already stopped.
        mAdShowActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        val isSplashActivity = activity is SplashActivity
        if (isSplashActivity) {
            mSplashActivity = WeakReference(activity)
        }

        val pendingDialog = VaHelper.getAllPendingDialog()
        mTopActivity = WeakReference(activity)
        // Queued installs run only on a non-splash page whose content fragment is not
        // LoadingFragment. The two id lists are resolved through different lookups.
        if (!isSplashActivity && activity.getContentFragmentName() != LoadingFragment::class.java.simpleName && (pendingDialog.isNotEmpty() || App.pendingInstallId.isNotEmpty())) {
            for (gameId in App.pendingInstallId) {
                val entity = DownloadMessageHandler.findEntity(gameId)
                entity?.toGame()?.let { game ->
                    ValidateChainCreator.installGame(game)
                }
            }
            // Both lists are cleared even for ids whose entity was not found, so those installs
            // are dropped.
            App.pendingInstallId.clear()
            for (gameId in pendingDialog) {
                val entity = DownloadRepository.findDownloadEntityById(gameId)
                entity?.toGame()?.let { game ->
                    ValidateChainCreator.installGame(game)
                }
            }
            VaHelper.clearAllPendingDialog()
        }

        if (activity is AppCompatActivity && activity.getContentFragmentName() != WebFragment::class.java.simpleName) {
            VaHelper.showFeedbackDialogIfExitUnexpectedlyBeforeLaunch()
        }

    }

    override fun onActivityPaused(activity: Activity) {
        // Any pause clears it, so it is non-null only while the splash activity is resumed.
        mSplashActivity = null
    }

    override fun onActivityStopped(activity: Activity) {

    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == mTopActivity?.get()) {
            // 当前 activity 是 topActivity，说明 topActivity 将被销毁。
            mTopActivity = null
        }
        mActivityStack.remove(activity)
    }

    /**
     * A CommonActivity on top with business id "game" and 3 live activities gives "game3". Any
     * other top activity gives "3".
     */
    fun getTopPageBusinessId(): String {
        val topPageBusinessId = (mTopActivity?.get() as? CommonActivity)?.contentFragmentBusinessId ?: ""
        return topPageBusinessId + mActivityStack.size
    }

    fun getStackSize() = mActivityStack.size

    /**
     * 判断顶部的activity是否不可用（正在结束或已销毁）
     * @return Boolean
     */
    fun isTopActivityUnAvailable(): Boolean {
        // Returns false when there is no top activity or it has already been collected.
        mTopActivity?.get()?.let {
            return it.isFinishing || it.isDestroyed
        }
        return false
    }

    /**
     * Calls runShow only for a top activity that can host a dialog. From a background thread the
     * call is posted to the UI thread, so the state checks below run before it executes.
     */
    fun safeShowDialogFragment(runShow: (Activity) -> Unit) {
        val runShowRun = { activity: Activity ->
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                runShow.invoke(activity)
            } else {
                activity.runOnUiThread { runShow.invoke(activity) }
            }
            Unit
        }
        val activity = mTopActivity?.get() ?: return
        if (activity is AppCompatActivity) {
            val state = activity.lifecycle.currentState
            // A fragment commit after the state is saved throws IllegalStateException, so the
            // dialog is skipped in that state.
            if (state.isAtLeast(Lifecycle.State.RESUMED) && !activity.supportFragmentManager.isStateSaved) {
                runShowRun.invoke(activity)
            }
        } else {
            // Activities that are not AppCompatActivity have no fragment-state check, so window
            // focus stands in for "visible and interactive".
            if (!activity.isDestroyed && !activity.isFinishing && activity.hasWindowFocus()) {
                runShowRun.invoke(activity)
            }
        }
    }

}
