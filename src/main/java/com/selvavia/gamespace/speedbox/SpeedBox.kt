/*
 * Turns a 0-based seek-bar progress into a signed speed value and drives the speed box with it.
 * Progress 60 is normal speed, and each point above it adds 10. Progress 0–59 is split into twenty
 * three-wide steps, giving slowdowns from -200 up to -10. initSpeedBoxView binds observers to the
 * layout; the switch, accelerate, slow-down and drag handlers each turn the current progress into
 * a (progress, speed) pair, store the progress through setSpeedValue and pass the speed to box.
 * The singleton keeps progress, switch state, resumed activity and game info between views; until
 * onActivityResumed runs, logging and the settings screen are skipped.
 */
package com.selvavia.gamespace.speedbox

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.widget.SeekBar
import com.garbezo.share.databinding.LayoutSubMenuSpeedboxBinding
import com.lody.virtual.client.core.VirtualCore
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.GameSpaceResUtil
import com.selvavia.shell.data.DownloadEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.belrofen.sdk.utils.PreferenceStore
import com.selvavia.gamespace.utils.ToastUtils as ToastUtil
import java.lang.ref.WeakReference

/**
 * Turns a step count into a speed value; logs divide by it to get the step back.
 */
const val SPEED_MULTIPLIER = 10

/**
 * Progress at which speed is 0.
 */
const val SPEED_ZERO_PROGRESS = 60

/**
 * The package name is appended, so each package keeps its own stored progress.
 */
private const val SPEED_PROGRESS = "speed_progress:"

object SpeedBox {

/**
 * Returns (snapped progress, speed). Below 60 the progress snaps to start+1 of its three-wide
 * bucket: 7 is in bucket 2 (6..8), giving (7, -180). At 60 or above the mapping is linear, so 65
 * gives (65, 50).
 */
private fun progressToSpeed(progress: Int): Pair<Int, Int> {
    //ret speed Value, speed
    val step = 3


    for (i in 0 until 20) {
        val start = i * step
        val end = (i + 1) * step
        if (progress in start until end) {
            return Pair(
                start + 1,
                -(20 - i) * SPEED_MULTIPLIER
            )
        }
    }
    // Reached for progress of 60 or above, and also for negative progress.
    return Pair(progress, (progress - SPEED_ZERO_PROGRESS) * SPEED_MULTIPLIER)
}

/**
 * Works as the inverse for step counts -20..-1: -18 gives (7, -180), matching progressToSpeed(7).
 * Other counts map linearly, so 5 gives (65, 50).
 */
private fun speedToProgress(speed: Int): Pair<Int, Int> {
    val step = 3

    for (i in -20 until 0) {
        if (speed == i) {
            return Pair(
                (20 + i) * step + 1,
                i * SPEED_MULTIPLIER,
            )
        }
    }
    return Pair(speed + SPEED_ZERO_PROGRESS, speed * SPEED_MULTIPLIER)
}

/**
 * Moves to the next faster stop. 7 is in bucket 2, which ends at 9, giving (10, -170). Bucket 19
 * (57..59) jumps straight to (60, 0). Null only for negative progress.
 */
private fun accelerateProgressToSpeed(progress: Int): Pair<Int, Int>? {
    if (progress < SPEED_ZERO_PROGRESS) {
        val step = 3
        for (i in 0 until 20) {
            val start = i * step
            val end = (i + 1) * step
            // 最后一段直接回到 60
            if (progress in start until end) {
                return if (i == 19) Pair(SPEED_ZERO_PROGRESS, 0)
                else Pair(
                    end + 1/* progress bar 与 真实 speed 之间差一个 progress */,
                    -(20 - (i + 1)) * SPEED_MULTIPLIER
                )
            }
        }
    } else {
        // One point up: 64 gives (65, 50).
        val speed = (progress + 1 - SPEED_ZERO_PROGRESS) * SPEED_MULTIPLIER
        return Pair(progress + 1, speed)
    }
    return null
}
/**
 * Moves to the next slower stop: 7 is in bucket 2, giving (4, -190). Bucket 0 (0..2) returns null,
 * so a slow-down click at the minimum does nothing. 61 gives (60, 0).
 */
private fun slowDownProgressToSpeed(progress: Int): Pair<Int, Int>? {

    if (progress < SPEED_ZERO_PROGRESS) {

        val step = 3

        for (i in 0 until 20) {
            val start = i * step
            val end = (i + 1) * step
            if (progress in start until end) {
                return if (i == 0) null
                else {
                    Pair(
                        (i - 1) * step + 1,//减速时落在当前区间左边额一个数值
                        ((i - 1) - 20) * SPEED_MULTIPLIER
                    )
                }
            }
        }
    } else if (progress == SPEED_ZERO_PROGRESS) {
        //60 -> 58
        return Pair(progress - 2, -10)
    }
    else {
        // progress > 60
        val speed = (progress - 1 - SPEED_ZERO_PROGRESS) * SPEED_MULTIPLIER
        return Pair(progress - 1, speed)
    }
    return null
}

