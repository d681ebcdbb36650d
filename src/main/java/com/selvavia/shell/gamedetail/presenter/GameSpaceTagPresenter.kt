/*
 * Shows the game's space tags as a horizontally scrolling row and hides the whole item when there
 * are none. If there are more than six tags, a scroll listener moves an indicator thumb across its
 * container in step with the scroll position. The layout manager, adapter and listener are
 * attached only when the recycler has no adapter, so later binds do not add a second listener.
 */
package com.selvavia.shell.gamedetail.presenter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lg.common.extensions.visibleIf
import com.selvavia.core.extension.gameSpaceTags
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameSpaceTagAreaBinding
import com.selvavia.shell.gamedetail.adapter.GameSpaceTagAdapter
import com.selvavia.shell.gamedetail.data.GameDetailSpaceTagsItem

class GameSpaceTagPresenter(
    val fragment: Fragment,
) : RecycleViewPresenter<ItemGameSpaceTagAreaBinding, GameDetailSpaceTagsItem>() {

    override val isBindRightNow: Boolean = true

    override fun isPresenterData(data: GameDetailSpaceTagsItem): Boolean = true

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailSpaceTagsItem,
        vb: ItemGameSpaceTagAreaBinding
    ) {
        val hasTags = data.game.gameSpaceTags.isNotEmpty()
        if (hasTags) {
            val rvTags = vb.rvTags
            if (rvTags.adapter == null) {
                // The layout is horizontal and not reversed, so scroll offset 0 is the left end.
                rvTags.layoutManager = LinearLayoutManager(
                    vb.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val gameSpaceTagAdapter = GameSpaceTagAdapter(fragment)
                // The list is submitted to the adapter before it is attached.
                gameSpaceTagAdapter.submitList(data.game.gameSpaceTags)
                rvTags.adapter = gameSpaceTagAdapter

                //超过六个才显示指示条
                val hasMoreThanSix = data.game.gameSpaceTags.size > 6
                vb.indicatorContainer.visibleIf(hasMoreThanSix)
                if (hasMoreThanSix) {
                    vb.rvTags.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                            // Example: range 1000 and extent 400 give maxOffset 600. An offset of
                            // 300 gives fraction 0.5, and with a 100 px container and a 40 px
                            // thumb the thumb moves 30 px.
                            val offset = rv.computeHorizontalScrollOffset()
                            val maxOffset = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()
                            // 计算比率
                            val fraction = offset.toFloat() / maxOffset

                            // 获取容器和滑块的宽度
                            val containerWidth = vb.indicatorContainer.measuredWidth
                            // Widths are read on every scroll event, so they reflect the sizes
                            // after layout.
                            val thumbWidth = vb.indicator.measuredWidth

                            // 计算移动的最大距离
                            val maxTranslation = containerWidth - thumbWidth

                            // 设置滑块的 translationX
                            vb.indicator.translationX = maxTranslation * fraction
                        }
                    })
                }
            }
        }
        // Root visibility is set on every bind, whichever branch ran above.
        vb.root.visibleIf(hasTags)
    }

}
