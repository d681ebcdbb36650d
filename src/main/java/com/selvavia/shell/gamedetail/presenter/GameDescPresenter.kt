/*
 * Binds the description area of a game detail page. Tags are built from the game using the toolbar
 * bounds and the outer list, and the description gets deeplinks. An all-text button follows the
 * description view's overflow callback and opens the more dialog. Gallery images from the game's
 * gallery plus its horizontal gallery fill a horizontal list, which is hidden when there are none.
 */
package com.selvavia.shell.gamedetail.presenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.extension.desc
import com.selvavia.core.extension.gallery
import com.selvavia.core.extension.horizontalGallery
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameDetailDescAreaBinding
import com.selvavia.shell.gamedetail.GameGalleryAdapter
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailDescriptionItem

class GameDescPresenter(private val clickListener: GameDetailSubDetailAdapter.GameDetailClickListener,
                        private val toolbarRect: Rect,
                        private val recyclerView: RecyclerView) :
    RecycleViewPresenter<ItemGameDetailDescAreaBinding, GameDetailDescriptionItem>() {

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailDescriptionItem,
        vb: ItemGameDetailDescAreaBinding
    ) {
        vb.gameTagContainer.buildTag(toolbarRect, recyclerView, data.game)
        vb.tvGameDesc.makeDeeplink(data.game.desc)
        // The callback reports whether the text overflows, and the all-text button is visible only
        // while it does.
        vb.tvGameDesc.setCallback { isTextOverFlow ->
            vb.btnAllText.visibility = if (isTextOverFlow) View.VISIBLE else View.GONE
        }
        vb.btnAllText.setOnClickListener {
            clickListener.showGameMoreDialogWithDescription(data.game)
        }
        val gameGallery = data.game.gallery
        val horizontalGallery = data.game.horizontalGallery
        if (horizontalGallery != null) {
            gameGallery.addAll(horizontalGallery)
        }
        // With nested scrolling off, the gallery dispatches no nested scroll events to its
        // scrolling parents.
        vb.rvGallery.isNestedScrollingEnabled = false
        if (gameGallery.isNotEmpty()) {
            vb.rvGallery.visibility = View.VISIBLE
            // The layout manager and adapter are created only on the first bind of this view.
            // Later binds keep the existing adapter and its list, and only toggle visibility.
            if (vb.rvGallery.adapter == null) {
                vb.rvGallery.layoutManager =
                    LinearLayoutManager(vb.root.context, RecyclerView.HORIZONTAL, false)
                vb.rvGallery.adapter = GameGalleryAdapter(vb.root.context, gameGallery)
            }
        } else {
            vb.rvGallery.visibility = View.GONE
        }
    }

    override val isBindRightNow = true

    override fun isPresenterData(data: GameDetailDescriptionItem): Boolean {
        return true
    }
}
