/*
 * Binds the comment section of a game detail screen in a RecyclerView: an optional own-comment
 * row, ordinary comment rows with a sort header, a load-failure row and a paging footer. Each
 * submitted list decides whether the footer exists, getItemCount adds a slot for it, and a scroll
 * listener asks for more data once the footer is visible and scrolling has stopped. Every view
 * holder hands row filling to the shared fillComment helper. That helper does a full bind for an
 * empty payload list, and for payload binds refreshes only the reply, device-version and vote
 * state. User actions such as votes, sorting, rating and retry go out through
 * GameDetailCommentListener, and the host sends results back with notifyVoteChanged,
 * resetRatingBar and updateFooterStates.
 */
package com.selvavia.shell.gamedetail.adapter

import android.graphics.Rect
import android.graphics.Typeface.BOLD
import android.os.Build
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lg.common.extensions.showAsCircle
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.lg.common.extensions.visibleIf
import com.lg.common.paging.ListAdapter.FooterStatus
import com.lg.common.paging.ListAdapter.ReachTheEndHandler
import com.selvavia.App
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.extension.dpI
import com.selvavia.core.widget.EllipsizeTextView
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.R
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.databinding.LayoutGameDetailCommentBinding
import com.selvavia.shell.databinding.RecyclerGameDetailCommentBinding
import com.selvavia.shell.databinding.RecyclerGameDetailLoadCommentsFailureBinding
import com.selvavia.shell.databinding.RecyclerGameDetailMyCommentBinding
import com.selvavia.shell.gamedetail.data.BaseGameCommentData
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem
import com.selvavia.shell.gamedetail.data.GameDetailMyCommentItem
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * Keeps hasFooter as its own switch: submitList can only turn it off and updateFooterStates only
 * turns it on, while the listener passed in receives every row event as well as paging requests.
 */
