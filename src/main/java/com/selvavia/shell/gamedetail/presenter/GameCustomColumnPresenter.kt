/*
 * Binds a custom column with a title and deeplinked content whose length depends on the column's
 * display type. In "all" mode the content has no line limit and view-all stays hidden. In any
 * other mode the content is capped at the column's row count, and view-all is shown after layout
 * when the text has more lines than that. Tapping view-all passes the column to the click
 * listener.
 */
package com.selvavia.shell.gamedetail.presenter

import android.view.View
import com.lg.common.runOnUiThread
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameDetailCustomColumnBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailCustomItem

class GameCustomColumnPresenter(private val listener: GameDetailSubDetailAdapter.GameDetailClickListener) :
    RecycleViewPresenter<ItemGameDetailCustomColumnBinding, GameDetailCustomItem>() {

    companion object {
        const val SHOW_CONTENT_TYPE_ALL = "all"
        const val SHOW_CONTENT_TYPE_PART = "part"
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailCustomItem,
        vb: ItemGameDetailCustomColumnBinding
    ) {
        vb.tvTitle.text = data.column.title
        vb.tvContent.makeDeeplink(data.column.content)
        // Any showContentType other than "all", not only "part", takes the capped branch. The if
        // expression's value becomes maxLines: Int.MAX_VALUE for "all", or showContentRow, such as
        // 3, otherwise.
        vb.tvContent.maxLines = if (data.column.showContentType == SHOW_CONTENT_TYPE_ALL) {
            vb.tvViewAll.visibility = View.GONE
            Int.MAX_VALUE
        } else {
            // Line count is only known after layout, so check it on the next UI pass
            vb.tvContent.runOnUiThread {
                vb.tvViewAll.visibleIf(vb.tvContent.lineCount > data.column.showContentRow)
            }
            data.column.showContentRow
        }
        vb.tvViewAll.setOnClickListener {
            listener.viewAllCustomColumnContent(data.column)
        }
    }

    override val isBindRightNow = true

    override fun isPresenterData(data: GameDetailCustomItem): Boolean {
        return true
    }
}
