/*
 * Holds the home screen's tab configuration and passes guide and bubble requests to the UI as
 * one-shot Event values over LiveData. loadData should run first: it reads the stored
 * AppContentTab and starts the pop game list request, whose result is posted only when it is
 * non-empty. checkIfShowGuide then reads that tab state to decide whether to show the top-tab
 * guide and at most one bubble. It prefers first-launch bubbles over cold ones, and top tabs over
 * bottom ones. The remaining methods copy values the UI hands back into the matching action
 * streams, so guide tasks can be queued through this shared ViewModel.
 */
package com.selvavia.shell.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lg.common.networking.Response
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.Event
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.database.dao.DbSetting
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.data.AppContentTab.Tab
import com.selvavia.shell.data.Game
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.main.guide.GuidePage
import com.selvavia.shell.main.guide.GuideTask
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    val downloadCenterUseCase: DownloadCenterUseCase
): ViewModel() {

    /**
     * Holds the pop game list subscription started by loadData.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * True only with more than one top tab; with zero or one, checkIfShowGuide skips the top-tab
     * guide.
     */
    val hasTopTab: Boolean get() = appTab.topTabs.size > 1

    private val _appContentTab = MutableLiveData<AppContentTab>()
    val appContentTab: LiveData<AppContentTab> = _appContentTab

    private val _topBubble = MutableLiveData<Event<Tab.Bubble>>()
    val topBubble: LiveData<Event<Tab.Bubble>> = _topBubble

    private val _bottomBubble = MutableLiveData<Event<Tab.Bubble>>()
    val bottomBubble: LiveData<Event<Tab.Bubble>> = _bottomBubble

    private val _popGameList = MutableLiveData<Event<ArrayList<Game>>>()
    val popGameList: LiveData<Event<ArrayList<Game>>> = _popGameList

    /**
     * Posts to addPopGameListDialogTaskAction, not popGameList; popGameList is set only by
     * loadData.
     */
    fun addPopGameListTask(games: ArrayList<Game>) {
        _addPopGameListDialogTaskAction.value = Event(games)
    }

    private val _snackBarUnCertScrollToIdle = MutableLiveData<Event<Boolean>>()
    val snackBarUnCertScrollToIdle: LiveData<Event<Boolean>> = _snackBarUnCertScrollToIdle

    private val _nextTask = MutableLiveData<Event<Unit>>()
    val nextTask: LiveData<Event<Unit>> = _nextTask

    private val _showTopTabGuideAction = MutableLiveData<Event<String>>()
    val showTopTabGuideAction: LiveData<Event<String>> = _showTopTabGuideAction

    private val _addTopTabGuideAction = MutableLiveData<Event<GuidePage>>()
    val addTopTabAction: LiveData<Event<GuidePage>> = _addTopTabGuideAction

    private val _addKingKongGuideAction = MutableLiveData<Event<List<GuidePage>>>()
    val addKingKongGuideAction: LiveData<Event<List<GuidePage>>> = _addKingKongGuideAction

    private val _addTopBubbleTaskAction = MutableLiveData<Event<Tab.Bubble>>()
    val addTopBubbleTaskAction: LiveData<Event<Tab.Bubble>> = _addTopBubbleTaskAction

    private val _showTopBubbleAction = MutableLiveData<Event<GuideTask.TopBubbleTask>>()
    val showTopBubbleAction: LiveData<Event<GuideTask.TopBubbleTask>> = _showTopBubbleAction

    private val _addBottomBubbleTaskAction = MutableLiveData<Event<Tab.Bubble>>()
    val addBottomBubbleTaskAction: LiveData<Event<Tab.Bubble>> = _addBottomBubbleTaskAction

    private val _showBottomBubbleAction = MutableLiveData<Event<GuideTask.BottomBubbleTask>>()
    val showBottomBubbleAction: LiveData<Event<GuideTask.BottomBubbleTask>> = _showBottomBubbleAction

    private val _addPopGameListDialogTaskAction = MutableLiveData<Event<ArrayList<Game>>>()
    val addPopGameListDialogTaskAction: LiveData<Event<ArrayList<Game>>> = _addPopGameListDialogTaskAction

    /**
     * Falls back to a fresh empty AppContentTab while nothing has been loaded, so hasTopTab and
     * checkIfShowGuide read defaults instead of failing on null.
     */
    private val appTab: AppContentTab
        get() = _appContentTab.value ?: AppContentTab()

    fun loadData() {
        // Set synchronously, before the request starts, so checkIfShowGuide can run right after
        // loadData without waiting on the network.
        _appContentTab.value = DbSetting.getAppContentTab() ?: AppContentTab()
        homeRepository.getPopGameList().compose(applySingleSchedulers())
            .subscribe(object : Response<ArrayList<Game>>() {
                override fun onSuccess(data: ArrayList<Game>) {
                    // An empty list posts nothing, so observers of popGameList get no event at
                    // all.
                    if (data.isNotEmpty()) {
                        _popGameList.value = Event(data)
                    }
                }
            }).addToDispose(compositeDisposable)
    }

    /**
     * The order of the checks sets the priority. For example, a valid unshown first bubble on a
     * top tab is posted and ends the bubble search. With no first bubble anywhere, or when this is
     * not the first start, a cold bubble on a top tab beats one on a bottom tab.
     */
    fun checkIfShowGuide() {
        var hasBubbleTask = false
        if (hasTopTab) {
            val topTabGuide = appTab.topTabGuide
            // The guide must be active and have non-blank text, and the stored flag for the
            // "guide_top_tab_id" page must still be false, which is also its default.
            if (topTabGuide.active &&
                !topTabGuide.text.isBlank() &&
                !SPUtils.getBoolean(GuidePage.toPageId("guide_top_tab_id"), false)) {
                _showTopTabGuideAction.value = Event(topTabGuide.text)
            }
        }
        // The top-tab guide does not block bubbles, so one call can post both the guide and a
        // bubble.
        val topBubbleTab = findFirstBubbleInTabs(appTab.topTabs)
        if (topBubbleTab != null) {
            _topBubble.value = Event(topBubbleTab)
            hasBubbleTask = true
        }
        if (!hasBubbleTask) {
            val bottomBubbleTab = findFirstBubbleInTabs(appTab.bottomTabs)
            if (bottomBubbleTab != null) {
                _bottomBubble.value = Event(bottomBubbleTab)
                hasBubbleTask = true
            }
        }
        if (!hasBubbleTask) {
            val topBubbleTabCold = findColdBubbleInTabs(appTab.topTabs)
            if (topBubbleTabCold != null) {
                _topBubble.value = Event(topBubbleTabCold)
                hasBubbleTask = true
            }
        }

        if (!hasBubbleTask) {
            val bottomBubbleTabCold = findColdBubbleInTabs(appTab.bottomTabs)
            if (bottomBubbleTabCold != null) {
                _bottomBubble.value = Event(bottomBubbleTabCold)
            }
        }
    }

    fun setSnackBarUnCertScrollToIdle(scrollToIdle: Boolean) {
        _snackBarUnCertScrollToIdle.value = Event(scrollToIdle)
    }

    fun nextToTask() {
        _nextTask.value = Event(Unit)
    }

    fun addTopTabGuide(guidePage: GuidePage) {
        _addTopTabGuideAction.value = Event(guidePage)
    }

    fun addKingKongGuide(guidePages: List<GuidePage>) {
        _addKingKongGuideAction.value = Event(guidePages)
    }

    fun addTopBubbleTask(bubble: Tab.Bubble) {
        _addTopBubbleTaskAction.value = Event(bubble)
    }

    fun showTopBubble(task: GuideTask.TopBubbleTask) {
        _showTopBubbleAction.value = Event(task)
    }

    fun addBottomBubbleTask(bubble: Tab.Bubble) {
        _addBottomBubbleTaskAction.value = Event(bubble)
    }

    fun showBottomBubble(task: GuideTask.BottomBubbleTask) {
        _showBottomBubbleAction.value = Event(task)
    }

    companion object {

        /**
         * Returns the first tab's cold bubble, in list order, that is valid and either shown every
         * time or not yet recorded as shown. The found bubble is changed in place: it gets its tab
         * index and a per-group key, even when it is then skipped. For example, group id 7 on the
         * third tab gives tabPosition 2 and key "key_has_show_bubble_cold7".
         */
        private fun findColdBubbleInTabs(tabs: List<Tab>): Tab.Bubble? {
            tabs.forEachIndexed { index, tab ->
                if (tab.bubbleGroup.hasColdBubble) {
                    // Only the first matching bubble in each group is tried. If that one was
                    // already shown, later bubbles in the group are ignored and the search moves
                    // on to the next tab.
                    val coldBubble = tab.bubbleGroup.bubbles.find {
                        it.isValid && it.isColdType
                    }
                    coldBubble?.apply {
                        tabPosition = index
                        key = "key_has_show_bubble_cold" + tab.bubbleGroup.id
                    }
                    if (coldBubble != null && (coldBubble.isShowEveryTime || !SPUtils.getBoolean(coldBubble.key))) {
                        return coldBubble
                    }
                }
            }
            return null
        }

        private fun findFirstBubbleInTabs(tabs: List<Tab>): Tab.Bubble? {
            // First-type bubbles only appear on the app's first start. Unlike cold bubbles they
            // have no show-every-time override, so once the shown flag is set the bubble stays
            // hidden.
            if (!App.isFirstStartApp) {
                return null
            }
            tabs.forEachIndexed { index, tab ->
                if (tab.bubbleGroup.hasFirstBubble) {
                    val firstBubble = tab.bubbleGroup.bubbles.find {
                        it.isValid && it.isFirstType
                    }
                    firstBubble?.apply {
                        tabPosition = index
                        key = "key_has_show_bubble_first" + tab.bubbleGroup.id
                    }
                    if (firstBubble != null && !SPUtils.getBoolean(firstBubble.key)) {
                        return firstBubble
                    }
                }
            }
            return null
        }
    }
}