class GameDetailCommentsAdapter(
    val eventListener: GameDetailCommentListener
) :
    ListAdapterV2<BaseGameCommentData>(GameDetailCommentsDiffCallback()) {

    companion object {
        const val INVALID_COMMENT_ITEM_POSITION = -1
        /**
         * resetRatingBar notifies this fixed index, so it relies on the own-comment item sitting
         * first in the list.
         */
        const val MY_COMMENT_ITEM_POSITION = 0
        /**
         * Payload strings passed to notifyItemChanged; any non-empty payload list makes
         * fillComment and MyCommentViewHolder skip the full bind, whichever string it holds.
         */
        const val PAYLOADS_RESET_RATTING_BAR = "payloads_reset_ratting_bar"
        const val PAYLOADS_VOTE_CHANGED = "payloads_vote_changed"

        /**
         * Default suffixes for getTimeDiff's dated formats, placed after the year, month and day
         * numbers.
         */
        private const val DEFAULT_DAY_SUFFIX = "日"
        private const val DEFAULT_MONTH_SUFFIX = "月"
        private const val DEFAULT_YEAR_SUFFIX = "年"

        /**
         * 将数据填充到用于显示评论条目布局中
         */
        fun fillComment(
            comment: GameComment,
            itemBinding: LayoutGameDetailCommentBinding,
            payloads: List<Any>,
            voteComment: (gameComment: GameComment, isVoted: Boolean) -> Unit,
            dislikeComment: (gameComment: GameComment, dislike: Boolean) -> Unit,
            viewCommentDetail: (gameComment: GameComment, replyNow: Boolean) -> Unit,
            login: () -> Unit,
        ) {

            // A zero count shows a space rather than 0, so the box keeps text but no number; a
            // null flag counts as not disliked.
            fun setDislike(dislike: Boolean?, dislikeCount: Int) {
                itemBinding.cbDislike.text = if (dislikeCount == 0) {
                    " "
                } else {
                    "$dislikeCount"
                }
                itemBinding.cbDislike.isChecked =
                    dislike ?: false
            }

            // Same as setDislike but for votes, with a null flag read as not voted.
            fun setVote(isVoted: Boolean?, voteCount: Int) {
                itemBinding.cbVote.text = if (voteCount == 0) {
                    "  "
                } else {
                    "$voteCount"
                }
                itemBinding.cbVote.isChecked =
                    isVoted ?: false

            }


            // As with CompoundButton, the checked state has already toggled when the click
            // listener runs, so the state read here is the one the user asked for. When logged in,
            // the change is applied to a copy of the comment and sent out through voteComment;
            // when logged out, the toggle is undone and login is requested.
            val voteClickListener = View.OnClickListener {
                val newCheckedState = itemBinding.cbVote.isChecked
                if (TokenRepository.isUserLogin()) {
                    val newData = comment.copy()
                    newData.setVote(newCheckedState)
                    voteComment(newData, newCheckedState)
                } else {
                    itemBinding.cbVote.isChecked = !newCheckedState
                    login()
                }
            }
            // Mirrors the vote listener for dislikes: it also leaves the bound comment untouched
            // and reverts the box when nobody is logged in.
            val dislikeClickListener = View.OnClickListener {
                val newCheckedState = itemBinding.cbDislike.isChecked
                if (TokenRepository.isUserLogin()) {
                    val newData = comment.copy()

                    newData.setDislike(newCheckedState)
                    dislikeComment(newData, newCheckedState)
                } else {
                    itemBinding.cbDislike.isChecked = !newCheckedState
                    login()
                }
            }

            // Drops any checked-change listeners left on recycled views, so setting isChecked
            // below fires no leftover callback; clicks are handled by the click listeners set at
            // the end.
            fun applyCheckboxState() {
                itemBinding.cbVote.setOnCheckedChangeListener(null)
                itemBinding.cbDislike.setOnCheckedChangeListener(null)
            }
            applyCheckboxState()

            // Full bind only: for payload binds such as PAYLOADS_VOTE_CHANGED, the avatar, name,
            // time, rating and text are left as they are and only the state below is refreshed.
            if (payloads.isEmpty()) {
                itemBinding.ivAvatar.showAsCircle(comment.user?.icon, R.drawable.ic_avatar_placeholder)
                comment.user?.name?.let {
                    itemBinding.tvUserName.text = it
                }
                comment.time?.update?.let {
                    itemBinding.tvPublishTime.text = getTimeDiff(it.toLong())
                }
                comment.star?.let {
                    itemBinding.ratingBar.setProgressWithInvalidate(it.toInt())
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    itemBinding.tvComment.justificationMode = JUSTIFICATION_MODE_INTER_WORD
                }

                // The full-comment hint starts hidden and is shown only when the ellipsizing text
                // view reports that it cut the text.
                itemBinding.tvAllComment.visibility = View.GONE
                itemBinding.tvComment.setEllipsisListener(object :
                    EllipsizeTextView.EllipsisListener {
                    override fun ellipsis() {
                        itemBinding.tvAllComment.visibility = View.VISIBLE
                    }
                })

                itemBinding.tvAlreadyEdit.visibleIf(comment.modified)
                itemBinding.tvComment.text = comment.content
                // Falls back to the unknown-device string when the model is null, empty or blank.
                itemBinding.tvPhone.text = comment.device?.model.let {
                    if (it.isNullOrBlank()) {
                        App.app.getString(R.string.un_know_device)
                    } else {
                        "${comment.device?.model}"
                    }
                }
                itemBinding.tvIp.text = comment.device?.region ?: ""
            }

            // The reply block is shown only when the reply preview has content; this runs on every
            // bind, with or without payloads.
            itemBinding.llReply.visibleIf(!comment.replyInfo?.content.isNullOrEmpty())

            // With no replies the label shows the reply resource string instead of 0.
            itemBinding.tvReply.text =
                if (comment.replyCount > 0) comment.replyCount.toString() else R.string.reply.toResString()
            itemBinding.tvReply.setOnClickListener {
                viewCommentDetail(comment, false)
            }

            itemBinding.tvAndroidVersion.text = comment.device?.androidVersion.let {
                if (it.isNullOrBlank()) {
                    R.string.un_know.toResString()
                } else {
                    App.app.getString(
                        R.string.android_version,
                        comment.device?.androidVersion
                    )
                }
            }

            // Example: name abc and content hi give abc：hi, and the bold span runs from 0 to 4,
            // covering the name and the full-width colon.
            comment.replyInfo?.let { review ->
                val replyContentString = buildString {
                    append(review.user?.name)
                    append("：")
                    append(review.content)
                }
                val userNameSpanString =
                    SpannableStringBuilder(replyContentString)
                userNameSpanString.setSpan(
                    StyleSpan(BOLD),
                    0,
                    review.user?.name.toString().length + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                itemBinding.tvReplyContent.text = userNameSpanString
                itemBinding.tvReplyCount.text =
                    String.format(R.string.all_count_reply.toResString(), comment.replyCount)
                itemBinding.llReply.setOnClickListener {
                    viewCommentDetail(comment, false)
                }
            }
            // Null me data leaves both boxes unchecked while the counts are still shown.
            comment.me.let { me ->
                val isVoted = me?.isVoted
                setVote(isVoted, comment.vote)

                val dislike = me?.dislike
                setDislike(dislike, comment.dislikeCount)
            }

            // Listeners are set again on every bind, with or without payloads, so they always
            // capture the comment currently bound.
            itemBinding.cbVote.setOnClickListener(voteClickListener)
            itemBinding.cbDislike.setOnClickListener(dislikeClickListener)
            itemBinding.tvComment.setOnClickListener {
                viewCommentDetail(comment, false)
            }
        }

        /**
         * Turns a Unix time in seconds into a relative label, with checks in this order: under one
         * minute gives the just-now string; under 60 minutes and under 24 hours give counts; any
         * change of calendar year gives a full year-month-day date; fewer than 3 days gives a day
         * count; anything else gives a month-day date. Example: a time 30 hours ago, across New
         * Year's Day, yields the full date rather than 1 day.
         */
        fun getTimeDiff(
            timeInSecond: Long,
            daySuffix: String = DEFAULT_DAY_SUFFIX,
            monSuffix: String = DEFAULT_MONTH_SUFFIX,
            yearSuffix: String = DEFAULT_YEAR_SUFFIX
        ): String {
            // Seconds are scaled to milliseconds for DateTime, read in the default time zone like
            // DateTime.now().
            val oldDate =
                DateTime(timeInSecond * 1000)
            val newDate =
                DateTime.now()
            if (Minutes.minutesBetween(oldDate, newDate).minutes == 0) {
                return App.app.getString(R.string.just)
            }
            if (Minutes.minutesBetween(oldDate, newDate).minutes < 60) {
                return App.app.getString(
                    R.string.minute_before,
                    Minutes.minutesBetween(oldDate, newDate).minutes
                )
            }

            if (Hours.hoursBetween(oldDate, newDate).hours < 24) {
                return App.app.getString(
                    R.string.hour_before,
                    Hours.hoursBetween(oldDate, newDate).hours
                )
            }

            // Checked before the day count, so a date in an earlier calendar year always shows its
            // year, even when it is only a day or two old.
            if (newDate.year > oldDate.year) {
                return App.app.getString(
                    R.string.more_than_one_year,
                    oldDate.year,
                    yearSuffix,
                    oldDate.monthOfYear,
                    monSuffix,
                    oldDate.dayOfMonth,
                    daySuffix
                )
            }

            // Reached only between 24 hours and 3 days within the same year; daysBetween counts
            // whole days, so 50 hours gives 2.
            if (Days.daysBetween(oldDate, newDate).days < 3) {
                return App.app.getString(
                    R.string.day_before,
                    Days.daysBetween(oldDate, newDate).days
                )
            }
            return App.app.getString(
                R.string.with_one_year,
                oldDate.monthOfYear,
                monSuffix,
                oldDate.dayOfMonth,
                daySuffix
            )
        }
    }

    /**
     * Whether a footer slot is counted; submitList clears it for lists judged empty, and only
     * updateFooterStates sets it again.
     */
    private var hasFooter = true

    private val onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Calls loadMore at most once per LOADING phase: the status switches to LOADING before
            // the callback, and both LOADING and REACH_THE_END return early until the host sets a
            // new status.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (footerStatus == FooterStatus.REACH_THE_END) return
                if (footerStatus == FooterStatus.LOADING) return
                if (containsFooter()) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The cast needs a LinearLayoutManager. With 10 rows plus a footer, itemCount
                    // is 11 and the footer is at 10, so the footer itself must be the last visible
                    // row and scrolling must be idle.
                    if (layoutManager.findLastVisibleItemPosition() > itemCount - 2
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        updateFooterStatus(FooterStatus.LOADING)
                        eventListener.loadMore()
                    }
                }
            }
        }

    /**
     * INITIAL is neither of the states the scroll listener skips, so the first idle scroll that
     * reaches the footer can request a load.
     */
    init {
        updateFooterStatus(FooterStatus.INITIAL)
    }

    /**
     * 通过第二条数据的评论是否为空来判定评论列表是否为空
     */
    private fun isCommentEmpty(data: List<BaseGameCommentData>): Boolean {
        // Index 0 is treated as the own-comment slot, so the first ordinary comment is read from
        // index 1; a list with fewer than two items also counts as empty.
        return data.getOrNull(1)?.comment == null
    }

    /**
     * The getter returns a new fixed handler each time and the setter ignores its argument, so the
     * end-of-list footer text and its no-op click cannot be replaced from outside.
     */
    override var reachTheEndHandler: ReachTheEndHandler?
        get() = object : ReachTheEndHandler {
            override fun provideFooterWhenReachTheEnd(): String {
                return "没有更多内容了哦~"
            }

            override fun onFooterClickWhenReachTheEnd() {
                // nothing to do
            }
        }
        set(handler) {
            // nothing to do
        }

    override fun containsFooter(): Boolean {
        return hasFooter
    }

    /**
     * The footer slot is added only when it is enabled and the list has items. Example: 5 items
     * with a footer give 6, and an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (containsFooter() && currentList.isNotEmpty()) {
            currentList.size + 1
        } else {
            currentList.size
        }
    }

    /**
     * Reads currentList directly; the footer position lies past its end and must not be passed
     * here.
     */
    override fun getItem(position: Int): BaseGameCommentData {
        return currentList[position]
    }

    override fun getItemViewType(item: BaseGameCommentData): Int {
        return item.viewType
    }

    /**
     * Rows are bound in the payload-aware onBindViewHolder below instead.
     */
    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder,
        item: BaseGameCommentData,
        position: Int
    ) {
        // do nothing, just for [ListAdapterV2]<[BaseGameCommentData]>
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The superclass binds first; after that only BaseCommentViewHolder holders get the item
        // and payloads, so any other holder is bound only by the superclass.
        super.onBindViewHolder(holder, position, payloads)
        when (holder) {
            is BaseCommentViewHolder -> {
                holder.onBind(getItem(position), position, payloads)
            }
        }
    }

    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 1 builds the own-comment row and 2 an ordinary comment row; every other value
        // falls back to the load-failure row.
        return when (viewType) {
            1 -> {
                val binding =
                    RecyclerGameDetailMyCommentBinding.inflate(layoutInflater, parent, false)
                MyCommentViewHolder(binding, eventListener)
            }
            2 -> {
                val binding = RecyclerGameDetailCommentBinding.inflate(layoutInflater, parent, false)
                CommentsViewHolder(binding, eventListener)
            }
            else -> {
                val binding =
                    RecyclerGameDetailLoadCommentsFailureBinding.inflate(layoutInflater, parent, false)
                LoadFailureViewHolder(binding, eventListener)
            }
        }
    }

    /**
     * 是否包含用户评论条目
     */
    fun hasUserComment(): Boolean {
        // True when any row, own or ordinary, carries a comment.
        return currentList.any { it.comment != null }
    }

    /**
     * Replaces the comment on every row with the same id, not only the first one, and notifies
     * each with PAYLOADS_VOTE_CHANGED so fillComment refreshes only the vote and reply state.
     */
    fun notifyVoteChanged(gameComment: GameComment) {
        currentList.forEachIndexed { position, gameDetailCommentItem ->
            if (gameDetailCommentItem.comment?.id == gameComment.id) {
                gameDetailCommentItem.comment = gameComment
                notifyItemChanged(position, PAYLOADS_VOTE_CHANGED)
            }
        }
    }

    fun resetRatingBar() {
        // Notifies position 0 whatever index the own-comment item actually has; the payload makes
        // MyCommentViewHolder skip setup and only reset the bar.
        currentList.find { it is GameDetailMyCommentItem }?.let {
            notifyItemChanged(MY_COMMENT_ITEM_POSITION, PAYLOADS_RESET_RATTING_BAR)
        }
    }

    override fun submitList(list: List<BaseGameCommentData>) {
        // Only clears the footer flag; a non-empty list keeps the previous value, which
        // updateFooterStates restores.
        if (isCommentEmpty(list)) hasFooter = false
        super.submitList(list)
    }

    fun updateFooterStates(footerStatus: FooterStatus) {
        // Turns the footer back on before updating, undoing a clear made by an earlier empty
        // submitList.
        hasFooter = true
        updateFooterStatus(footerStatus)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Added on attach and removed on detach, so the scroll listener is tied to the
        // RecyclerView currently using the adapter.
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(onScrollListener)
    }


    /**
     * 按条目类型判断是否为同一条目，按评论内容及排序状态判断内容是否相同
     */
    class GameDetailCommentsDiffCallback :
        DiffUtil.ItemCallback<BaseGameCommentData>() {

        override fun areItemsTheSame(
            oldItem: BaseGameCommentData,
            newItem: BaseGameCommentData
        ): Boolean {
            // Matches by view type alone, so any two rows of the same type count as the same item,
            // and differences surface only through areContentsTheSame as change updates.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(
            oldItem: BaseGameCommentData,
            newItem: BaseGameCommentData
        ): Boolean {
            // Pairs of any other kind, such as load-failure rows, never compare equal in content
            // and are rebound on every submit.
            return if (oldItem is GameDetailMyCommentItem && newItem is GameDetailMyCommentItem) {
                oldItem.comment == newItem.comment
            } else if (oldItem is GameDetailCommentItem && newItem is GameDetailCommentItem) {
                oldItem.isFirst == newItem.isFirst
                        && oldItem.comment == newItem.comment
                        && oldItem.defaultSort == newItem.defaultSort
            } else {
                false
            }

        }
    }

    interface GameDetailCommentListener {

        /**
         * 提交评分
         *
         * @param progress 评分值
         */
        fun makeRating(progress: Int)

        /**
         * 点击【我】的评论的更多按钮
         */
        fun more(gameComment: GameComment)

        /**
         * 加载更多
         */
        fun loadMore()

        /**
         * 点赞或取消点赞某条评论
         */
        fun voteComment(gameComment: GameComment, isVoted: Boolean)

        /**
         * 点踩或取消点踩某条评论
         */
        fun dislikeComment(comment: GameComment, dislike: Boolean)

        /**
         * 在评论列表点击【回复】、【回复内容】或者【评论正文】进行的操作
         *
         * @param replyNow 进入详情页后，是否直接弹起回复框
         */
        fun viewCommentDetail(gameComment: GameComment, replyNow: Boolean)

        /**
         * Called by the retry button of the load-failure row.
         */
        fun reloadComment()

        /**
         * 登陆
         */
        fun login()

        /**
         * 评论排序规则变化
         *
         * @param defaultSort 是否是默认排序规则
         */
        fun onSortChanged(defaultSort: Boolean)
    }

    abstract class BaseCommentViewHolder(
        binding: ViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Payloads default to empty, which fillComment treats as a full bind.
         */
        abstract fun onBind(item: BaseGameCommentData, position: Int, payloads: MutableList<Any> = mutableListOf())
    }

    /**
     * 【我】的评论条目ViewHolder，主要是针对在没有评论内容时需要提示用户填写评论的评分信息，以及评论内容问题。 目前业务上规定【我】的评论条目只能存在当前列表中的第一个位置，position
     * = 0。
     */
    class MyCommentViewHolder(
        private val binding: RecyclerGameDetailMyCommentBinding,
        private val listener: GameDetailCommentListener
    ) : BaseCommentViewHolder(binding) {

        companion object {

            /**
             * The rating bar is set back to this value on every bind, so a rating tapped in the
             * no-comment prompt does not stay on screen.
             */
            private const val RATING_BAR_INIT_POSITION = 0
        }

        override fun onBind(item: BaseGameCommentData, position: Int, payloads: MutableList<Any>) {
            val myComment = item.comment
            // With an own comment, the rating prompt is hidden and the comment is drawn by the
            // shared helper; the more button passes that comment to the listener.
            if (myComment != null) {
                binding.includeComment.root.visibility = View.VISIBLE
                binding.cLNoComment.visibility = View.GONE
                // 重置评分为初始状态
                binding.customRatingBar.setProgressWithInvalidate(RATING_BAR_INIT_POSITION)
                binding.ivMore.visibility = View.VISIBLE
                binding.ivMore.setOnClickListener {
                    listener.more(myComment)
                }

                fillComment(myComment, binding.includeComment,
                    payloads,
                    voteComment = listener::voteComment,
                    dislikeComment = listener::dislikeComment,
                    viewCommentDetail = listener::viewCommentDetail,
                    login = listener::login)
            } else {
                // Without a comment, the prompt is set up only on full binds; payload binds such
                // as PAYLOADS_RESET_RATTING_BAR only clear the bar below.
                if (payloads.isEmpty()) {
                    // The avatar comes from the current profile value and falls back to the
                    // placeholder when it is null.
                    val myIcon = ProfileRepository.get().value?.icon
                    binding.ivNoCommentAvatar.showAsCircle(myIcon, R.drawable.ic_avatar_placeholder)
                    binding.includeComment.root.visibility = View.GONE
                    binding.ivMore.visibility = View.GONE
                    binding.cLNoComment.visibility = View.VISIBLE
                    binding.customRatingBar.setOnClickListener {
                    }
                    binding.customRatingBar.setOnClickProgressListener {
                        listener.makeRating(it)
                    }
                }
                // 重置评分为初始状态
                binding.customRatingBar.setProgressWithInvalidate(RATING_BAR_INIT_POSITION)
            }
        }
    }

    /**
     * 评论条目ViewHolder，主要是为了适配中间部分紧跟着另外一个UI块的包括【默认最热】、【最新评论】这一大块的情况。同时，不一定所有评论内容都是属于当前用户【我】的，因此该ViewHolder将评论列表内容也包含在内了
     */
    class CommentsViewHolder(
        private val binding: RecyclerGameDetailCommentBinding,
        private val listener: GameDetailCommentListener
    ) : BaseCommentViewHolder(
        binding
    ) {

        /**
         * Exactly one sort label gets the theme color: the default label when defaultSort is true,
         * the latest label otherwise.
         */
        private fun setSortType(commentItem: GameDetailCommentItem) {
            binding.tvDefaultSort.setTextColor(
                (
                    if (commentItem.defaultSort) {
                        R.color.sdg_text_theme
                    } else {
                        R.color.sdg_text_subtitle_desc_new
                    }
                ).toColor(App.app)
            )
            binding.tvLatestSort.setTextColor(
                (
                    if (commentItem.defaultSort) {
                        R.color.sdg_text_subtitle_desc_new
                    } else {
                        R.color.sdg_text_theme
                    }
                ).toColor(App.app)
            )
        }

        /**
         * 判断当前评论的一部分是否能在开放区域（屏幕的一部分）显示出来
         */
        fun isVisibleOnScreen(): Boolean {
            // Counts as visible when the top of the card's on-screen rect lies above the display
            // height minus 57 dp.
            val screenHeight = itemView.context.resources.displayMetrics.heightPixels - 57.dpI
            val rect = Rect()
            binding.cvCommentContainer.getGlobalVisibleRect(rect)
            return rect.top < screenHeight
        }

        override fun onBind(item: BaseGameCommentData, position: Int, payloads: MutableList<Any>) {
            // A row with no comment shows the empty text instead of the card, and the sort header
            // below still applies.
            val latestComment = item.comment

            if (latestComment != null) {
                binding.cvCommentContainer.visibility = View.VISIBLE
                binding.tvNoComment.visibility = View.GONE
                fillComment(
                    latestComment, binding.includeComment,
                    payloads,
                    voteComment = listener::voteComment,
                    dislikeComment = listener::dislikeComment,
                    viewCommentDetail = listener::viewCommentDetail,
                    login = listener::login)
            } else {
                binding.cvCommentContainer.visibility = View.GONE
                binding.tvNoComment.visibility = View.VISIBLE
            }
            // The header with the sort labels appears only on the first comment row. Both labels
            // only report the chosen rule to the listener, so their colors change only when a new
            // item with a different defaultSort is bound.
            if (item is GameDetailCommentItem) {
                binding.llTitle.visibleIf(item.isFirst)
                setSortType(item)
                binding.tvDefaultSort.setOnClickListener {
                    listener.onSortChanged(true)
                }
                binding.tvLatestSort.setOnClickListener {
                    listener.onSortChanged(false)
                }
            }
        }
    }

    class LoadFailureViewHolder(
        private val binding: RecyclerGameDetailLoadCommentsFailureBinding,
        private val listener: GameDetailCommentListener
    ) : BaseCommentViewHolder(binding) {

        override fun onBind(
            item: BaseGameCommentData,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The error layout is made visible on every bind, and its button asks the listener to
            // reload the comments.
            binding.layoutError.root.visibility = View.VISIBLE
            binding.layoutError.btnError.setOnClickListener {
                listener.reloadComment()
            }
        }
    }
}
