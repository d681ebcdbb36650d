/*
 * Sets up the map list and OK button that map windows share, and leaves the adapter, item clicks,
 * OK clicks, hiding and OK-button visibility to subclasses. initView builds a vertical list with a
 * themed divider and puts in the adapter that the subclass creates. Subclasses keep their items in
 * dataList and notify through adapter.
 */
package com.selvavia.gamespace.window.addmap

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garbezo.share.databinding.LayoutSubMenuAddMapBinding
import com.lg.common.extensions.setDebouncedClickListener
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.utils.GameSpaceResUtil

abstract class BaseWindow(
    private val gameActivityProxy: GameActivityProxy,
    private val addMapWindowBinding: LayoutSubMenuAddMapBinding
) {

    /**
     * Subclasses change this list in place and then notify through adapter, so the list and the
     * adapter built from it stay in step.
     */
    protected val dataList: MutableList<McMapItem> = mutableListOf()
    /**
     * This is read from the RecyclerView on each access, so it stays null until initView has set
     * an adapter. That is why callers use a safe call.
     */
    protected val adapter: RecyclerView.Adapter<*>?
        get() = addMapWindowBinding.mapList.adapter

    protected abstract fun createAdapter(): BaseMapAdapter

    protected abstract fun onItemClick(mcMapItem: McMapItem, position: Int)

    fun initView() {
        addMapWindowBinding.mapList.let {
            val lm = LinearLayoutManager(gameActivityProxy.activity)
            it.layoutManager = lm
            it.adapter = createAdapter()
            // The divider follows the layout manager's orientation. If the drawable lookup returns
            // null, the decoration keeps its default divider.
            val divider = DividerItemDecoration(it.context, lm.orientation)
            it.context.getDrawable(
                GameSpaceResUtil.getResourcesId("shape_maplist_divider")
            )?.let { drawable -> divider.setDrawable(drawable) }
            it.addItemDecoration(divider)
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        addMapWindowBinding.btnOK.setDebouncedClickListener {
            onBtnOkClick()
        }
        // Visibility is decided only once, during initView, so a later change in the subclass's
        // answer is not shown.
        val show = shouldShowBtnOk()
        addMapWindowBinding.btnOK.isVisible = show
    }

    protected abstract fun onBtnOkClick()

    abstract fun hide()

    protected open fun shouldShowBtnOk(): Boolean {
        return true
    }
}
