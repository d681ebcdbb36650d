/*
 * Builds the ordered list of sections for a game detail description page and turns clicks from its
 * adapters into observable events. initGame stores the game with its sort settings, picks the
 * install or uninstall ordering, adds one item per eligible entry, then appends eligible sections
 * the ordering left out, and publishes the finished list through data in a single assignment. Each
 * listener callback wraps its arguments in an Event and posts it to its own LiveData for the
 * screen to act on. Gift-pack navigation and article click logging read the stored game, so they
 * depend on initGame having run first. Every post goes through LiveData.value, so callers must be
 * on the main thread.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selvavia.core.common.Event
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.extension.articles
import com.selvavia.core.extension.category
import com.selvavia.core.extension.customColumns
import com.selvavia.core.extension.desc
import com.selvavia.core.extension.gameGiftPack
import com.selvavia.core.extension.gameSpaceTags
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.tips
import com.selvavia.core.extension.isArticleSwitch
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isLocalInstalled
import com.selvavia.core.extension.isVaDownloaded
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GameCustomColumn
import com.selvavia.shell.data.GameSortList
import com.selvavia.shell.gamedetail.adapter.GameDetailArticleAdapter
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.BaseGameDetailData
import com.selvavia.shell.gamedetail.data.GameDetailArticleItem
import com.selvavia.shell.gamedetail.data.GameDetailCustomItem
import com.selvavia.shell.gamedetail.data.GameDetailDescriptionItem
import com.selvavia.shell.gamedetail.data.GameDetailGameInfoItem
import com.selvavia.shell.gamedetail.data.GameDetailGiftPackItem
import com.selvavia.shell.gamedetail.data.GameDetailHighlightCommentsItem
import com.selvavia.shell.gamedetail.data.GameDetailRemindItem
import com.selvavia.shell.gamedetail.data.GameDetailSpaceTagsItem
import com.selvavia.shell.gamedetail.data.GameDetailUpdateInfoItem

import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as the click listener for both the sub-detail adapter and the article adapter, so one
 * instance receives every section callback.
 */
