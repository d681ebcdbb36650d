/*
 * Backs the screen for writing or editing a game comment. initGame, and initGameComment when
 * editing, are expected before anything else. Draft load, save and delete are keyed by the game id
 * and go straight to the repository. submitComment and viewCommentRule only post one-shot events
 * for the UI to act on. doSubmit sends the request, editing when a comment was given and posting a
 * new one otherwise, and reports the result through the loading, success and failure events.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lg.common.networking.Response
import com.lg.common.paging.NetworkError
import com.selvavia.core.common.Event
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.extension.getAdSdkVersion
import com.selvavia.core.extension.id
import com.selvavia.core.extension.runType
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.data.GameCommentDraft

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

@HiltViewModel
class GameCommentViewModel @javax.inject.Inject constructor(
    private val gameDetailRepository: GameDetailRepository
) : ViewModel() {

    /**
     * Holds both submit requests so onCleared can dispose them when the ViewModel goes away.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _game = MutableLiveData<Game>()
    val game: LiveData<Game> = _game
    /**
     * Exposed only through isLoading(). Each submit posts true first and then false on success or
     * failure.
     */
    private val _isLoading = MutableLiveData<Event<Boolean>>()

    private val _submitCommentAction = MutableLiveData<Event<Unit>>()
    val submitCommentAction: LiveData<Event<Unit>> = _submitCommentAction
    private val _viewCommentRuleAction = MutableLiveData<Event<Unit>>()
    val viewCommentRuleAction: LiveData<Event<Unit>> = _viewCommentRuleAction
    private val _commentSuccessfully = MutableLiveData<Event<GameComment>>()
    val commentSuccessfully: LiveData<Event<GameComment>> = _commentSuccessfully
    private val _commentFailure = MutableLiveData<Event<Unit>>()
    val commentFailure: LiveData<Event<Unit>> = _commentFailure
    /**
     * Non-null means edit mode. It is set only through initGameComment, and doSubmit branches on
     * it.
     */
    var comment: GameComment? = null
        private set

    fun initGame(game: Game) {
        _game.value = game
    }

    fun isLoading(): LiveData<Event<Boolean>> {
        return _isLoading
    }

    /**
     * Falls back to "" before initGame, so draft calls then use an empty key instead of failing.
     */
    private fun getGameId(): String {
        return game.value?.id ?: ""
    }

    fun initGameComment(comment: GameComment?) {
        this.comment = comment
    }

    fun getCommentDraft(): GameCommentDraft? {
        return gameDetailRepository.loadGameCommentDraft(getGameId())
    }

    fun deleteCommentDraft(): Unit? {
        return gameDetailRepository.deleteCommentDraft(getGameId())
    }

    fun saveCommentDraft(star: Int, content: String): Unit? {
        return gameDetailRepository.saveCommentDraft(getGameId(), star, content)
    }

    fun submitComment() {
        _submitCommentAction.value = Event(Unit)
    }

    fun viewCommentRule() {
        _viewCommentRuleAction.value = Event(Unit)
    }

    fun doSubmit(star: Int, content: String) {
        // Without a game nothing is sent and no loading event is posted.
        val game = _game.value ?: return
        _isLoading.value = Event(true)
        // A local copy lets the smart cast to non-null work and pins the comment the callbacks
        // use, even if initGameComment runs again mid-request.
        val comment = this.comment
        // 已有评论时编辑该评论，否则发表新评论
        if (comment != null) {
            gameDetailRepository.editComment(
                game.id,
                comment.id,
                star,
                content,
                game.runType,
                game.getAdSdkVersion()
            ).compose(applySingleSchedulers())
                .subscribe(object : Response<GameComment>() {
                    // On failure the loading event is cleared and a failure event is posted, and
                    // the draft is kept so the text is not lost.
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        _isLoading.value = Event(false)
                        _commentFailure.value = Event(Unit)
                    }

                    override fun onSuccess(data: GameComment) {
                        _isLoading.value = Event(false)
                        // Carries the me value of the edited comment over to the server's copy
                        // before it is published.
                        data.me = comment.me
                        _commentSuccessfully.value = Event(data)
                        // The draft is deleted only after the server accepts the comment.
                        deleteCommentDraft()
                    }
                }).addToDispose(compositeDisposable)
        } else {
            gameDetailRepository.comment(
                game.id,
                star,
                content,
                game.runType,
                game.getAdSdkVersion()
            ).compose(applySingleSchedulers())
                .subscribe(object : Response<GameComment>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        _isLoading.value = Event(false)
                        _commentFailure.value = Event(Unit)
                    }

                    override fun onSuccess(data: GameComment) {
                        _isLoading.value = Event(false)
                        _commentSuccessfully.value = Event(data)
                        deleteCommentDraft()
                    }
                }).addToDispose(compositeDisposable)
        }
    }

    /**
     * clear() disposes any request still in flight, so no callback writes LiveData after the
     * screen is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }
}
