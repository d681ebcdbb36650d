/*
 * Backs a comment-writing screen for one game. setGame stores the game, and the parameterless
 * methods just emit one-shot Event values for login, opening details and opening rating.
 * submitComment needs that game to be set first: it raises loading, sends the rating and text
 * through the repository, and on either outcome clears loading before emitting the new comment or
 * a failure event. All requests are gathered in one CompositeDisposable that onCleared disposes.
 */
package com.selvavia.shell.gamedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lg.common.networking.ResponseCallback;
import com.lg.common.paging.NetworkError;
import com.selvavia.core.common.Event;
import com.selvavia.core.common.RxUtils;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.GameComment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;

public final class GameCommentViewModel extends ViewModel {
    /**
     * Each private MutableLiveData is exposed only through a read-only LiveData alias, so views
     * can observe it but only this class sets values.
     */
    private final MutableLiveData<Game> mutableGame;
    private final LiveData<Game> game;
    /**
     * Loading is sent as Event values: true when a submit starts and false when it ends, whatever
     * the outcome.
     */
    private final MutableLiveData<Event<Boolean>> mutableLoading;
    private final LiveData<Event<Boolean>> loading;
    private final MutableLiveData<Event<Unit>> mutableLoginEvent;
    private final LiveData<Event<Unit>> loginEvent;
    private final MutableLiveData<Event<Unit>> mutableDetailOpen;
    private final LiveData<Event<Unit>> detailOpen;
    private final MutableLiveData<Event<Unit>> mutableRatingOpen;
    private final LiveData<Event<Unit>> ratingOpen;
    private final MutableLiveData<Event<GameComment>> mutableCommentSuccess;
    private final LiveData<Event<GameComment>> commentSuccess;
    private final MutableLiveData<Event<Unit>> mutableCommentFailure;
    private final LiveData<Event<Unit>> commentFailure;
    private final CompositeDisposable compositeDisposable;
    private final GameDetailRepository repository;

    public final LiveData<Game> getGame() {
        return this.game;
    }

    public final LiveData<Event<Boolean>> getLoading() {
        return this.loading;
    }

    public final LiveData<Event<Unit>> getLoginEvent() {
        return this.loginEvent;
    }

    public final LiveData<Event<Unit>> getDetailOpen() {
        return this.detailOpen;
    }

    public final LiveData<Event<Unit>> getRatingOpen() {
        return this.ratingOpen;
    }

    public final LiveData<Event<GameComment>> getCommentSuccess() {
        return this.commentSuccess;
    }

    public final LiveData<Event<Unit>> getCommentFailure() {
        return this.commentFailure;
    }

    public GameCommentViewModel(GameDetailRepository gameDetailRepository) {
        super();
        this.compositeDisposable = new CompositeDisposable();
        this.mutableGame = new MutableLiveData<>();
        this.game = this.mutableGame;
        this.mutableLoading = new MutableLiveData<>();
        this.loading = this.mutableLoading;
        this.mutableLoginEvent = new MutableLiveData<>();
        this.loginEvent = this.mutableLoginEvent;
        this.mutableDetailOpen = new MutableLiveData<>();
        this.detailOpen = this.mutableDetailOpen;
        this.mutableRatingOpen = new MutableLiveData<>();
        this.ratingOpen = this.mutableRatingOpen;
        this.mutableCommentSuccess = new MutableLiveData<>();
        this.commentSuccess = this.mutableCommentSuccess;
        this.mutableCommentFailure = new MutableLiveData<>();
        this.commentFailure = this.mutableCommentFailure;
        this.repository = gameDetailRepository;
    }

    @Override
    protected void onCleared() {
        this.compositeDisposable.dispose();
    }

    public final void setGame(Game game) {
        this.mutableGame.setValue(game);
    }

    public final void requestLogin() {
        // Unit.INSTANCE carries no data; only the arrival of a new Event matters to observers.
        this.mutableLoginEvent.setValue(new Event(Unit.INSTANCE));
    }

    public final void openDetail() {
        this.mutableDetailOpen.setValue(new Event(Unit.INSTANCE));
    }

    public final void openRating() {
        this.mutableRatingOpen.setValue(new Event(Unit.INSTANCE));
    }

    /**
     * Without a game set, this returns silently with no loading or failure event.
     */
    public final void submitComment(int newRate, String content) {
        Game it = this.game.getValue();
        if (it != null) {
            // Loading is raised before the request is made, so each submit pairs one true event
            // with one false event.
            this.mutableLoading.setValue(new Event(true));
            Disposable disposable = this.repository.comment(it.getId(), newRate, content).compose(RxUtils.applySingleSchedulers()).subscribeWith(new ResponseCallback<GameComment>() {
                @Override
                public void onSuccess(GameComment data) {
                    // Loading is cleared before the result event is posted, so the result handler
                    // already sees loading as false.
                    GameCommentViewModel.this.mutableLoading.setValue(new Event(false));
                    GameCommentViewModel.this.mutableCommentSuccess.setValue(new Event(data));
                }

                @Override
                public void onFailure(NetworkError error) {
                    // The base ResponseCallback handling runs first; then loading is cleared and a
                    // failure event with no payload is emitted.
                    super.onFailure(error);
                    GameCommentViewModel.this.mutableLoading.setValue(new Event(false));
                    GameCommentViewModel.this.mutableCommentFailure.setValue(new Event(Unit.INSTANCE));
                }
            });
            // Tracked so that onCleared disposes a request still running when the ViewModel goes
            // away.
            RxUtils.addToDispose(disposable, this.compositeDisposable);
        }

    }
}
