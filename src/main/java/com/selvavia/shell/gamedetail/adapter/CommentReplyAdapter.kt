/*
 * Shows one game comment as a header row followed by its replies in a RecyclerView. Items of type
 * GameDetailCommentItem get view type 2 and a read-only header holder; every other item gets type
 * 4 and a reply holder with collapsible text, a like toggle and a delete button. Reply rows change
 * only the reply's like count and like flag themselves. Expansion, likes, deletion and login
 * requests are passed to the ReplyEventListener given to the constructor. notifyReplyChanged
 * redraws a reply's row after its data changes.
 */
package com.selvavia.shell.gamedetail.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.showAsCircle
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.lg.common.extensions.visibleIf
import com.lg.common.paging.ListAdapter
import com.selvavia.App
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.widget.EllipsizeTextView
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.R
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.databinding.ItemCommentDetailBinding
import com.selvavia.shell.databinding.ItemCommentReplyBinding
import com.selvavia.shell.gamedetail.data.BaseGameCommentData
import com.selvavia.shell.gamedetail.data.GameCommentReplyItem
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem
import com.selvavia.shell.gamedetail.data.ReplyContentState

class CommentReplyAdapter(
    private val eventListener: ReplyEventListener,
) : ListAdapterV2<BaseGameCommentData>(CommentReplyDiffCallback()) {

    companion object {
        /**
         * Line limit passed to EllipsizeTextView.initParam for every reply's text.
         */
        private const val MAX_LINES = 4
        private const val DATE_SUFFIX = "-"
        /**
         * Pixel cap on the height of collapsed reply text, converted once from 90dp when the
         * companion is first used.
         */
        private val TEXT_HOLDER_MAX_HEIGHT = dip2px(90f)
    }

    /**
     * Gives an empty footer text and ignores clicks on the footer when the list reaches its end.
     */
    override var reachTheEndHandler: ListAdapter.ReachTheEndHandler? =
        object : ListAdapter.ReachTheEndHandler {

            override fun provideFooterWhenReachTheEnd(): String = ""

            override fun onFooterClickWhenReachTheEnd() {}
        }

    class CommentReplyDiffCallback : DiffUtil.ItemCallback<BaseGameCommentData>() {


        /**
         * Any two items with the same view type count as the same item, so a header matches any
         * header and a reply matches any reply. areContentsTheSame then decides whether that row
         * is rebound.
         */
        override fun areItemsTheSame(
            oldItem: BaseGameCommentData, newItem: BaseGameCommentData
        ): Boolean {
            return oldItem.viewType == newItem.viewType
        }

        /**
         * A mix of item types, or any type other than these two, always counts as changed.
         */
        override fun areContentsTheSame(
            oldItem: BaseGameCommentData, newItem: BaseGameCommentData
        ): Boolean {
            if (oldItem is GameDetailCommentItem && newItem is GameDetailCommentItem) {
                return oldItem.isFirst == newItem.isFirst && oldItem.comment == newItem.comment
            }
            if (oldItem is GameCommentReplyItem && newItem is GameCommentReplyItem) {
                // ellipseText is part of the comparison, so changing only the expand state still
                // rebinds the row.
                return oldItem.reply == newItem.reply &&
                        oldItem.isSelf == newItem.isSelf &&
                        oldItem.ellipseText == newItem.ellipseText
            }
            return false
        }
    }

    abstract class BaseReplyItemVH(root: View) : RecyclerView.ViewHolder(root) {
        abstract fun onBind(item: BaseGameCommentData, position: Int)
    }

    /**
     * Callbacks for user actions in reply rows. The adapter itself stores none of these changes
     * apart from the like count and flag.
     */
    interface ReplyEventListener {
        fun onTextEllipseChanged(reply: GameComment.ReplyDetail, ellipse: Boolean)
        fun onReplyLikeChanged(reply: GameComment.ReplyDetail, isLike: Boolean)
        fun onDeleteReply(reply: GameComment.ReplyDetail)
        fun onLogin()
    }

    /**
     * Type 2 builds the header holder and any other value builds a reply holder, so this must stay
     * in step with getItemViewType.
     */
    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            ItemCommentDetailVH(
                ItemCommentDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemReplyDetailVH(
                eventListener,
                ItemCommentReplyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returns 2 only for GameDetailCommentItem and 4 for everything else.
     */
    override fun getItemViewType(item: BaseGameCommentData): Int {
        return if (item is GameDetailCommentItem) {
            2
        } else {
            4
        }
    }

    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder, item: BaseGameCommentData, position: Int
    ) {
        // Only BaseReplyItemVH holders are bound here. A holder of any other kind is left
        // unchanged.
        if (holder is BaseReplyItemVH) holder.onBind(item, position)
    }

    class ItemCommentDetailVH(var binding: ItemCommentDetailBinding) :
        BaseReplyItemVH(binding.root) {

        override fun onBind(item: BaseGameCommentData, position: Int) {
            // Assumes only header items reach this holder. A null comment throws at the !! on the
            // next line.
            val data = item as GameDetailCommentItem
            val comment = data.comment!!
            // show user
            binding.ivAvatar.showAsCircle(comment.user?.icon, R.drawable.ic_avatar_placeholder)
            comment.user?.name?.let {
                binding.tvUserName.text = it
            }

            // show star
            comment.star?.toInt()?.let {
                binding.ratingBar.setProgressWithInvalidate(it)
            }
            // show date
            comment.time?.update?.toLong()?.let {
                val secondSpaceSymbol = DATE_SUFFIX
                // Unlike reply rows, this call passes an empty string, DATE_SUFFIX and "-" to
                // getTimeDiff instead of its defaults.
                binding.tvDate.text =
                    GameDetailCommentsAdapter.getTimeDiff(it, "", secondSpaceSymbol, "-")
            }
            binding.tvComment.text = comment.content
            // show phone
            binding.tvPhone.text =
                if (comment.device?.model.isNullOrBlank()) R.string.un_know_device.toResString()
                else comment.device?.model
            // show ip address
            binding.tvIp.text = comment.device?.region ?: ""
            // The count label shows only for a positive count and the empty label only for exactly
            // zero, so a negative count hides both.
            binding.tvReplyCount.visibleIf(comment.replyCount > 0)
            binding.tvReplyCount.text = comment.replyCount.toString()
            binding.tvEmpty.visibleIf(comment.replyCount == 0)
            // android sdk version
            binding.tvAndroidVersion.text =
                if (comment.device?.androidVersion.isNullOrBlank()) R.string.un_know.toResString()
                else App.app.getString(R.string.android_version, comment.device?.androidVersion)
        }
    }

    class ItemReplyDetailVH(
        private val eventListener: ReplyEventListener,
        var binding: ItemCommentReplyBinding
    ) :
        BaseReplyItemVH(binding.root) {

        override fun onBind(item: BaseGameCommentData, position: Int) {
            val data = item as GameCommentReplyItem
            // A null reply stops binding here, and none of the row's views are set.
            val reply = data.reply ?: return
            val llContent = binding.llContent
            // show divider
            binding.divider.visibleIf(position >= 2)
            // show user
            llContent.ivAvatar.showAsCircle(reply.user?.icon, R.drawable.ic_avatar_placeholder)
            reply.user?.name?.let {
                llContent.tvUserName.text = it
            }
            // show date
            reply.time?.update?.toLong()?.let {
                llContent.tvDate.text = GameDetailCommentsAdapter.getTimeDiff(it)
            }
            // show ip address
            llContent.tvIp.text = reply.device?.region ?: ""
            llContent.tvSdkVersion.text =
                if (reply.device?.androidVersion.isNullOrBlank()) R.string.un_know.toResString()
                else App.app.getString(
                    R.string.android_version,
                    reply.device?.androidVersion
                )

            // show comment text
            val ellipse = data.ellipseText == ReplyContentState.EXPAND
            // Expanded text has no height limit (Int.MAX_VALUE). Collapsed text is capped at
            // TEXT_HOLDER_MAX_HEIGHT.
            llContent.tvContent.maxHeight =
                if (ellipse) Int.MAX_VALUE else TEXT_HOLDER_MAX_HEIGHT
            llContent.tvContent.initParam(
                MAX_LINES,
                App.app.getString(R.string.expand)
            )
            // listener for ellipse
            llContent.tvContent.setOnClickListener {
                // A tap is reported only while the toggle label is visible. The listener gets true
                // when the row is expanded at the time of the tap.
                if (llContent.tvAllComment.isVisible) {
                    eventListener.onTextEllipseChanged(
                        reply,
                        data.ellipseText == ReplyContentState.EXPAND
                    )
                }
            }
            // setEnable gets true only in the collapsed state.
            llContent.tvContent.setEnable(data.ellipseText != ReplyContentState.EXPAND)
            // When collapsed, the label starts hidden and appears only once the ellipsis callback
            // below fires.
            llContent.tvAllComment.visibleIf(data.ellipseText == ReplyContentState.EXPAND)
            llContent.tvAllComment.text =
                if (data.ellipseText == ReplyContentState.EXPAND) {
                    R.string.fold.toResString()
                } else R.string.expand.toResString()
            llContent.tvContent.setEllipsisListener(object : EllipsizeTextView.EllipsisListener {
                override fun ellipsis() {
                    llContent.tvAllComment.isVisible = true
                }
            })
            // Expanded text gets a two-character suffix coloured by a span covering exactly those
            // two characters. For 10 characters of content the span covers 10 to 12.
            val ellipseTxt = if (data.ellipseText == ReplyContentState.EXPAND) {
                val spanText =
                    SpannableStringBuilder("${reply.content}收起")
                spanText.setSpan(
                    ForegroundColorSpan(
                        R.color.white.toColor(App.app)
                    ),
                    reply.content.length,
                    reply.content.length + 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanText
            } else {
                reply.content
            }
            llContent.tvContent.text = ellipseTxt
            // show device
            reply.device?.model?.let {
                llContent.tvDevice.text = it
            }

            // show like
            val likeCallBack = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                if (TokenRepository.isUserLogin()) {
                    // Does nothing when the stored like flag already equals the new checked state,
                    // so the count changes once per real toggle.
                    if (reply.me?.like == isChecked) return@OnCheckedChangeListener
                    // Checking adds one (3 becomes 4). Unchecking takes one away but never goes
                    // below zero, so 0 stays 0.
                    reply.like = if (isChecked) {
                        reply.like + 1
                    } else if (reply.like > 0) {
                        reply.like - 1
                    } else 0
                    reply.me?.like = isChecked
                    // A count of zero shows an empty label instead of "0".
                    llContent.cbLike.text = if (reply.like == 0) "" else reply.like.toString()
                    llContent.cbLike.isChecked = isChecked
                    eventListener.onReplyLikeChanged(reply, isChecked)
                } else {
                    // A user who is not logged in gets the checkbox reverted and a login request.
                    // The count and flag stay as they were.
                    llContent.cbLike.isChecked = !isChecked
                    eventListener.onLogin()
                }
            }
            // The old listener is removed before setting the checked state, so rebinding a
            // recycled row cannot fire the previous reply's callback and change its count.
            llContent.cbLike.setOnCheckedChangeListener(null)
            llContent.cbLike.isChecked = reply.me?.like ?: false
            llContent.cbLike.setOnCheckedChangeListener(likeCallBack)
            llContent.cbLike.text = reply.like.toString()
            // Replaces the text set on the line above: a count of zero shows as an empty label.
            llContent.cbLike.text = if (reply.like == 0) "" else reply.like.toString()
            // show delete
            llContent.tvDelete.visibleIf(data.isSelf)
            // Deletion is only forwarded to the listener. The row stays in the list until the list
            // itself changes.
            llContent.tvDelete.setOnClickListener {
                eventListener.onDeleteReply(reply)
            }
        }
    }

    /**
     * Finds the first reply row whose reply id matches and redraws only that row. If no row
     * matches, every row from 0 to the list size is redrawn. For example, an id at index 3 redraws
     * row 3, and a missing id redraws them all.
     */
    fun notifyReplyChanged(reply: GameComment.ReplyDetail) {
        currentList.indexOfFirst {
            (it is GameCommentReplyItem) && it.reply?.id == reply.id
        }.apply {
            if (this >= 0) {
                notifyItemChanged(this)
            } else {
                notifyItemRangeChanged(0, currentList.size)
            }
        }
    }

}
