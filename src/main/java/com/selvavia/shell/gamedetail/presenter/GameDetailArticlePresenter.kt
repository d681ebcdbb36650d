/*
 * Binds the article section of a game detail page as a nested list that cannot scroll vertically.
 * The list is filled from the game's articles through an adapter given false, the fragment and the
 * article listener. A more button forwards to the detail click listener.
 */
package com.selvavia.shell.gamedetail.presenter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavia.core.extension.articles
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameDetailArticleBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailArticleAdapter
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailArticleItem

class GameDetailArticlePresenter(
    private val fragment: Fragment,
    private val listener: GameDetailArticleAdapter.GameDetailArticleListener,
    private val gameDetailClickListener: GameDetailSubDetailAdapter.GameDetailClickListener
) : RecycleViewPresenter<ItemGameDetailArticleBinding, GameDetailArticleItem>() {
    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailArticleItem,
        vb: ItemGameDetailArticleBinding
    ) {
        // Setup runs only while the list has no adapter. The articles are submitted and the more
        // button is wired on the first bind of this view only, and later binds of the same view
        // change nothing, even for a different item.
        if (vb.rvArticles.adapter == null) {
            // The list is nested, so it never scrolls vertically on its own
            vb.rvArticles.layoutManager = object : LinearLayoutManager(vb.root.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val adapter = GameDetailArticleAdapter(false, fragment, listener)
            vb.rvArticles.adapter = adapter
            adapter.submitList(data.game.articles)
            vb.tvMore.setOnClickListener {
                gameDetailClickListener.viewMoreArticles()
            }
        }
    }

    override val isBindRightNow = true

    override fun isPresenterData(data: GameDetailArticleItem): Boolean {
        return true
    }
}
