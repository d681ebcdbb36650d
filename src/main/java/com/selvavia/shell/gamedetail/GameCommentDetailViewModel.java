/*
 * Holds one game comment for a detail screen and turns it into display data and one-shot events.
 * updateComment stores the comment and snapshots its vote count and voted flag. refreshVoteState
 * later compares the stored comment against that snapshot and emits either a vote request or an
 * empty event. timeDiff is derived from the comment LiveData, and voteComment sends the vote
 * through the repository, with the request tracked for disposal in onCleared.
 */
package com.selvavia.shell.gamedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lg.common.networking.ResponseCallback;
import com.selvavia.core.common.Event;
import com.selvavia.core.common.RxUtils;
import com.selvavia.shell.data.GameComment;
import com.selvavia.shell.gamedetail.adapter.CommentAdapter;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import okhttp3.RequestBody;

public final class GameCommentDetailViewModel extends ViewModel {
    private final GameDetailRepository repository;
    private final CompositeDisposable compositeDisposable;
    private final MutableLiveData<GameComment> mutableComment;
    private final LiveData<GameComment> comment;
    private final LiveData<String> timeDiff;
    private final MutableLiveData<Event<GameComment>> mutableVoteRequest;
    private final LiveData<Event<GameComment>> voteRequest;
    private final MutableLiveData<Event<Unit>> mutableEmptyEvent;
    private final LiveData<Event<Unit>> emptyEvent;
    /**
     * Snapshot of the comment's vote count and voted flag, taken in updateComment;
     * refreshVoteState compares against these two fields to detect a change.
     */
    private int currentVote;
    private boolean currentIsVoted;

    public final LiveData<GameComment> getComment() {
        return this.comment;
    }

    public final LiveData<String> getTimeDiff() {
        return this.timeDiff;
    }

    public final LiveData<Event<Unit>> getEmptyEvent() {
        return this.emptyEvent;
    }

    public final LiveData<Event<GameComment>> getVoteRequest() {
        return this.voteRequest;
    }

    public GameCommentDetailViewModel(GameDetailRepository gameDetailRepository) {
        super();
        this.compositeDisposable = new CompositeDisposable();
        this.mutableComment = new MutableLiveData<>();
        this.comment = this.mutableComment;
        // timeDiff is recomputed for each new comment value, and Transformations.map only runs
        // while timeDiff has an active observer.
        LiveData<String> mapped = Transformations.map(this.comment, comment -> formatTimeDiff(comment));
        this.timeDiff = mapped;
        this.mutableVoteRequest = new MutableLiveData<>();
        this.voteRequest = this.mutableVoteRequest;
        this.mutableEmptyEvent = new MutableLiveData<>();
        this.emptyEvent = this.mutableEmptyEvent;
        this.repository = gameDetailRepository;
    }

    // Time since the comment's last update, or "" when it is unknown.
    private static String formatTimeDiff(GameComment comment) {
        GameComment.TimeInfo time = comment.getTime();
        // A missing time block, a missing update value and a null result from getTimeDiff all fall
        // through to the empty string.
        Number update = time == null ? null : time.getUpdate();
        String text = "";
        if (update != null) {
            String diff = CommentAdapter.Companion.getTimeDiff(update.longValue());
            if (diff != null) {
                text = diff;
            }
        }
        return text;
    }

    @Override
    protected void onCleared() {
        this.compositeDisposable.dispose();
    }

    public final void updateComment(GameComment comment) {
        // The snapshot comes from the same comment that is stored below; a missing Me counts as
        // not voted.
        this.currentVote = comment.getVote();
        GameComment.Me me = comment.getMe();
        this.currentIsVoted = me != null ? me.isVoted() : false;
        this.mutableComment.setValue(comment);
    }

    public final void refreshVoteState() {
        GameComment comment = this.comment.getValue();
        if (comment != null) {
            int currentVote = this.currentVote;
            // The snapshot and the stored value come from the same object, so a mismatch appears
            // only when that object's vote or Me fields change after updateComment. For example, a
            // snapshot of 5 votes and not voted, compared against 6 votes and voted, emits a vote
            // request.
            if (currentVote == comment.getVote()) {
                boolean currentIsVoted = this.currentIsVoted;
                GameComment.Me me = comment.getMe();
                Boolean isVoted = me != null ? me.isVoted() : false;
                if (Objects.equals(currentIsVoted, isVoted)) {
                    // Vote state unchanged since the comment was set.
                    this.mutableEmptyEvent.setValue(new Event(Unit.INSTANCE));
                    return;
                }
            }

            this.mutableVoteRequest.setValue(new Event(comment));
        } else {
            // With no comment set yet, callers still get the empty event.
            this.mutableEmptyEvent.setValue(new Event(Unit.INSTANCE));
        }
    }

    public final void voteComment(GameComment comment) {
        // The comment's current voted flag is sent as it is, and the success body is ignored. The
        // disposable is added to compositeDisposable so onCleared cancels a request that is still
        // in flight.
        Disposable disposable = this.repository.voteComment(comment.getGameId(), comment.getId(), comment.getMe() != null ? comment.getMe().isVoted() : false).compose(RxUtils.applySingleSchedulers()).subscribeWith(new ResponseCallback<RequestBody>() {
            @Override
            public void onSuccess(RequestBody data) {
            }
        });
        RxUtils.addToDispose(disposable, this.compositeDisposable);
    }
}
