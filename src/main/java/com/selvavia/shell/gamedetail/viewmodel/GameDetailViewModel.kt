/*
 * Holds the state and one-shot actions for a game detail screen. loadGameDetailData fetches the
 * game and its sort list together and publishes them through _game and _gamePair, and every mapped
 * LiveData and the mediator recompute their flags from the game. Navigation and logging methods
 * read game.value, so most of them do nothing until a load has succeeded. Comment votes and
 * dislikes go to the repository and notify observers at once. All subscriptions are collected in
 * one CompositeDisposable that onCleared clears.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.lg.common.networking.Response
import com.lg.common.utils.TimeUtils
import com.selvavia.core.common.Event
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySchedulers
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.SentryHelper
import com.selvavia.core.extension.getApkSize
import com.selvavia.core.extension.category
import com.selvavia.core.extension.events
import com.selvavia.core.extension.gameGiftPack
import com.selvavia.core.extension.getGameSpaceTagJson
import com.selvavia.core.extension.hasThumb
import com.selvavia.core.extension.hasVideo
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.rank
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.tagNameList
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.updateTime
import com.selvavia.core.extension.va
import com.selvavia.core.game.requireGameAppointedIdList
import com.selvavia.core.game.requireRegionSetting
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GameSortList
import com.selvavia.shell.data.Tag
import com.selvavia.shell.datatrack.DataTrackProvider
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.data.GameCommentDestination

import io.reactivex.disposables.CompositeDisposable

import okhttp3.ResponseBody

import java.util.ArrayList
import java.util.Date

@dagger.hilt.android.lifecycle.HiltViewModel
class GameDetailViewModel @javax.inject.Inject constructor(
    private val gameDetailRepository: GameDetailRepository,
    val downloadCenterUseCase: DownloadCenterUseCase
): ViewModel() {

    /**
     * Collects the subscriptions from loadGameDetailData, dislikeComment and voteComment, so
     * clearing it in onCleared disposes of any request still running when the ViewModel ends.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Written only in the onSuccess branch of loadGameDetailData; every game.map property and
     * isShowBlackArrow derive from it.
     */
    private val _game = MutableLiveData<Game>()
    val game: LiveData<Game> = _game

    /**
     * Set after _game in the same success callback, so an observer of gamePair can already read
     * the new game from game.
     */
    private val _gamePair = MutableLiveData<Pair<Game, GameSortList>>()
    val gamePair: LiveData<Pair<Game, GameSortList>> = _gamePair

    val hasVideo: LiveData<Boolean> = game.map {
        it.hasVideo()
    }

    /**
     * Requires no video, so hasVideo and hasCover are never true at the same time; a game with
     * both video and thumb counts only as video.
     */
    val hasCover: LiveData<Boolean> = game.map {
        !it.hasVideo() && it.hasThumb()
    }

    private val _showVideoAction = MutableLiveData<Game>()
    val showVideoAction: LiveData<Game> = _showVideoAction

    /**
     * Both conditions must hold: rank text "Top" with value 3 shows the rank, while value 0, a
     * null rank or blank text hides it.
     */
    val hotRankVisible: LiveData<Boolean> = game.map {
        val rank = it.rank
        val text = rank?.text
        !text.isNullOrBlank() && (rank?.value ?: 0) > 0
    }

    val majorEventVisible: LiveData<Boolean> = game.map {
        !it.events.isNullOrEmpty()
    }

    /**
     * highlightTime is read as seconds and scaled to milliseconds before comparing with the
     * current time, so the highlight lasts until that moment passes; with no event it falls back
     * to 0 and is false.
     */
    val isMajorEventHighlight: LiveData<Boolean> = game.map {
        val highlightTime = it.events?.firstOrNull()?.highlightTime ?: 0
        highlightTime * 1000 >= Date().time
    }

    /**
     * A missing tag list becomes an empty list, so observers never receive null.
     */
    val tags: LiveData<ArrayList<Tag>> = game.map {
        it.tags ?: arrayListOf()
    }

    val majorEventContent: LiveData<String> = game.map {
        it.events?.firstOrNull()?.content ?: ""
    }

    private val _loadFailure = MutableLiveData<Boolean>()
    val loadFailure: LiveData<Boolean> = _loadFailure

    private val _showMajorEventDialogAction = MutableLiveData<Event<Game>>()
    val showMajorEventDialogAction: LiveData<Event<Game>> = _showMajorEventDialogAction

    private val _isToolbarAvatarShow = MutableLiveData<Boolean>()
    val isToolbarAvatarShow: LiveData<Boolean> = _isToolbarAvatarShow

    /**
     * True when the toolbar avatar is shown or the game has neither video nor thumb. Each source
     * covers the other one being unset: before any game arrives, the avatar source treats the game
     * as having no video and no thumb and yields true, while the game source treats an unset
     * avatar flag as false. Example: avatar false and a game with only a thumb gives false; avatar
     * true gives true whatever the game.
     */
    val isShowBlackArrow: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isToolbarAvatarShow) {
            value = it || ((game.value?.let { game -> !game.hasVideo() } ?: true) &&
                    (game.value?.let { game -> !game.hasThumb() } ?: true))
        }
        addSource(game) {
            val isToolbarAvatarShow = this@GameDetailViewModel.isToolbarAvatarShow.value
            value = isToolbarAvatarShow == true || (!it.hasVideo() && !it.hasThumb())
        }
    }

    private val _goBackAction = MutableLiveData<Event<Unit>>()
    val goBackAction: LiveData<Event<Unit>> = _goBackAction

    private val _viewAllCommentsAction = MutableLiveData<Event<Unit>>()
    val viewAllCommentsAction: LiveData<Event<Unit>> = _viewAllCommentsAction

    private val _commentDestination = MutableLiveData<Event<GameCommentDestination>>()
    val commentDestination: LiveData<Event<GameCommentDestination>> = _commentDestination

    private val _loginDestination = MutableLiveData<Event<Pair<Game, String>>>()
    val loginDestination: LiveData<Event<Pair<Game, String>>> = _loginDestination

    private val _commentsListDestination = MutableLiveData<Event<Unit>>()
    val commentsListDestination: LiveData<Event<Unit>> = _commentsListDestination

    private val _commentsChanged = MutableLiveData<Event<GameComment>>()
    val commentsChanged: LiveData<Event<GameComment>> = _commentsChanged

    private val _highlightCommentsChanged = MutableLiveData<Event<GameComment>>()
    val highlightCommentsChanged: LiveData<Event<GameComment>> = _highlightCommentsChanged

    private val _highlightCommentsRemoved = MutableLiveData<Event<GameComment>>()
    val highlightCommentsRemoved: LiveData<Event<GameComment>> = _highlightCommentsRemoved

    private val _commentDetailDestination = MutableLiveData<Event<Triple<GameComment, Game, Boolean>>>()
    val commentDetailDestination: LiveData<Event<Triple<GameComment, Game, Boolean>>> = _commentDetailDestination

    private val _commentVoteChanged = MutableLiveData<Event<GameComment>>()
    val commentVoteChanged: LiveData<Event<GameComment>> = _commentVoteChanged

    private val _highlightCommentVoteChanged = MutableLiveData<Event<GameComment>>()
    val highlightCommentVoteChanged: LiveData<Event<GameComment>> = _highlightCommentVoteChanged

    private val _showCommentButtonAction = MutableLiveData<Event<Boolean>>()
    val showCommentButtonAction: LiveData<Event<Boolean>> = _showCommentButtonAction

    private val _showCommentButtonWithoutAnimationAction = MutableLiveData<Event<Pair<Boolean, Boolean?>>>()
    val showCommentButtonWithoutAnimationAction: LiveData<Event<Pair<Boolean, Boolean?>>> = _showCommentButtonWithoutAnimationAction

    /**
     * Gates showCommentButton, which posts nothing while this is false.
     */
    private var hasSelfComment = false

    /**
     * Posts a null tab state, which checkIfCommentButtonVisible later fills in with the real
     * selection.
     */
    fun setHasSelfComment(hasSelfComment: Boolean) {
        this.hasSelfComment = hasSelfComment
        _showCommentButtonWithoutAnimationAction.value = Event(Pair(hasSelfComment, null))
    }

    private val _viewMoreArticlesAction = MutableLiveData<Event<Unit>>()
    val viewMoreArticlesAction: LiveData<Event<Unit>> = _viewMoreArticlesAction

    fun checkIfCommentButtonVisible(isTabCommentSelected: Boolean) {
        _showCommentButtonWithoutAnimationAction.value =
            Event(Pair(hasSelfComment, isTabCommentSelected))
    }

    fun goBack() {
        _goBackAction.value = Event(Unit)
    }

    /**
     * zipWith emits only when both the detail request and the sort list request succeed, so a
     * failure in either one sets loadFailure to true. On success, loadFailure is cleared first,
     * then the game is published, then the video action is posted only for games with video, and
     * the pair is published last.
     */
    fun loadGameDetailData(gameId: String) {
        gameDetailRepository.loadGameDetailData(gameId)
            .zipWith(
                gameDetailRepository.loadGameDetailSortList(gameId)
            ) { t1, t2 ->
                return@zipWith Pair(t1, t2)
            }
            .requireGameAppointedIdList()
            .requireRegionSetting()
            .compose(applySchedulers())
            .subscribe(SdgObserver.ObserverBuilder.create<Pair<Game, GameSortList>> {
                onSubscribe {
                    compositeDisposable.add(it)
                }
                onSuccess {
                    _loadFailure.value = false
                    val game = it.first
                    _game.value = game
                    if (game.hasVideo()) {
                        _showVideoAction.value = game
                    }
                    _gamePair.value = it
                }
                onError {
                    _loadFailure.value = true
                }
            })
    }

    /**
     * Logs an empty id when no game has been loaded yet.
     */
    fun logGameDetailException(isRebuild: Boolean) {
        val id = game.value?.id ?: ""
        SentryHelper.logGameDetailException(id, isRebuild)
    }

    /**
     * Logs the same action text as ACTION_VIEW_MORE_COMMENT before asking the view to open all
     * comments.
     */
    fun viewAllComments() {
        logGameComment("查看更多")
        _viewAllCommentsAction.value = Event(Unit)
    }

    @JvmOverloads
    fun comment(
        action: String,
        progress: Int = 0,
        comment: GameComment? = null
    ) {
        if (TokenRepository.isUserLogin()) {
            game.value?.let { game ->
                logGameComment(action)
                _commentDestination.value = Event(GameCommentDestination(game, progress, comment))
            }
        } else {
            login("发布评论")
        }
    }

    /**
     * logGameComment and the destination both need a loaded game, so without one this call has no
     * effect.
     */
    fun login(source: String) {
        logGameComment(ACTION_TO_LOGIN)
        game.value?.let { game ->
            _loginDestination.value = Event(Pair(game, source))
        }
    }

    fun toCommentsListPage() {
        logGameComment(ACTION_CLICK_TO_SCORE)
        _commentsListDestination.value = Event(Unit)
    }

    /**
     * The page source falls back from the source argument to the game's localVar "source" entry
     * and then to an empty string. The gift pack flag is true for any non-blank pageId, the
     * download flag compares with the most recently downloaded game id, and a missing va counts as
     * no speed.
     */
    fun logDetailPageView(viewDuration: Long, source: String?) {
        game.value?.let { game ->
            val isDownloadGame = DataTrackProvider.recentDownloadGameId == game.id
            val pageSource = source ?: game.localVar["source"] ?: ""
            val moduleStyle = game.localVar["module_style"] ?: ""
            val moduleId = game.localVar["module_id"] ?: ""
            val moduleName = game.localVar["module_name"] ?: ""
            val formatTime = TimeUtils.getFormatTime(game.updateTime)
            val pageId = game.gameGiftPack.pageId
            val hasGiftPack = pageId.isNotBlank()
            val va = game.va
            LogUtils.logDetailPageView(
                pageSource,
                moduleStyle,
                moduleId,
                moduleName,
                viewDuration,
                game.id,
                game.name,
                game.category,
                game.tagNameList,
                game.getApkSize(),
                formatTime,
                isDownloadGame,
                hasGiftPack,
                va?.speed ?: false,
                nameSuffix = game.nameSuffix,
                nameTag = game.nameTag,
                gameSpaceTag = game.getGameSpaceTagJson(),
                runType = game.runType
            )
        }
    }

    /**
     * The vote change is sent to observers at once, without waiting for the request. The empty
     * onSuccess leaves the response body unused.
     */
    fun dislikeComment(gameComment: GameComment, dislike: Boolean) {
        logGameComment(ACTION_DISLIKE)
        val disposable = gameDetailRepository.dislikeComment(
            gameComment.gameId,
            gameComment.id,
            dislike
        ).compose(applySingleSchedulers())
            .subscribe(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                }
            })
        disposable.addToDispose(compositeDisposable)
        notifyCommentVoteChanged(gameComment)
    }

    /**
     * As with dislikeComment, observers are told of the vote before the server replies, and the
     * response is not read.
     */
    fun voteComment(gameComment: GameComment, isVoted: Boolean) {
        logGameComment(ACTION_TO_VOTE)
        val disposable = gameDetailRepository.voteComment(
            gameComment.gameId,
            gameComment.id,
            isVoted
        ).compose(applySingleSchedulers())
            .subscribe(object : Response<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                }
            })
        disposable.addToDispose(compositeDisposable)
        notifyCommentVoteChanged(gameComment)
    }

    /**
     * The request is dropped when no game is loaded, since the destination carries the game
     * alongside the comment and its flag.
     */
    fun toCommentDetailPage(data: Pair<GameComment, Boolean>) {
        logGameComment(ACTION_VIEW_COMMENT_DETAIL)
        val game = game.value
        if (game != null) {
            _commentDetailDestination.value = Event(Triple(data.first, game, data.second))
        }
    }

    /**
     * The value is written only when it changes, so repeated calls with the same state do not
     * re-trigger isShowBlackArrow; the first call always writes because the value starts unset.
     */
    fun showToolbarAvatar(isShow: Boolean) {
        if (_isToolbarAvatarShow.value != isShow) {
            _isToolbarAvatarShow.value = isShow
        }
    }

    /**
     * Reads _game, the same data that game exposes.
     */
    fun showGameMajorEventDialog() {
        _game.value?.let {
            _showMajorEventDialogAction.value = Event(it)
        }
    }

    /**
     * Does nothing until a game is loaded, so each caller that logs through it is also silent
     * before the load.
     */
    fun logGameComment(action: String) {
        game.value?.let {
            LogUtils.logGameComment(
                it.id,
                it.name,
                it.category,
                action,
                it.nameSuffix,
                it.nameTag,
            )
        }
    }

    fun logArticleTabInteraction() {
        game.value?.let {
            LogUtils.logDetailPageArticleClickButton(
                it.id,
                it.name,
                it.category,
                ARTICLE_CLICK_BUTTON_CLICK_TAB,
                nameSuffix=it.nameSuffix,
                nameTag=it.nameTag,
            )
        }
    }

    /**
     * The log entry needs a loaded game, but the view-more action is posted even without one.
     */
    fun viewMoreArticles() {
        game.value?.let {
            LogUtils.logDetailPageArticleClickButton(
                it.id,
                it.name,
                it.category,
                ARTICLE_CLICK_BUTTON_VIEW_MORE,
                nameSuffix=it.nameSuffix,
                nameTag=it.nameTag,
            )
        }
        _viewMoreArticlesAction.value = Event(Unit)
    }

    fun logCommentTabInteraction() {
        logGameComment(ACTION_CLICK_COMMENT_TAB)
    }

    /**
     * A changed comment is sent to both the full list and the highlight section, while
     * notifyCommentsRemoved below tells only the highlight section.
     */
    fun notifyCommentsChanged(gameComment: GameComment) {
        _commentsChanged.value = Event(gameComment)
        _highlightCommentsChanged.value = Event(gameComment)
    }

    fun notifyCommentsRemoved(gameComment: GameComment) {
        _highlightCommentsRemoved.value = Event(gameComment)
    }

    fun notifyCommentVoteChanged(gameComment: GameComment) {
        _commentVoteChanged.value = Event(gameComment)
        _highlightCommentVoteChanged.value = Event(gameComment)
    }

    /**
     * isShow is forwarded only for users who have their own comment.
     */
    fun showCommentButton(isShow: Boolean) {
        if (hasSelfComment) {
            _showCommentButtonAction.value = Event(isShow)
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * Action texts passed to the logging calls. ACTION_VIEW_MORE_COMMENT and
     * ARTICLE_CLICK_BUTTON_VIEW_MORE hold the same text, so logs can tell them apart only by which
     * LogUtils method receives them.
     */
    companion object {
        const val ACTION_STAR_REVIEW = "评星"
        const val ACTION_REPLY = "回复"
        const val ACTION_DELETE = "删除"
        const val ACTION_VIEW_MORE_COMMENT = "查看更多"
        const val ACTION_VIEW_COMMENT_DETAIL = "查看评论详情"
        const val ACTION_REPLY_LIKE = "回复点赞"
        const val ACTION_DEFAULT_LIST = "默认列表"
        const val ACTION_LATEST_LIST = "最新列表"
        const val ACTION_TO_COMMENT = "评论"
        const val ACTION_TO_VOTE = "点赞"
        const val ACTION_DISLIKE = "点踩"
        const val ACTION_CLICK_TO_SCORE = "点击评分"
        const val ACTION_CLICK_COMMENT_TAB = "手动切换tab"
        const val ACTION_TO_LOGIN = "登陆"
        const val ARTICLE_CLICK_BUTTON_TAB = "查看文章-资讯tab"
        const val ARTICLE_CLICK_BUTTON_GAME = "查看文章-游戏资讯模块"
        const val ARTICLE_CLICK_BUTTON_CLICK_TAB = "手动切换资讯tab"
        const val ARTICLE_CLICK_BUTTON_VIEW_MORE = "查看更多"
    }
}
