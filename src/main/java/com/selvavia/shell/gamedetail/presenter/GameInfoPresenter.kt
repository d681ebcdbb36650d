package com.selvavia.shell.gamedetail.presenter

import androidx.recyclerview.widget.GridLayoutManager

import com.lg.common.extensions.goneIf
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameDetailInfoBinding
import com.selvavia.shell.gamedetail.GameDetailInfoItemAdapter
import com.selvavia.shell.gamedetail.data.GameDetailGameInfoItem

class GameInfoPresenter : RecycleViewPresenter<ItemGameDetailInfoBinding, GameDetailGameInfoItem>() {

    override val isBindRightNow: Boolean = true

    override fun isPresenterData(data: GameDetailGameInfoItem): Boolean = true

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailGameInfoItem,
        vb: ItemGameDetailInfoBinding
    ) {
        val rvGameInfo = vb.rvGameInfo
        // Turning off nested scrolling keeps the inner grid from scrolling on its own, so
        // scrolling is handled by the outer list.
        rvGameInfo.isNestedScrollingEnabled = false
        if (rvGameInfo.adapter == null) {
            val gameDetailInfoItemAdapter = GameDetailInfoItemAdapter(vb.root.context, data.game)
            rvGameInfo.adapter = gameDetailInfoItemAdapter
            rvGameInfo.layoutManager = GridLayoutManager(vb.root.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With 5 items, position 4 takes both spans and fills the last row alone. With
                    // 4 items, every position takes span 1, giving two per row.
                    override fun getSpanSize(position: Int): Int {
                        //总数为奇数时最后一项占满一行，否则占比1
                        return if (gameDetailInfoItemAdapter.itemCount % 2 != 0 &&
                            position == gameDetailInfoItemAdapter.itemCount - 1
                        ) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            // The divider is hidden when the adapter's datas list is empty.
            vb.vDivider.goneIf(gameDetailInfoItemAdapter.datas.isEmpty())
        }
    }

}
