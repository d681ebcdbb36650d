/*
 * Renders the highlighted-comments section of the game detail list in one of two states. If the
 * game has comments, it shows up to two of them, each inflated as its own row, plus a view-all
 * link. If not, it shows an empty state whose prompt invites the first comment. Every tap on a
 * row, link or prompt is forwarded to the click listener passed to the constructor, so this class
 * only draws and wires views.
 */
package com.selvavia.shell.gamedetail.presenter

import android.view.LayoutInflater

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.selvavia.core.extension.comments
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameCommentBinding
import com.selvavia.shell.databinding.ItemGameDetailHighlightCommentsBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailCommentsAdapter
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailHighlightCommentsItem

class GameDetailHighlightCommentPresenter(
    private val clickListener: GameDetailSubDetailAdapter.GameDetailClickListener
) : RecycleViewPresenter<ItemGameDetailHighlightCommentsBinding, GameDetailHighlightCommentsItem>() {

    override val isBindRightNow: Boolean = true

    /**
     * Returns true for every item of this type, so no item is filtered out here.
     */
    override fun isPresenterData(data: GameDetailHighlightCommentsItem): Boolean = true

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailHighlightCommentsItem,
        vb: ItemGameDetailHighlightCommentsBinding
    ) {
        val hasComment = data.game.comments.isNotEmpty()
        // Each bind adds new rows, so without this clear a repeated bind would stack its rows on
        // top of those from earlier binds.
        vb.llCommentContainer.removeAllViews()
        if (hasComment) {
            // Both groups are set in each branch, so a view last shown in the other state still
            // displays correctly.
            vb.gNoComment.isGone = true
            vb.gHasComment.isVisible = true
            val inflater = LayoutInflater.from(vb.root.context)
            // Only the first two comments are shown; with five comments, the remaining three are
            // reached only through the view-all link.
            data.game.comments
                .take(2)
                .forEach {
                    // Passing the container as parent with attachToRoot false lets the layout
                    // params resolve, and the row is attached later by addView.
                    val commentItemBinding = ItemGameCommentBinding.inflate(
                        inflater,
                        vb.llCommentContainer, false
                    )
                    // Each of the four callbacks passes its arguments unchanged to the matching
                    // listener method.
                    GameDetailCommentsAdapter.fillComment(
                        it,
                        commentItemBinding.includeComment,
                        emptyList(),
                        { comment, isCanceled ->
                            clickListener.voteComment(comment, isCanceled)
                        },
                        { comment, isCanceled ->
                            clickListener.dislikeComment(comment, isCanceled)
                        },
                        { comment, isCanceled ->
                            clickListener.viewCommentDetail(comment, isCanceled)
                        },
                        {
                            clickListener.login()
                        }
                    )
                    vb.llCommentContainer.addView(commentItemBinding.root)
                }
            vb.tvViewAll.setOnClickListener {
                clickListener.viewAllComments()
            }
        } else {
            vb.gNoComment.isVisible = true
            vb.gHasComment.isGone = true
            vb.tvFirstComment.setOnClickListener {
                clickListener.doComment()
            }
        }
    }
}
