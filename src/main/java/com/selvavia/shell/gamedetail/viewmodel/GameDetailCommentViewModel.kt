/*
 * Holds a game's comment list as LiveData and turns the adapter's list callbacks into one-shot
 * Event values for the screen. loadComments must run first, because it stores the game that
 * loadMore, loadMyComment, deleteComment, logging and sort changes read. pageNo and defaultSort
 * are shared paging state, advanced or reset by the load paths. Index 0 of the list is a head item
 * for the user's own comment, and the first comment entry carries isFirst. The assign helpers
 * build lists before posting them, so the head and the flag stay consistent.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lg.common.networking.Response
import com.lg.common.paging.ListAdapter.FooterStatus
import com.lg.common.paging.NetworkError
import com.selvavia.core.common.Event
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySchedulers
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.data.Error
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.Profile
import com.selvavia.shell.data.asError
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.adapter.GameDetailCommentsAdapter
import com.selvavia.shell.gamedetail.data.BaseGameCommentData
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem
import com.selvavia.shell.gamedetail.data.GameDetailMyCommentItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements the adapter's listener, so taps in the list arrive here and are forwarded as events
 * instead of being handled in the view.
 */
@HiltViewModel
class GameDetailCommentViewModel @javax.inject.Inject constructor(
    private val gameDetailRepository: GameDetailRepository
) : ViewModel(), GameDetailCommentsAdapter.GameDetailCommentListener {

    companion object {
        /**
         * Sort labels for comment-depth logging, picked by defaultSort.
         */
        private const val TAG_DEFAULT = "默认"
        private const val TAG_LATEST = "最新"
        /**
         * Pages are numbered from 1, and pageNo is reset to this value whenever the list is
         * rebuilt from the top.
         */
        private const val PAGE_NO_START = 1
        private const val PAGE_SIZE = 20
    }

    /**
     * Set by loadComments. While it is null, every operation wrapped in game?.let does nothing.
     */
    private var game: Game? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Next page to request. It changes only after a successful response, so a failed request is
     * retried with the same page.
     */
    private var pageNo = PAGE_NO_START
    private val pageSize = PAGE_SIZE

    /**
     * 评论列表, 第一个评论可能为我的评论
     * 第一个数据一直为
     * 1. GameDetailMyCommentItem
     * 2. GameDetailCommentItem 并且 isFirst 为 true 并且 comment 不为 null
     */
    private val _comments = MutableLiveData<MutableList<BaseGameCommentData>>()
    val comments: LiveData<MutableList<BaseGameCommentData>> = _comments

    private val _loadState = MutableLiveData<FooterStatus>()
    val loadState: LiveData<FooterStatus> = _loadState

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    private val _myCommentRemoveEvent = MutableLiveData<Event<GameComment>>()
    val myCommentRemoveEvent: LiveData<Event<GameComment>> = _myCommentRemoveEvent

    private val _commentDestination = MutableLiveData<Event<Int>>()
    val commentDestination: LiveData<Event<Int>> = _commentDestination

    // Event<Pair<对应评论, 是否点赞>>
    private val _voteCommentAction = MutableLiveData<Event<Pair<GameComment, Boolean>>>()
    val voteCommentAction: LiveData<Event<Pair<GameComment, Boolean>>> = _voteCommentAction

    // Event<Pair<对应评论, 是否点踩>>
    private val _dislikeCommentAction = MutableLiveData<Event<Pair<GameComment, Boolean>>>()
    val dislikeCommentAction: LiveData<Event<Pair<GameComment, Boolean>>> = _dislikeCommentAction

    // Event<Pair<对应评论, 是否希望回复>>
    private val _commentDetailDestination = MutableLiveData<Event<Pair<GameComment, Boolean>>>()
    val commentDetailDestination: LiveData<Event<Pair<GameComment, Boolean>>> =
        _commentDetailDestination

    private val _commentVoteChanged = MutableLiveData<Event<GameComment>>()
    val commentVoteChanged: LiveData<Event<GameComment>> = _commentVoteChanged

    // 登录跳转时的内容, 例如点赞顶
    private val _loginDestination = MutableLiveData<Event<String>>()
    val loginDestination: LiveData<Event<String>> = _loginDestination

    private val _myCommentMoreClick = MutableLiveData<Event<GameComment>>()
    val myCommentMoreClick: LiveData<Event<GameComment>> = _myCommentMoreClick

    /**
     * True for the default order and false for latest. It is sent with every page request and
     * changed only through onSortChanged.
     */
    private var defaultSort = true

    /**
     * Returns a copy of the current list with index 0 replaced by the new head item. An empty list
     * comes back unchanged, and a null list yields null, which callers then post as the value.
     */
    private fun assignMyCommentItemChanged(commentItem: GameDetailMyCommentItem): MutableList<BaseGameCommentData>? {
        return comments.value?.let { oldComments ->
            if (oldComments.size > 0) {
                val newComments = assignNewList(oldComments)
                newComments[0] = commentItem
                newComments
            } else {
                oldComments
            }
        }
    }

    /**
     * 删除评论列表的 GameDetailCommentItem,
     * 保证删除后新列表也会将头部仅存的评论设为 isFirst 为 true
     */
    private fun assignMyCommentItemRemoved(
        commentItem: GameDetailMyCommentItem,
        removeComment: GameComment
    ): MutableList<BaseGameCommentData>? {
        // Starts from a list whose head already holds the refreshed my-comment item, then looks up
        // the deleted comment's entry by id.
        val newList = assignMyCommentItemChanged(commentItem)?.apply {
            if (isNotEmpty()) {
                // 1. 寻找要删除的评论
                var removeInd =
                    indexOfFirst { it is GameDetailCommentItem && it.comment?.id == removeComment.id }

                // If the id is absent, the list with only the head replaced is returned.
                if (removeInd == -1) {
                    // 没有要删除的评论
                    return this
                }

                // assignNewList copies only when the list equals the current value. Otherwise nl
                // is the same list as this, and the edits below act on it directly.
                val nl = assignNewList(this)

                nl.removeAt(removeInd)

                // 2. 寻找正确的评论
                removeInd = nl.indexOfFirst { it is GameDetailCommentItem }
                if (removeInd == -1) {
                    // 没有其他评论了，需要添加写评论, 也确保了一定有 GameDetailCommentItem
                    nl.add(GameDetailCommentItem(false, null))
                    return this
                }
                val comment = nl[removeInd].comment
                nl[removeInd] = GameDetailCommentItem(
                    isFirst = true,
                    comment = comment
                )
            }
        }
        return newList
    }

    /**
     * 根据source创建一个新list，如果source == _comment,
     * 那么new就不等于source, 防止提交相同的list, 如果source为null，那么直接创建一个新list
     */
    private fun assignNewList(oldList: MutableList<BaseGameCommentData>?): MutableList<BaseGameCommentData> {
        // when compares with equals, so a list with the same content as the current value is
        // copied. Null gives an empty list, and any other list is returned itself without copying.
        return when (oldList) {
            null -> mutableListOf()
            comments.value -> oldList.toMutableList()
            else -> oldList
        }
    }

    /**
     * Page 1, or a missing list, replaces the whole value. Later pages are appended to the
     * existing list in place, and the same instance is posted again.
     */
    private fun fillData(data: MutableList<BaseGameCommentData>) {
        val oldValue = _comments.value
        _comments.value = if (pageNo == PAGE_NO_START || oldValue == null) {
            data
        } else {
            oldValue.addAll(data)
            oldValue
        }
    }

    /**
     * Deletes on the server, then reloads the user's own comment if a profile exists, so the head
     * reflects what remains. Without a profile an empty head item is used.
     */
    fun deleteComment(comment: GameComment) {
        game?.let { gameItem ->
            gameDetailRepository
                .deleteComment(comment.gameId, comment.id)
                .flatMap { _ ->
                    ProfileRepository.value()?.let { profile ->
                        gameDetailRepository
                            .loadGameMyComment(profile.id, gameItem.id)
                            .toObservable()
                    }
                        ?: Observable.just(GameDetailMyCommentItem(comment = null))
                }
                .compose(applySchedulers())
                .subscribe(
                    SdgObserver.ObserverBuilder
                        .create<GameDetailMyCommentItem> {
                            onSubscribe {
                                compositeDisposable.add(it)
                            }

                            onSuccess {
                                // The list is updated before the removal event is sent.
                                _comments.value = assignMyCommentItemRemoved(it, comment)

                                _myCommentRemoveEvent.value = Event(comment)
                            }

                            // A failure of either the delete or the reload ends here as a single
                            // error event.
                            onError { error ->
                                _errorEvent.value = Event(error.asError())
                            }
                        }
                )
        }
    }

    /**
     * Only forwards the tap. No repository call is made here.
     */
    override fun dislikeComment(comment: GameComment, dislike: Boolean) {
        _dislikeCommentAction.value = Event(comment to dislike)
    }

    /**
     * Stores the game and requests page pageNo. Callers that want a fresh list reset pageNo first,
     * as reloadComment and onSortChanged do.
     */
    fun loadComments(game: Game) {
        this.game = game
        gameDetailRepository
            .loadGameComments(game.id, pageNo, pageSize, defaultSort)
            .compose(applySingleSchedulers())
            .subscribe(object : Response<MutableList<BaseGameCommentData>>() {
                override fun onSuccess(data: MutableList<BaseGameCommentData>) {
                    // The end test uses pageSize + 1 = 21, the same size onSortChanged keeps as
                    // the first page. For example, 21 items leaves the footer at INITIAL, while 20
                    // marks the end.
                    if (data.size < pageSize + 1) {
                        _loadState.value = FooterStatus.REACH_THE_END
                    } else {
                        _loadState.value = FooterStatus.INITIAL
                    }
                    // fillData reads pageNo, so calling it before the increment lets the first
                    // page replace the list.
                    fillData(data)
                    // 只有发送请求成功时才变化
                    pageNo++
                }
            })
            .addToDispose(compositeDisposable)
    }

    /**
     * Requests the next page through loadGameDetailComments and appends it. Here the end test
     * compares against PAGE_SIZE = 20 rather than 21.
     */
    override fun loadMore() {
        game?.let { gameItem ->
            gameDetailRepository
                .loadGameDetailComments(gameItem.id, pageNo, pageSize, defaultSort)
                .compose(applySingleSchedulers())
                .subscribe(object : Response<MutableList<BaseGameCommentData>>() {

                    // The base handling runs first, then the footer is set to NETWORK_ERROR.
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        _loadState.value = FooterStatus.NETWORK_ERROR
                    }

                    // pageNo is incremented before fillData, so fillData always sees a page above
                    // 1 and appends.
                    override fun onSuccess(data: MutableList<BaseGameCommentData>) {
                        _loadState.value = if (data.size < PAGE_SIZE) {
                            FooterStatus.REACH_THE_END
                        } else {
                            FooterStatus.INITIAL
                        }

                        // 只有发送请求成功时才变化
                        pageNo++
                        // 往列表里面添加
                        fillData(data)
                    }
                })
        }
    }

    /**
     * Refreshes only the head item. The rest of the list is kept, and nothing changes while the
     * list is null or empty.
     */
    fun loadMyComment(profile: Profile) {
        game?.let { gameItem ->
            gameDetailRepository
                .loadGameMyComment(profile.id, gameItem.id)
                .compose(applySingleSchedulers())
                .subscribe(object : Response<GameDetailMyCommentItem>() {
                    override fun onSuccess(data: GameDetailMyCommentItem) {
                        _comments.value = assignMyCommentItemChanged(data)
                    }
                })
                .addToDispose(compositeDisposable)
        }
    }

    /**
     * Logs how far the user scrolled in the comments, tagged with the current sort label.
     */
    fun logCommentViewDepth(position: Int) {
        game?.let { gameItem ->
            LogUtils.logCommentViewDepth(
                position,
                gameItem.id,
                gameItem.name,
                gameItem.category,
                gameItem.nameSuffix,
                gameItem.nameTag,
                if (defaultSort) TAG_DEFAULT else TAG_LATEST
            )
        }
    }

    /**
     * Emits a fixed reason label with the login request.
     */
    override fun login() {
        _loginDestination.value = Event("评论点赞")
    }

    /**
     * Forwards the chosen rating progress as the comment destination event.
     */
    override fun makeRating(progress: Int) {
        _commentDestination.value = Event(progress)
    }

    override fun more(gameComment: GameComment) {
        _myCommentMoreClick.value = Event(gameComment)
    }

    /**
     * Puts the edited comment into the head item and into the comment entries. Nothing happens
     * when the list is null or empty.
     */
    fun notifyCommentChanged(gameComment: GameComment) {
        _comments.value?.let {
            if (it.isNotEmpty()) {
                // 无论有没有评论，我的评论都应该在列表顶
                val nl = it.toMutableList()
                nl[0] = GameDetailMyCommentItem(gameComment)

                // Only the exact list [head, placeholder with null comment] skips the search.
                // There the placeholder at index 1 becomes gameComment marked isFirst.
                if (nl.size != 2 || nl[1].comment != null) {
                    // 会有评论在列表里面，也可能是我的评论已经在列表下面了, 那么需要更新列表
                    val noInd = nl.indexOfFirst { e ->
                        e is GameDetailCommentItem && e.comment?.id == gameComment.id
                    }
                    // For a comment not yet listed, [my, A(first), B] becomes [my(g), g(first), A,
                    // B]. A is demoted only if it is a GameDetailCommentItem.
                    if (noInd != -1) {
                        // 我的评论已经在下面存在了, 便只需要更新
                        nl[noInd] = GameDetailCommentItem(
                            isFirst = (nl[noInd] as GameDetailCommentItem).isFirst,
                            comment = gameComment
                        )
                    } else {
                        // 之前的评论并不是我的评论，那么需要
                        // 将原来的评论换为非头部评论
                        val noItem = nl[1]
                        if (noItem is GameDetailCommentItem) {
                            // 打破原来头部评论的状态
                            nl[1] = GameDetailCommentItem(
                                isFirst = false,
                                comment = noItem.comment
                            )
                        }
                        // 将这条评论设置为头部评论
                        nl.add(
                            1,
                            GameDetailCommentItem(
                                isFirst = true,
                                comment = gameComment
                            )
                        )
                    }
                } else {
                    nl[1] = GameDetailCommentItem(
                        isFirst = true,
                        comment = gameComment
                    )
                }

                // Posts a new list instance, so observers see a different list from the previous
                // value.
                _comments.value = nl
            }
        }
    }

    fun notifyCommentVoteChanged(gameComment: GameComment) {
        _commentVoteChanged.value = Event(gameComment)
    }

    /**
     * Clears tracked subscriptions so their callbacks stop updating LiveData after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }

    override fun onSortChanged(defaultSort: Boolean) {
        // Acts only on a real change, so selecting the current order sends no request.
        if (this.defaultSort != defaultSort) {
            this.defaultSort = defaultSort

            game?.let { g ->
                LogUtils.logGameComment(
                    g.id,
                    g.name,
                    g.category,
                    if (defaultSort) "默认列表" else "最新列表",
                    g.nameSuffix,
                    g.nameTag
                )
            }

            // 超过第一页的数据时，只保留第一页的数据
            pageNo = PAGE_NO_START
            // Trims the list in place to the first pageSize + 1 = 21 items and records the new
            // order on the first comment entry. For example, 45 items become 21.
            val list = _comments.value!!
            if (list.size > pageSize + 1) {
                val firstPage = list.subList(0, pageSize + 1).toList()
                val firstItem = firstPage.first { f ->
                    f is GameDetailCommentItem && f.isFirst
                }
                (firstItem as GameDetailCommentItem).defaultSort = defaultSort
                // firstPage was copied with toList before clear, since subList is a view of list
                // and would be emptied along with it.
                list.clear()
                list.addAll(firstPage)
                _comments.value = list
            }

            // pageNo is 1 here, so this load replaces the trimmed list with the newly sorted first
            // page.
            game?.let {
                loadComments(it)
            }
        }

    }

    /**
     * Starts over from page 1, so the next success replaces the whole list through fillData.
     */
    override fun reloadComment() {
        pageNo = PAGE_NO_START
        game?.let { loadComments(it) }
    }

    /**
     * replyNow marks whether replying should start right away in the detail view.
     */
    override fun viewCommentDetail(gameComment: GameComment, replyNow: Boolean) {
        _commentDetailDestination.value = Event(Pair(gameComment, replyNow))
    }

    /**
     * Forwards the vote toggle, where isVoted is the requested state.
     */
    override fun voteComment(gameComment: GameComment, isVoted: Boolean) {
        _voteCommentAction.value = Event(gameComment to isVoted)
    }
}