class GameDetailDescriptionViewModel : ViewModel(),
    GameDetailSubDetailAdapter.GameDetailClickListener, GameDetailArticleAdapter.GameDetailArticleListener {

    /**
     * Stays null until initGame runs; callbacks that need the game do nothing or skip logging
     * while it is null.
     */
    private var gamePair: Pair<Game, GameSortList>? = null
        private set
    /**
     * Emptied in onCleared so any subscription added to it ends with the ViewModel.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {

        // Type keys matched against each sort entry's type in initGame; an entry whose type
        // matches none of them is silently ignored.
        private const val GAME_DETAIL_DETAIL_TYPE = "detail"
        private const val GAME_DETAIL_ARTICLE_TYPE = "article"
        private const val GAME_DETAIL_TIPS_TYPE = "tips"
        private const val GAME_DETAIL_BRIEF_TYPE = "brief"
        private const val GAME_DETAIL_LIBAO_TYPE = "libao"
        private const val GAME_DETAIL_CUSTOM_COLUMN_TYPE = "custom_column"
        private const val GAME_DETAIL_COMMENT_TYPE = "comment"
        private const val GAME_DETAIL_UPDATE_TYPE = "update"
        private const val GAME_SPACE_TAG = "game_space_tag"
        // Titles passed as the second element of the dialog triple, with the game's desc or tips
        // as the body text.
        private const val GAME_DESCRIPTION = "游戏简介"
        private const val GAME_REMINDER = "温馨提示"

    }

    /**
     * Replaced as a whole list on each initGame call rather than changed item by item.
     */
    private val _data = MutableLiveData<List<BaseGameDetailData>>()
    val data: LiveData<List<BaseGameDetailData>>
        get() = _data

    /**
     * Carries the game, the dialog title and the text to show, in that order.
     */
    private val _showGameMoreDialogAction = MutableLiveData<Event<Triple<Game, String, String>>>()
    val showGameMoreDialogAction: LiveData<Event<Triple<Game, String, String>>>
        get() = _showGameMoreDialogAction

    private val _showGameUpdateInfoDialogAction = MutableLiveData<Event<Game>>()
    val showGameUpdateInfoDialogAction: LiveData<Event<Game>>
        get() = _showGameUpdateInfoDialogAction

    private val _viewAllCommentsAction = MutableLiveData<Event<Unit>>()
    val viewAllCommentsAction: LiveData<Event<Unit>>
        get() = _viewAllCommentsAction

    private val _voteCommentAction = MutableLiveData<Event<Pair<GameComment, Boolean>>>()
    val voteCommentAction: LiveData<Event<Pair<GameComment, Boolean>>>
        get() = _voteCommentAction

    private val _dislikeCommentAction = MutableLiveData<Event<Pair<GameComment, Boolean>>>()
    val dislikeCommentAction: LiveData<Event<Pair<GameComment, Boolean>>>
        get() = _dislikeCommentAction

    private val _commentDetailDestination = MutableLiveData<Event<Pair<GameComment, Boolean>>>()
    val commentDetailDestination: LiveData<Event<Pair<GameComment, Boolean>>>
        get() = _commentDetailDestination

    private val _highlightCommentVoteChanged = MutableLiveData<Event<GameComment>>()
    val highlightCommentVoteChanged: LiveData<Event<GameComment>>
        get() = _highlightCommentVoteChanged

    private val _highlightCommentsChanged = MutableLiveData<Event<GameComment>>()
    val highlightCommentsChanged: LiveData<Event<GameComment>>
        get() = _highlightCommentsChanged

    private val _highlightCommentsRemoved = MutableLiveData<Event<GameComment>>()
    val highlightCommentsRemoved: LiveData<Event<GameComment>>
        get() = _highlightCommentsRemoved

    private val _commentDestination = MutableLiveData<Event<Unit>>()
    val commentDestination: LiveData<Event<Unit>>
        get() = _commentDestination

    private val _loginDestination = MutableLiveData<Event<String>>()
    val loginDestination: LiveData<Event<String>>
        get() = _loginDestination

    private val _gameGiftPacksDestination = MutableLiveData<Event<Pair<String, Game>>>()
    val gameGiftPacksDestination: LiveData<Event<Pair<String, Game>>>
        get() = _gameGiftPacksDestination

    private val _showAllCustomColumnContentEvent = MutableLiveData<Event<GameCustomColumn>>()
    val showAllCustomColumnContentEvent: LiveData<Event<GameCustomColumn>>
        get() = _showAllCustomColumnContentEvent

    private val _viewMoreArticlesAction = MutableLiveData<Event<Unit>>()
    val viewMoreArticlesAction: LiveData<Event<Unit>>
        get() = _viewMoreArticlesAction

    private val _articleDetailDestination = MutableLiveData<Event<String>>()
    val articleDetailDestination: LiveData<Event<String>>
        get() = _articleDetailDestination

    /**
     * The description and reminder dialogs share one LiveData and differ only in the title and
     * text placed in the triple.
     */
    override fun showGameMoreDialogWithDescription(game: Game) {
        _showGameMoreDialogAction.value = Event(Triple(game, GAME_DESCRIPTION, game.desc))
    }

    override fun showGameMoreDialogWithReminder(game: Game) {
        _showGameMoreDialogAction.value = Event(Triple(game, GAME_REMINDER, game.tips))
    }

    override fun showGameUpdateInfoDialog(game: Game) {
        _showGameUpdateInfoDialogAction.value = Event(game)
    }

    override fun viewAllComments() {
        _viewAllCommentsAction.value = Event(Unit)
    }

    /**
     * replyNow is passed through unchanged so the destination can decide whether to open a reply
     * straight away.
     */
    override fun viewCommentDetail(gameComment: GameComment, replyNow: Boolean) {
        _commentDetailDestination.value = Event(Pair(gameComment, replyNow))
    }

    /**
     * isVoted and dislike are forwarded as given; these methods only relay the intent and change
     * no comment state here.
     */
    override fun voteComment(gameComment: GameComment, isVoted: Boolean) {
        _voteCommentAction.value = Event(Pair(gameComment, isVoted))
    }

    override fun dislikeComment(gameComment: GameComment, dislike: Boolean) {
        _dislikeCommentAction.value = Event(Pair(gameComment, dislike))
    }

    override fun doComment() {
        _commentDestination.value = Event(Unit)
    }

    override fun loadMore() {

    }

    /**
     * Sends a fixed string with the login request, identifying the action that needed a login.
     */
    override fun login() {
        _loginDestination.value = Event("评论点赞")
    }

    /**
     * Does nothing if initGame has not stored a game yet; otherwise it both navigates and logs
     * with the stored game.
     */
    override fun navigateGameGiftPacksPage(pageId: String) {
        gamePair?.let {
            val (game, _) = it
            _gameGiftPacksDestination.value = Event(Pair(pageId, game))
            LogUtils.logGameDetailNavigateToGiftPackPage(game)
        }
    }

    override fun viewAllCustomColumnContent(column: GameCustomColumn) {
        _showAllCustomColumnContentEvent.value = Event(column)
    }

    /**
     * These notifiers let outside code push a changed or removed comment to the highlight comments
     * section through observers.
     */
    @Suppress("unused")
    fun notifyHighlightCommentVoteChanged(gameComment: GameComment) {
        _highlightCommentVoteChanged.value = Event(gameComment)
    }

    @Suppress("unused")
    fun notifyHighlightCommentsChanged(gameComment: GameComment) {
        _highlightCommentsChanged.value = Event(gameComment)
    }

    @Suppress("unused")
    fun notifyHighlightCommentsRemoved(gameComment: GameComment) {
        _highlightCommentsRemoved.value = Event(gameComment)
    }

    /**
     * Called once the game is loaded; calling it again overwrites the stored pair and rebuilds the
     * list from scratch.
     */
    fun initGame(gamePair: Pair<Game, GameSortList>) {
        this.gamePair = gamePair
        _data.value = ArrayList<BaseGameDetailData>().apply {
            val gameSortList = gamePair.second
            val game = gamePair.first
            // A game counts as uninstalled only when it is neither VA-downloaded nor locally
            // installed; for example, a VA-downloaded game that is not installed locally still
            // uses installSortList.
            val sortList = if (!game.isVaDownloaded() && !game.isLocalInstalled()) {
                gameSortList.uninstallSortList
            } else {
                gameSortList.installSortList
            }
            // Items are added in sort-list order, and return@forEach skips only the current entry;
            // a type listed twice is added twice.
            sortList.forEach { item ->
                when (item.type) {
                    // The article section needs both the switch on and at least one article.
                    GAME_DETAIL_ARTICLE_TYPE -> {
                        // 文章需要根据开关来显示
                        if (!game.isArticleSwitch() || game.articles.isEmpty()) {
                            return@forEach
                        }
                        add(GameDetailArticleItem(game))
                    }

                    GAME_DETAIL_BRIEF_TYPE -> {
                        add(GameDetailDescriptionItem(game))
                    }

                    // An entry with an empty customColumnId, or whose id matches no column on the
                    // game, adds nothing.
                    GAME_DETAIL_CUSTOM_COLUMN_TYPE -> {
                        val id = item.customColumnId
                        if (id.isNotEmpty()) {
                            val column = game.customColumns?.firstOrNull { it.id == id } ?: return@forEach
                            add(GameDetailCustomItem(column, game))
                        }
                    }

                    // A blank gift pack pageId means there is no page to open, so the section is
                    // left out.
                    GAME_DETAIL_LIBAO_TYPE -> {
                        if (game.gameGiftPack.pageId.isBlank()) return@forEach
                        add(GameDetailGiftPackItem(game.gameGiftPack, game))
                    }

                    // Mirrored games get no highlight comments section, here or in the fallback.
                    GAME_DETAIL_COMMENT_TYPE -> {
                        if (game.isGameMirrored) return@forEach
                        add(GameDetailHighlightCommentsItem(game))
                    }

                    GAME_DETAIL_DETAIL_TYPE -> {
                        add(GameDetailGameInfoItem(game))
                    }

                    GAME_DETAIL_TIPS_TYPE -> {
                        if (game.tips.isBlank()) return@forEach
                        add(GameDetailRemindItem(game))
                    }

                    GAME_DETAIL_UPDATE_TYPE -> {
                        add(GameDetailUpdateInfoItem(game))
                    }

                    // Space tags need a VA game with at least one tag; the fallback never adds
                    // this section, so it appears only when the sort list names it.
                    GAME_SPACE_TAG -> {
                        if (!game.isVaGame || game.gameSpaceTags.isEmpty()) return@forEach
                        add(GameDetailSpaceTagsItem(game))
                    }
                }
            }
            // Runs on the list under construction so the missing sections are part of the same
            // single assignment to _data.
            addItemIfNotSorted(game, this)
        }
    }

    /**
     * Appends, in a fixed order, each section type not already present, using the same eligibility
     * rules as initGame. Example: a sort list of only "brief" and "tips" with blank tips yields
     * the description item, then gift pack if pageId is set, update info, comments if not
     * mirrored, game info, articles if enabled, then custom columns.
     */
    private fun addItemIfNotSorted(game: Game, data: ArrayList<BaseGameDetailData>) {
        // Presence is checked by item class, so any one item of that type, wherever it sits,
        // counts as sorted.
        if (data.find { it is GameDetailGiftPackItem } == null) {
            if (game.gameGiftPack.pageId.isNotBlank()) {
                data.add(GameDetailGiftPackItem(game.gameGiftPack, game))
            }
        }
        // Update info and description have no eligibility check, so every built list contains
        // both.
        if (data.find { it is GameDetailUpdateInfoItem } == null) {
            data.add(GameDetailUpdateInfoItem(game))
        }
        if (data.find { it is GameDetailRemindItem } == null) {
            if (game.tips.isNotBlank()) {
                data.add(GameDetailRemindItem(game))
            }
        }
        if (data.find { it is GameDetailDescriptionItem } == null) {
            data.add(GameDetailDescriptionItem(game))
        }
        if (data.find { it is GameDetailHighlightCommentsItem } == null) {
            if (game.isGameMirrored.not()) {
                data.add(GameDetailHighlightCommentsItem(game))
            }
        }
        if (data.find { it is GameDetailGameInfoItem } == null) {
            data.add(GameDetailGameInfoItem(game))
        }

        // 非自定义的元素
        if (data.find { it is GameDetailArticleItem } == null) {
            if (game.isArticleSwitch() && game.articles.isNotEmpty()) {
                data.add(GameDetailArticleItem(game))
            }
        }

        // Each custom column is matched by id, so columns already placed by the sort list are not
        // repeated; an empty id is skipped, and a second column with the same id finds the first
        // one just added and is not added again.
        game.customColumns?.forEach { column ->
            if (data.find { it is GameDetailCustomItem && it.column.id == column.id } == null) {
                if (column.id.isNotEmpty()) {
                    data.add(GameDetailCustomItem(column, game))
                }
            }
        }
    }

    /**
     * Ends whatever the composite holds when the ViewModel is destroyed.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }

    override fun viewMoreArticles() {
        _viewMoreArticlesAction.value = Event(Unit)
    }

    /**
     * Logs the click with the stored game's details only when a game is present; the sequence and
     * button values are forwarded as received.
     */
    override fun navigateToArticleDetailPage(article: Article, sequence: Int, button: String) {
        gamePair?.first?.let {
            LogUtils.logDetailPageArticleClickButton(
                it.id,
                it.name,
                it.category,
                button,
                article.id,
                sequence,
                article.title,
                it.nameSuffix,
                it.nameTag
            )
        }
        // The destination event is posted even when no game is stored, since only the logging
        // needs the game.
        _articleDetailDestination.value = Event(article.id)
    }

}