    const val RES_NAME_BTN_PAUSE = "icon_play"
    const val RES_NAME_BTN_PLAY = "icon_pause"

    /**
     * Receives speed values, switch state, the resumed activity and game info from this object.
     */
    val box: Box = Box()
    /**
     * Holds the binding; set by initSpeedBoxView and cleared by speedboxHide, and while it is null
     * no UI is updated.
     */
    private var switchObserver: Observer<Boolean>? = null

    private var speedProgressObserver: Observer<Int>? = null

    /**
     * Stored as progress, not speed; progressToSpeed converts it when needed.
     */
    private var currentSpeedValueProgress = SPEED_ZERO_PROGRESS


    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Flipped only by the switch button and starts closed in each process.
     */
    private var isBoxSwitchOpen = false

    private var actionName: String = ""

    /**
     * Weak, so the singleton does not keep a finished activity alive.
     */
    var currentActivity: WeakReference<Activity>? = null

    private var vaGame: DownloadEntity? = null

    /**
     * The open state shows the resource named by RES_NAME_BTN_PLAY.
     */
    private fun setSwitchUi(binding: LayoutSubMenuSpeedboxBinding, isOpen: Boolean) {
        binding.btnSpeedSwitch.setImageResource(
            GameSpaceResUtil.getResourcesId(
                if (isOpen) RES_NAME_BTN_PLAY else RES_NAME_BTN_PAUSE
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initSpeedBoxView(binding: LayoutSubMenuSpeedboxBinding) {

        switchObserver = object : Observer<Boolean> {
            override fun onChange(value: Boolean) {
                setSwitchUi(binding, value)
            }
        }

        speedProgressObserver = object : Observer<Int> {
            override fun onChange(value: Int) {
                binding.seekBar2.progress = value
                binding.seekBar2.isSelected = value < SPEED_ZERO_PROGRESS
            }
        }

        // Syncs a new layout with the state the singleton kept from earlier views.
        setSwitchUi(binding, isBoxSwitchOpen)
        speedProgressObserver?.onChange(currentSpeedValueProgress)

        binding.btnSpeedSwitch.setOnClickListener { v ->
            isBoxSwitchOpen = !isBoxSwitchOpen
            toggleSpeedBox(isBoxSwitchOpen)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnSlowDown.setOnClickListener { v ->
            val progress = binding.seekBar2.progress
            slowDownProgressToSpeed(progress)?.let {

                // Persists and shows the new progress, then applies the paired speed to the box.
                setSpeedValue(it.first)
                box.speedBoxPanel(it.second)
                vaGame?.let { game ->

                    game.log(
                        "调节速度",
                        it.second / SPEED_MULTIPLIER,
                        box.transformSpeed(it.second),
                    )
                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnAccelerate.setOnClickListener { v ->
            val progress = binding.seekBar2.progress
            // At the bar's max no step is taken, so the bar's upper bound caps the speed.
            if (progress < binding.seekBar2.max) {
                accelerateProgressToSpeed(progress)?.let {
                    setSpeedValue(it.first)
                    box.speedBoxPanel(it.second)
                    vaGame?.let { game ->
                        game.log(
                            "调节速度",
                            it.second / SPEED_MULTIPLIER,
                            box.transformSpeed(it.second),
                        )
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.seekBar2.setThumbClickListener {
            if (currentActivity != null && currentActivity!!.get() != null)
                startSpeedBoxSettingsActivity()
        }

        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Marks a slowdown while dragging; speed is applied only on release.
                binding.seekBar2.isSelected = p1 < SPEED_ZERO_PROGRESS
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(p0: SeekBar?) {
                p0?.let {
                    // Snaps the dropped position, so releasing at 8 stores 7 and applies -180.
                    val speed = progressToSpeed(p0.progress)
                    setSpeedValue(speed.first)
                    box.speedBoxPanel(speed.second)

                    vaGame?.let { game -> game.log(
                        "调节速度",
                        speed.second / SPEED_MULTIPLIER,
                        box.transformSpeed(speed.second)
                    )
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(p0)
            }

        })
    }

    fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        // Keeps the first non-null game info and ignores later values.
        vaGame = vaGame ?: GameApplicationHolder.gameInfo
        box.vaGame = vaGame
        box.currentActivity = currentActivity
    }

    private fun startSpeedBoxSettingsActivity() {
        val activity = currentActivity?.get()

        val clientPid = Process.myPid()

        activity?.run {
            val intent = Intent()
            intent.setPackage("com.selvavia.gamespace")
            intent.action = "com.selvavia.gamespace.speedbox.InputSpeedActivity"
            // Needed because the start comes from the VirtualCore context, not from the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("clientPid", clientPid)
            intent.putExtra("intent_extra_action_name", actionName)
            // Resolved through the VirtualCore package manager; if nothing matches, no activity
            // starts.
            val info = intent.resolveActivity(VirtualCore.get().packageManager)
            if (info != null) {
                VirtualCore.get().context.startActivity(intent)
            }
        }
    }

    private fun toggleSpeedBox(isOpen: Boolean) {
        switchObserver?.onChange(isOpen)
        box.switchSpeedBox(isOpen)

        // Uses the stored progress, so the log carries the current speed even when pausing.
        val spd = progressToSpeed(currentSpeedValueProgress)
        vaGame?.let {
            it.log(
                if (isOpen) "启用" else "暂停",
                spd.second / SPEED_MULTIPLIER,
                box.transformSpeed(spd.second),
            )
        }

        if (isOpen) {
            // Only when opening is the stored speed pushed to the box again and logged as an
            // adjustment.
            box.speedBoxPanel(spd.second)

            vaGame?.let {

                it.log(
                    "调节速度",
                    spd.second / SPEED_MULTIPLIER,
                    box.transformSpeed(spd.second),
                )
            }

        }
    }


    fun onApplicationCreateInit() {
        System.loadLibrary("sdg_speed_box")

        toasted = false

        // After 3 seconds on the main thread, restores the saved progress (default 60) without
        // re-saving it and leaves the switch closed; the box does not get that speed until the
        // switch is opened.
        mHandler.postDelayed({

            val ret = PreferenceStore.newDefault().getIntOr(
                SPEED_PROGRESS + VirtualCore.get().context.packageName,
                SPEED_ZERO_PROGRESS
            )
            setSpeedValue(ret, false)
            box.switchSpeedBox(false)
        }, 3 * 1000)
    }

    /**
     * Despite its name, the parameter is a progress value, such as the first item of the mapping
     * pairs.
     */
    fun setSpeedValue(speed: Int, updateSp: Boolean = true) {
        currentSpeedValueProgress = speed
        if (updateSp) {
            PreferenceStore.newDefault().putInt2(
                SPEED_PROGRESS + VirtualCore.get().context.packageName, speed
            )
        }
        speedProgressObserver?.onChange(speed)
    }

    /**
     * Reset by onApplicationCreateInit, so the warning shows at most once per init.
     */
    private var toasted = false
    fun warn() {
        if (!toasted) {
            ToastUtil.show("部分游戏变速后可能会存在封号，卡顿等问题，请谨慎使用")
            toasted = true
        }
    }

    /**
     * State can still change afterwards, but the UI is not updated until initSpeedBoxView runs
     * again.
     */
    fun speedboxHide() {
        switchObserver = null
        speedProgressObserver = null
    }

}
