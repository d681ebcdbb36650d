/*
 * Backs a screen showing one game comment and its paged replies, where index 0 of the list is
 * always a header item that wraps the comment. `load` builds that list: page 1 starts with the
 * header, and every page adds its reply items. Sending, deleting and folding replies edit
 * `listRepository.dataList` in place and then publish it through `listLiveData`. The comment lives
 * in `_commentLD`; callers get a copy, change it and publish it again. Likes, dislikes, reply
 * likes and deletes change local state right away, and their network requests are added to
 * `compositeDisposable`.
 */
package com.selvavia.shell.gamedetail.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lg.common.networking.Response
import com.lg.common.paging.ListViewModel
import com.selvavia.core.common.Event
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySchedulers
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.adSdkVersion
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.Profile
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.adapter.CommentReplyAdapter
import com.selvavia.shell.gamedetail.data.BaseGameCommentData
import com.selvavia.shell.gamedetail.data.GameCommentReplyItem
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem
import com.selvavia.shell.gamedetail.data.ReplyContentState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody

@HiltViewModel
class GameCommentDetailViewModel @Inject constructor(var repository: GameDetailRepository, app: Application) :
    ListViewModel<BaseGameCommentData, BaseGameCommentData>(app, pageSize = 20), CommentReplyAdapter.ReplyEventListener {
    /**
     * Set only by `initData`; logging, sending, the vote methods and `login` read it, so
     * `initData` must run before any of them.
     */
    private lateinit var _game: Game
    private val _commentLD = MutableLiveData<GameComment>()

    /** 评论 livedata */
    val commentLd: LiveData<GameComment> = _commentLD

    private val _replyChangeEvent = MutableLiveData<Event<GameComment.ReplyDetail>>()

    /** 评论回复发生变化 */
    val replyChangeEvent: LiveData<Event<GameComment.ReplyDetail>> = _replyChangeEvent

    private val _loginDestination = MutableLiveData<Event<Pair<Game, String>>>()

    /** 去登陆 */
    val loginDestination: LiveData<Event<Pair<Game, String>>> = _loginDestination

    private val _ellipseScrollEvent = MutableLiveData<Event<Int>>()

    /** 折叠 item 滚动 */
    val ellipseScrollEvent: LiveData<Event<Int>> = _ellipseScrollEvent

    private val _loadAllAction = MutableLiveData<Event<Boolean>>()

    /** 加载所有操作 */
    val loadAllAction: LiveData<Event<Boolean>> = _loadAllAction

    /**
     * A reply typed before all pages were loaded is kept here until `meetsTheEnd` finds the last
     * page.
     */
    private var cacheContent: String? = null
    /**
     * Set by `sendReplyAfterLoadAllReply`; while it is true, `meetsTheEnd` keeps reporting
     * progress through `loadAllAction`.
     */
    private var loadAllReply = false
    /**
     * Null means logged out; `checkLoginState` and the `isSelf` flag of each reply depend on it.
     */
    private var profile: Profile? = null

    private val _sendResultEvent = MutableLiveData<Event<Boolean>>()

    /** 发送结果发生变化 */
    val sendResultEvent: LiveData<Event<Boolean>> = _sendResultEvent

    private val _deleteReplyEvent = MutableLiveData<Event<GameComment.ReplyDetail>>()

    /** 删除回复事件 */
    val deleteReplyEvent: LiveData<Event<GameComment.ReplyDetail>> = _deleteReplyEvent

    /**
     * When logged out, this also sends the user to login through `onLogin` before it returns
     * false.
     */
    private fun checkLoginState(): Boolean {
        if (profile == null) {
            onLogin()
            return false
        }
        return true
    }

    private fun logGameCommentReply(action: String) {
        val gameId = _game.id
        val gameName = _game.name
        val category = _game.category
        LogUtils.logGameCommentReply(gameId, gameName, category, action, _game.nameSuffix, _game.nameTag)
    }

    private fun notifyCommentChanged(comment: GameComment) {
        _commentLD.value = comment
    }

    /**
     * The new reply is appended as the last item, so this is only called once every page is
     * loaded, either directly or from `meetsTheEnd`.
     */
    private fun sendReply(content: String) {
        if (checkLoginState().not()) {
            return
        }
        logGameCommentReply("回复")
        repository.postCommentReply(getComment().gameId, getComment().id, content, _game.runType, _game.adSdkVersion)
            .compose(applySchedulers())
            .subscribe(SdgObserver.ObserverBuilder.create<GameComment.ReplyDetail> {
                onSuccess { detail ->
                    _sendResultEvent.value = Event(true)
                    val comment = getComment()
                    // The reply count is raised only after the server accepts the reply, and the
                    // header is rebuilt so it shows the new count.
                    comment.replyCount = comment.replyCount + 1
                    val list = ArrayList<BaseGameCommentData>()
                    val dataList = listLiveData.value
                    dataList?.let {
                        // A list holding only the header becomes the header plus the new reply. A
                        // longer list is copied, its header is replaced, and the reply is added at
                        // the end. If `listLiveData` has no value, `list` stays empty.
                        if (it.size == 1) {
                            list.add(GameDetailCommentItem(true, comment))
                            list.add(GameCommentReplyItem(detail, isSelf = true))
                        } else {
                            list.addAll(it)
                            list[0] = GameDetailCommentItem(true, comment)
                            list.add(GameCommentReplyItem(detail, isSelf = true))
                        }
                    }
                    // The backing `dataList` is replaced too, so later paging and edits by index
                    // see the same items as the UI.
                    listRepository.dataList.clear()
                    listRepository.dataList.addAll(list)
                    listRepository.listLiveData.value = list
                    _commentLD.value = comment
                    // An empty `ReplyDetail` signals that replies changed without naming one.
                    _replyChangeEvent.value = Event(GameComment.ReplyDetail())
                }
                onError {
                    _sendResultEvent.value = Event(false)
                }
                onSubscribe {
                    compositeDisposable.add(it)
                }
            })
    }

    /**
     * 评论点踩
     */
    fun disLikeComment(dislike: Boolean) {
        if (checkLoginState().not()) {
            // Publishing the unchanged comment again lets the UI undo a toggle the user made while
            // logged out.
            notifyCommentChanged(getComment())
            return
        }
        logGameCommentReply("点踩")
        val comment = getComment()
        val me = comment.me
        // Nothing happens if the requested state already matches; with no `me` data the change
        // always goes ahead.
        if (me != null && dislike == me.dislike) {
            return
        }
        // The new state is published before the request is sent, and the empty `onSuccess` means
        // the response does not change it.
        comment.setDislike(dislike)
        notifyCommentChanged(comment)
        val disposable1 = repository.dislikeComment(comment.gameId, comment.id, dislike)
            .compose(applySingleSchedulers())
            .subscribe(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {

                }

            })
        disposable1.addToDispose(this.compositeDisposable)
    }

    /**
     * The local list and count change right after the request is started, without waiting for its
     * result. If no item has the reply's id, only the header is refreshed.
     */
    fun doDelete(reply: GameComment.ReplyDetail) {
        logGameCommentReply("删除")
        val comment = getComment()
        val disposable =
            repository.deleteCommentReply(reply.gameId, reply.commentId, reply.id).compose(applySingleSchedulers())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                    }

                })
        disposable.addToDispose(this.compositeDisposable)
        comment.replyCount -= 1
        notifyCommentChanged(comment)
        val dataList = listRepository.dataList
        val index = dataList.indexOfFirst { it is GameCommentReplyItem && reply.id == it.reply?.id }
        if (index > -1) {
            dataList.removeAt(index)
        }
        // This assumes index 0 holds the header, which `load` puts there on page 1.
        dataList[0] = GameDetailCommentItem(true, comment)
        listRepository.listLiveData.value = dataList
        _replyChangeEvent.value = Event(reply)
    }

    /**
     * The `index > 0` check keeps the header at index 0 from being replaced. The item is rebuilt
     * with `ELLIPSE` or `EXPAND`, and its `isSelf` flag is kept.
     */
    fun doTextEllipseChanged(index: Int, ellipse: Boolean) {
        val reply =
            (listRepository.dataList[index] as GameCommentReplyItem).reply ?: return
        if (index > 0) {
            listRepository.dataList[index] = GameCommentReplyItem(
                reply,
                if (ellipse) ReplyContentState.ELLIPSE else ReplyContentState.EXPAND,
                (listRepository.dataList[index] as GameCommentReplyItem).isSelf
            )
            listRepository.listLiveData.value = listRepository.dataList
            _replyChangeEvent.value = Event(reply)
        }
    }

    /**
     * Returns a copy, so changes made by callers reach observers only through
     * `notifyCommentChanged` or `_commentLD`. It throws if `initData` has not set a comment.
     */
    fun getComment(): GameComment {
        return commentLd.value!!.copy()
    }

    /**
     * The comment must be set before `initialLoad`, because `load` reads it through `getComment`
     * for the ids and the header.
     */
    fun initData(comment: GameComment, game: Game) {
        _commentLD.value = comment
        _game = game
        initialLoad()
    }

    /**
     * 评论点赞
     */
    fun likeComment(like: Boolean) {
        if (checkLoginState().not()) {
            notifyCommentChanged(getComment())
            return
        }
        logGameCommentReply("点赞")
        val comment = getComment()
        val me = comment.me
        // Same guard as in `disLikeComment`: a vote that matches `me.isVoted` is ignored.
        if (me != null && like == me.isVoted) {
            return
        }
        comment.setVote(like)
        notifyCommentChanged(comment)
        val disposable = repository.voteComment(comment.gameId, comment.id, like)
            .compose(applySingleSchedulers())
            .subscribe(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {

                }

            })
        disposable.addToDispose(this.compositeDisposable)
    }

    /**
     * Each call fetches one page by the comment's game id and comment id. Only page 1 gets the
     * header, so later pages hold replies only.
     */
    override fun load(page: Int): Single<List<BaseGameCommentData>> {
        return repository.loadCommentReply(getComment().gameId, getComment().id, page, pageSize).map {
            val list = ArrayList<BaseGameCommentData>()
            if (page == 1) {
                list.add(GameDetailCommentItem(true, getComment()))
            }
            for (reply in it) {
                // When no profile is set and a reply has no user, both ids are null, so `isSelf`
                // is true.
                val replyItem = GameCommentReplyItem(reply, isSelf = profile?.id == reply.user?.id)
                list.add(replyItem)
            }
            list
        }
    }

    /**
     * Emits the game with the source label so the observer can open login.
     */
    fun login(source: String) {
        logGameCommentReply("登陆")
        _loginDestination.value = Event(_game to source)
    }

    /**
     * This only does extra work during a load-all run. For example, if the base check returns
     * false, the flag stays true, false is posted, and loading goes on. Once it returns true, the
     * flag clears, true is posted, and any cached reply is sent once.
     */
    override fun meetsTheEnd(itemCount: Int): Boolean {
        val meetsTheEnd = super.meetsTheEnd(itemCount)
        if (loadAllReply) {
            loadAllReply = meetsTheEnd.not()
            _loadAllAction.postValue(Event(meetsTheEnd))
            if (meetsTheEnd) {
                cacheContent?.let {
                    sendReply(it)
                    cacheContent = null
                }
            }
        }
        return meetsTheEnd
    }

    override fun onDeleteReply(reply: GameComment.ReplyDetail) {
        _deleteReplyEvent.value = Event(reply)
    }

    override fun onLogin() {
        login("发布评论")
    }

    /**
     * The like or unlike request is started, and observers are told about the reply; the list
     * items themselves are not changed here.
     */
    override fun onReplyLikeChanged(reply: GameComment.ReplyDetail, isLike: Boolean) {
        logGameCommentReply("回复点赞")
        val disposable = if (isLike) {
            repository.likeReply(reply.gameId, reply.commentId, reply.id)
        } else {
            repository.unlikeReply(reply.gameId, reply.commentId, reply.id)
        }.compose(applySingleSchedulers())
            .subscribe(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {

                }

            })
        disposable.addToDispose(this.compositeDisposable)
        _replyChangeEvent.value = Event(reply)
    }

    override fun onTextEllipseChanged(reply: GameComment.ReplyDetail, ellipse: Boolean) {
        // `replyIndex > 0` skips both the header at 0 and a missing reply at -1.
        val replyIndex = listRepository.dataList.indexOfFirst {
            it is GameCommentReplyItem && reply.id == it.reply?.id
        }
        if (replyIndex > 0) {
            // Folding only asks the UI to scroll to the item, so the UI decides when to call
            // `doTextEllipseChanged`; expanding updates the item right away.
            if (ellipse) {
                _ellipseScrollEvent.value = Event(replyIndex)
            } else {
                doTextEllipseChanged(replyIndex, false)
            }
        }
    }

    /**
     * If pages remain, the text is cached and loading goes on until `meetsTheEnd` sends it, so the
     * reply lands after the true last item.
     */
    fun sendReplyAfterLoadAllReply(content: String) {
        if (listRepository.reachTheEnd) {
            sendReply(content)
        } else {
            cacheContent = content
            loadAllReply = true
            loadMore()
        }
    }

    fun setProfile(profile: Profile?) {
        // Only a real change in profile triggers work. If items are already loaded, the shown list
        // is cleared and reloaded, so `isSelf` is worked out again for the new user.
        if (this.profile != profile) {
            this.profile = profile
            if (listRepository.dataList.isNotEmpty()) {
                listRepository.listLiveData.value = ArrayList()
                refresh()
            }
        }
    }

    /**
     * Items pass through unchanged; the list the adapter shows is the same list that is loaded.
     */
    override fun decorateListDataAsItemListData(listData: MutableList<BaseGameCommentData>): List<BaseGameCommentData> {
        return listData as List<BaseGameCommentData>
    }
}
