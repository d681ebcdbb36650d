/*
 * Closed set of guide tasks, each holding one payload. All start with isShowing false, and that
 * flag can be changed later.
 */
package com.selvavia.shell.main.guide

import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Update

/**
 * isShowing belongs to the base class, so the subclasses' data class equality ignores it.
 */
sealed class GuideTask private constructor(var isShowing: Boolean) {

    data class UpdateTask(val update: Update) : GuideTask(false)

    data class PopGameTask(val games: ArrayList<Game>) : GuideTask(false)

    data class GuideLayerTask(val guideLayerManager: GuideLayerManager) : GuideTask(false)

    data class TopBubbleTask(val bubble: AppContentTab.Tab.Bubble) : GuideTask(false)

    data class BottomBubbleTask(val bubble: AppContentTab.Tab.Bubble) : GuideTask(false)
}
