/*
 * Base holder for home page rows. onPrepareBindViewHolder stores the row's HomePageData, sets up
 * the optional title bar, then calls the subclass's onBindViewHolder. Child clicks and exposures
 * arrive through HomePageViewHolderListener and are resolved against the stored data, so they do
 * nothing before the first bind. A click looks up a PageContent.Content by index, records tracking
 * for valid games, and routes to a game detail, custom page or rank page.
 */
package com.selvavia.shell.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.isValid
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemHomePageTitleBinding
import com.selvavia.shell.dataextension.handleClick
import com.selvavia.shell.dataextension.handleShowMoreAndClickMore
import com.selvavia.shell.datatrack.DataTrackHelper

abstract class HomePageViewHolder(
    val homePageConfigure: HomePageConfigure,
    private val topArea: ItemHomePageTitleBinding?,
    itemView: View
) : RecyclerView.ViewHolder(itemView), HomePageViewHolderListener {

    /**
     * Set only by onPrepareBindViewHolder, and null until the first bind.
     */
    private var _data: HomePageData? = null
    val data: HomePageData?
        get() {
            return _data
        }

    /**
     * @param isKingKongIcon true 表示点击了 icon
     */
    protected open fun handleCLick(childPosition: Int, isKingKongIcon: Boolean = false) {
        _data?.apply {
            // childPosition indexes the icon list when isKingKongIcon is true and the main content
            // list otherwise. It must be in range, and the element must be a PageContent.Content,
            // or the cast throws.
            val pageContent = (if (isKingKongIcon) {
                this.data.contentKingKongIcon
            } else {
                this.data.content
            })[childPosition] as PageContent.Content
            // Tracking is pushed before the click is dispatched, and only for valid games.
            if (pageContent.game.isValid) {
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(pageContent.game)
            }
            pageContent.handleClick(
                homePageConfigure,
                this,
                childPosition,
                { id ->
                    IntentUtils.toGameDetail(itemView.context, id)
                },
                {
                    IntentUtils.toCustomPage(itemView.context, it, pageContent.contentText)
                },
                {
                    IntentUtils.toCustomRankPage(itemView.context, it)
                }
            )
        }

    }

    protected open fun handleModuleTitle(data: HomePageData) {
        topArea?.apply {
            // With no title binding nothing happens. Otherwise the bar is either hidden, or shown
            // and wired so that "more" clicks log a tracking event.
            if (shouldShowMoreAndClickMore(data)) {
                this.root.visibility = View.VISIBLE
                data.handleShowMoreAndClickMore(topArea) {
                    DataTrackHelper.wrapLogClickModularMore(data, homePageConfigure)
                }
            } else {
                this.root.visibility = View.GONE
            }
        }

    }

    open fun onViewAttachedToWindow(parent: RecyclerView?) {

    }


    open fun onViewDetachedFromWindow(parent: RecyclerView?) {

    }

    /**
     * setup data,头部和其他不需要额外设置的的align完毕后，再调用[onBindViewHolder方法]
     */
    open fun onPrepareBindViewHolder(data: HomePageData, position: Int) {
        // Data is stored before the subclass bind so that clicks and exposures raised during or
        // after it resolve against this row.
        this._data = data
        handleModuleTitle(data)
        onBindViewHolder(data, position)
    }

    protected open fun handleTrackExposure(childPosition: Int, isKingKongIcon: Boolean = false) {
        this._data?.apply {
            DataTrackHelper.wrapExposeModule(
                homePageConfigure,
                childPosition,
                this,
                isKingKongIcon
            )
        }
    }

    abstract fun onBindViewHolder(data: HomePageData, position: Int)

    /**
     * The title shows only when childLocation is -1 or 0, so a row with childLocation 2 hides it.
     */
    protected open fun shouldShowMoreAndClickMore(data: HomePageData): Boolean {
        return data.childLocation == -1 || data.childLocation == 0
    }

    /**
     * Always uses the main content list. Icon clicks must call handleCLick with true directly.
     */
    override fun onItemClick(childPosition: Int) {
        handleCLick(childPosition)
    }

    override fun onTrackExposure(childPosition: Int) {
        handleTrackExposure(childPosition)
    }
}
