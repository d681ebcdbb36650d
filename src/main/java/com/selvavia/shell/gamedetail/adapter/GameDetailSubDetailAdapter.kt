/*
 * Renders the game-detail sub-page as a list of BaseGameDetailData items, each drawn by one of the
 * presenters registered at construction. The three notify methods patch only the first
 * GameDetailHighlightCommentsItem: they wrap a copied Game in a new item and submit a new list.
 * The diff callback then compares the wrapped games to find the changed row. User actions from the
 * rows flow back through the shared GameDetailClickListener, and no end-of-list footer is shown
 * because containsFooter returns false.
 */
package com.selvavia.shell.gamedetail.adapter

import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.paging.ListAdapter
import com.selvavia.core.extension.addComment
import com.selvavia.core.extension.comments
import com.selvavia.core.extension.removeComment
import com.selvavia.core.widget.recycleview.CommonListAdapter
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GameCustomColumn
import com.selvavia.shell.gamedetail.data.BaseGameDetailData
import com.selvavia.shell.gamedetail.data.GameDetailHighlightCommentsItem
import com.selvavia.shell.gamedetail.presenter.FriendlyHipsPresenter
import com.selvavia.shell.gamedetail.presenter.GameCustomColumnPresenter
import com.selvavia.shell.gamedetail.presenter.GameDescPresenter
import com.selvavia.shell.gamedetail.presenter.GameDetailArticlePresenter
import com.selvavia.shell.gamedetail.presenter.GameDetailHighlightCommentPresenter
import com.selvavia.shell.gamedetail.presenter.GameInfoPresenter
import com.selvavia.shell.gamedetail.presenter.GameSpaceTagPresenter
import com.selvavia.shell.gamedetail.presenter.GiftPackPresenter
import com.selvavia.shell.gamedetail.presenter.UpdateInfoPresenter

class GameDetailSubDetailAdapter(
    clickListener: GameDetailClickListener,
    articleListener: GameDetailArticleAdapter.GameDetailArticleListener,
    toolbarRect: Rect,
    recyclerView: RecyclerView,
    fragment: Fragment,
) : CommonListAdapter<BaseGameDetailData>(
    AsyncDifferConfig.Builder(GameDetailSubDetailAdapter.GameDetailSubDetailDiffCallback()).build()
) {

    /**
     * The same clickListener is handed to seven presenters. toolbarRect and recyclerView go only
     * to GameDescPresenter, and fragment goes to the tag and article presenters.
     */
    init {
        addItemPresenter(GiftPackPresenter(clickListener))
        addItemPresenter(FriendlyHipsPresenter(clickListener))
        addItemPresenter(UpdateInfoPresenter(clickListener))
        addItemPresenter(GameSpaceTagPresenter(fragment))
        addItemPresenter(GameDescPresenter(clickListener, toolbarRect, recyclerView))
        addItemPresenter(GameInfoPresenter())
        addItemPresenter(GameDetailHighlightCommentPresenter(clickListener))
        addItemPresenter(GameCustomColumnPresenter(clickListener))
        addItemPresenter(GameDetailArticlePresenter(fragment, articleListener, clickListener))
    }

    /**
     * Adds a comment to the highlighted comments only while fewer than two are held. With one
     * comment, the copy gains the new one and the list is resubmitted; with two, nothing is
     * submitted. Only the first highlight item is touched, and if there is none the call does
     * nothing.
     */
    fun notifyCommentsChanged(gameComment: GameComment) {
        // Work on a copy so the list being displayed is not changed before the new one is
        // submitted.
        val list = ArrayList(currentList)
        val index = list.indexOfFirst {
            it is GameDetailHighlightCommentsItem
        }
        if (index != -1) {
            val item = list[index] as GameDetailHighlightCommentsItem
            val game = item.game
            if (game.comments.size < 2) {
                val copy = game.copy()
                copy.addComment(gameComment)
                list[index] = GameDetailHighlightCommentsItem(copy)
                this.submitList(list)
            }
        }
    }

    /**
     * Unlike notifyCommentsChanged, removal has no count check. It resubmits whenever a highlight
     * item exists, even if gameComment was not among its comments.
     */
    fun notifyCommentsRemoved(gameComment: GameComment) {
        val index = this.currentList.indexOfFirst {
            it is GameDetailHighlightCommentsItem
        }
        if (index != -1) {
            val item = this.currentList[index] as GameDetailHighlightCommentsItem
            val game = item.game
            val newGame = game.copy()
            newGame.removeComment(gameComment)
            val newList = ArrayList(this.currentList)
            newList[index] = GameDetailHighlightCommentsItem(newGame)
            this.submitList(newList)
        }
    }

    /**
     * Replaces the comment whose id matches gameComment.id with the new object. If no id matches,
     * the game is still copied with an unchanged comment list and resubmitted.
     */
    fun notifyVoteChanged(gameComment: GameComment) {
        val list = ArrayList(currentList)
        val index = list.indexOfFirst {
            it is GameDetailHighlightCommentsItem
        }
        if (index != -1) {
            val item = list[index] as GameDetailHighlightCommentsItem
            val game = item.game
            // A fresh list is passed to copy, so replacing the comment does not touch the list
            // held by the displayed game.
            val curComments = ArrayList(game.comments)
            val commentIndex = curComments.indexOfFirst { it.id == gameComment.id }
            if (commentIndex > -1) {
                curComments[commentIndex] = gameComment
            }
            val copyGame = game.copy(_comments = curComments)
            list[index] = GameDetailHighlightCommentsItem(copyGame)
            submitList(list)
        }
    }

    /**
     * Actions the presenters report to the host, such as logging in, voting on or opening
     * comments, and opening dialogs, columns or gift-pack pages.
     */
    interface GameDetailClickListener {
        fun login()

        fun doComment()

        fun voteComment(gameComment: GameComment, isVoted: Boolean)

        fun dislikeComment(gameComment: GameComment, dislike: Boolean)

        fun viewCommentDetail(gameComment: GameComment, replyNow: Boolean)

        fun viewAllComments()

        fun viewMoreArticles()

        fun showGameUpdateInfoDialog(game: Game)

        fun navigateGameGiftPacksPage(pageId: String)

        fun showGameMoreDialogWithReminder(game: Game)

        fun showGameMoreDialogWithDescription(game: Game)

        fun viewAllCustomColumnContent(column: GameCustomColumn)
    }

    /**
     * Every read builds a new handler with a fixed footer text and a click that does nothing, and
     * any assigned handler is discarded.
     */
    override var reachTheEndHandler: ListAdapter.ReachTheEndHandler?
        get() = object : ListAdapter.ReachTheEndHandler {
            override fun provideFooterWhenReachTheEnd(): String {
                return "没有更多内容了哦~"
            }

            override fun onFooterClickWhenReachTheEnd() {
            }
        }

        set(handler) {}

    override fun containsFooter(): Boolean {
        return false
    }

    /**
     * Any old and new item count as the same item, so whether a row is rebound depends only on
     * areContentsTheSame, which compares the wrapped Game with ==.
     */
    private class GameDetailSubDetailDiffCallback : DiffUtil.ItemCallback<BaseGameDetailData>() {
        override fun areItemsTheSame(
            oldItem: BaseGameDetailData,
            newItem: BaseGameDetailData,
        ): Boolean {
            return true
        }

        override fun areContentsTheSame(
            oldItem: BaseGameDetailData,
            newItem: BaseGameDetailData,
        ): Boolean {
            return oldItem.game == newItem.game
        }
    }
}
