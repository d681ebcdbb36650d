/*
 * Shows onboarding and prompt steps (update dialog, top and bottom bubbles, pop-game list dialog,
 * guide layer) one at a time from a queue. View model action events enqueue tasks through
 * addNewTask. The head of the deque is the task being shown. It is removed only when the view
 * model emits nextTask or the guide layer's dismiss listener fires, and then handleNextTask shows
 * the new head. onCreate also seeds an update task from the intent, starts loading and opens a
 * game detail from an intent extra, while onResume opens a splash ad screen when one is held.
 */
package com.selvavia.shell.main

import android.os.Bundle
import androidx.activity.viewModels
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.data.Update
import com.selvavia.shell.dialog.PopGameListDialogFragment
import com.selvavia.shell.dialog.UpdateDialogFragment
import com.selvavia.shell.main.guide.GuideLayerManager
import com.selvavia.shell.main.guide.GuideTask
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private val viewModel by viewModels<HomeActivityViewModel>()
    /**
     * The head is the task currently shown; it stays in the deque until its completion signal
     * removes it.
     */
    private val tasks by lazy { ArrayDeque<GuideTask>() }
    private val guideLayerManager by lazy {
        GuideLayerManager(this)
    }

    // Observed forever, as other activities' pages ask for the download center while this one is
    // stopped; removed at destroy so no destroyed activity is kept or reacts.
    private val downloadCenterObserver = EventObserver<Pair<Int, String>> {
        val (startDestination, downloadDestination) = it
        IntentUtils.toDownloadCenterPage(this, startDestination, downloadDestination)
    }

    private fun addNewTask(task: GuideTask) {
        // Only an empty queue triggers display here; otherwise the showing task advances the queue
        // when it finishes.
        val shouldTryExecTasksImmediately = tasks.isEmpty()
        // New tasks go in front of the first pop-game task that is not showing yet
        val showingPopGameTaskIndex = tasks.indexOfFirst { it is GuideTask.PopGameTask && !it.isShowing }
        // Example: queue [TopBubble (showing), PopGame (not showing)] plus a new BottomBubble
        // gives [TopBubble, BottomBubble, PopGame], so pop-game dialogs wait behind other guides.
        if (showingPopGameTaskIndex == -1) {
            tasks.add(task)
        } else {
            tasks.add(showingPopGameTaskIndex, task)
        }
        if (shouldTryExecTasksImmediately) {
            handleNextTask()
        }
    }

    private fun checkIfUpdate(update: Update?) {
        update ?: return
        if (!update.available() || !UpdateHelper.isValidUpdate(update)) {
            return
        }
        if (UpdateHelper.shouldShowUpdateDialogAutomatically(update)) {
            // Added directly rather than through addNewTask, so nothing is shown yet; the
            // handleNextTask call near the end of onCreate starts it if it is still at the head.
            tasks.add(GuideTask.UpdateTask(update))
        }
    }

    private fun doTask(task: GuideTask) {
        // Once marked, a pop-game task is no longer a candidate for having new tasks inserted
        // ahead of it.
        task.isShowing = true
        when (task) {
            is GuideTask.UpdateTask -> {
                UpdateDialogFragment.show(this, task.update)
                UpdateHelper.recordLastShownUpdateDialogTime(task.update)
            }

            is GuideTask.TopBubbleTask -> {
                viewModel.showTopBubble(task)
            }

            is GuideTask.BottomBubbleTask -> {
                viewModel.showBottomBubble(task)
            }

            is GuideTask.PopGameTask -> {
                PopGameListDialogFragment.show(this, task.games)
            }

            is GuideTask.GuideLayerTask -> {
                guideLayerManager.show()
            }
        }
    }

    private fun handleNextTask() {
        if (tasks.isEmpty()) {
            return
        }
        // Reads the head without removing it, so repeated calls show the same task again.
        val task = tasks.first()
        doTask(task)
    }

    private fun toGameDetailFromScheme() {
        intent ?: return
        intent.getStringExtra("intent_to_game_detail")?.let { host ->
            IntentUtils.toGameDetail(this, host)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val updateParcelable: Update? = intent.getParcelableExtra("data_update")
        checkIfUpdate(updateParcelable)
        viewModel.appContentTab.observe(this) {
            viewModel.checkIfShowGuide()
        }
        viewModel.nextTask.observe(this, EventObserver {
            if (tasks.isNotEmpty()) {
                tasks.removeFirst()
            }
            handleNextTask()
        })
        viewModel.addTopTabAction.observe(this, EventObserver {
            guideLayerManager.add(it)
            addNewTask(GuideTask.GuideLayerTask(guideLayerManager))
        })
        viewModel.addKingKongGuideAction.observe(this, EventObserver {
            guideLayerManager.addData(it)
            // Data joining a guide layer that is already visible queues no extra task, unlike
            // addTopTabAction, which queues one every time.
            if (!guideLayerManager.isShowing) {
                addNewTask(GuideTask.GuideLayerTask(guideLayerManager))
            }
        })
        viewModel.addTopBubbleTaskAction.observe(this, EventObserver {
            addNewTask(GuideTask.TopBubbleTask(it))
        })
        viewModel.addBottomBubbleTaskAction.observe(this, EventObserver {
            addNewTask(GuideTask.BottomBubbleTask(it))
        })
        viewModel.addPopGameListDialogTaskAction.observe(this, EventObserver {
            addNewTask(GuideTask.PopGameTask(it))
        })
        viewModel.downloadCenterUseCase.downloadCenterDestination.observeForever(downloadCenterObserver)
        viewModel.loadData()
        guideLayerManager.setDismissListener {
            if (tasks.isNotEmpty()) {
                tasks.removeFirst()
            }
            handleNextTask()
        }
        // Needed because an update task queued by checkIfUpdate was added without triggering
        // display.
        handleNextTask()
        // handle deep link
        toGameDetailFromScheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.downloadCenterUseCase.downloadCenterDestination.removeObserver(downloadCenterObserver)
    }

    override fun onResume() {
        super.onResume()
        // Opens the splash ad screen on every resume while a splash ad object is held, passing the
        // pending code id and launch type.
        if (TTAd.csjSplashAd != null) {
            IntentUtils.toSplashAd(
                this,
                codeBit = TTAd.pendingCodeId,
                launchType = TTAd.pendingLaunchType
            )
        }
    }

    companion object {
        const val BUBBLE_SHOW_DURATION = 5000L // ms
    }
}
