/*
 * Drives the paged comment list on a game detail screen and turns CommentAdapter actions into
 * one-shot events. loadComments stores the game and fetches the first page, which also carries my
 * own comment. loadMore appends later pages and reload restarts from page one, so both depend on
 * loadComments having run first. pageNo, pageSize and the comments list are shared by all the
 * loading paths, and pageNo advances after each successful load. updateMyComment and loadMyComment
 * handle the current user's comment at the top of the list.
 */
package com.selvavia.shell.gamedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lg.common.networking.ResponseCallback;
import com.lg.common.paging.ListAdapter;
import com.lg.common.paging.NetworkError;
import com.selvavia.core.common.Event;
import com.selvavia.core.common.RxUtils;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.GameComment;
import com.selvavia.shell.data.Profile;
import com.selvavia.shell.gamedetail.adapter.CommentAdapter;
import com.selvavia.shell.gamedetail.data.BaseGameCommentData;
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem;
import com.selvavia.shell.gamedetail.data.GameDetailMyCommentItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class GameDetailCommentViewModel extends ViewModel implements CommentAdapter.CommentActionListener {
    private final CompositeDisposable compositeDisposable;
    /**
     * Next page to request, starting at 1; each successful loadComments or loadMore adds one, and
     * reload sets it back to 1.
     */
    private int pageNo;
    /**
     * Fixed at 20 in the constructor; it is used both as the request size and as the threshold for
     * detecting the last page.
     */
    private final int pageSize;
    private final MutableLiveData<List<BaseGameCommentData>> mutableComments;
    private final LiveData<List<BaseGameCommentData>> comments;
    private final MutableLiveData<ListAdapter.FooterStatus> mutableFooterStatus;
    private final LiveData<ListAdapter.FooterStatus> footerStatus;
    private final MutableLiveData<Event<Integer>> mutableCommentCount;
    private final LiveData<Event<Integer>> commentCount;
    private final MutableLiveData<Event<Pair<GameComment, Boolean>>> mutableVoteChange;
    private final LiveData<Event<Pair<GameComment, Boolean>>> voteChange;
    private final MutableLiveData<Event<GameComment>> mutableCommentClick;
    private final LiveData<Event<GameComment>> commentClick;
    private final MutableLiveData<Event<GameComment>> mutableReplyRequest;
    private final LiveData<Event<GameComment>> replyRequest;
    private final MutableLiveData<Event<Unit>> mutableLoginRequest;
    private final LiveData<Event<Unit>> loginRequest;
    private final MutableLiveData<Event<GameDetailMyCommentItem>> mutableMyComment;
    private final LiveData<Event<GameDetailMyCommentItem>> myComment;
    /**
     * Set by loadComments; reload, loadMore and loadMyComment do nothing while it is null.
     */
    private Game game;
    private final GameDetailRepository repository;

    public final LiveData<Event<Integer>> getCommentCount() {
        return this.commentCount;
    }

    public final LiveData<Event<GameComment>> getCommentClick() {
        return this.commentClick;
    }

    public final LiveData<Event<GameComment>> getReplyRequest() {
        return this.replyRequest;
    }

    public final LiveData<List<BaseGameCommentData>> getComments() {
        return this.comments;
    }

    public final LiveData<ListAdapter.FooterStatus> getFooterStatus() {
        return this.footerStatus;
    }

    public final LiveData<Event<Unit>> getLoginRequest() {
        return this.loginRequest;
    }

    public final LiveData<Event<GameDetailMyCommentItem>> getMyComment() {
        return this.myComment;
    }

    public final LiveData<Event<Pair<GameComment, Boolean>>> getVoteChange() {
        return this.voteChange;
    }

    public final void updateMyComment(GameComment gameComment) {
        List<BaseGameCommentData> value = this.mutableComments.getValue();
        // Does nothing when the list is missing or empty.
        if (value != null && !value.isEmpty()) {
            // The first item holds my comment; the new comment goes right after it.
            List<BaseGameCommentData> list = new ArrayList<>(value);
            list.set(0, new GameDetailMyCommentItem(gameComment));
            // A second item without a comment is replaced in place rather than pushed down.
            if (list.size() == 2 && list.get(1).getComment() == null) {
                list.set(1, new GameDetailCommentItem(true, gameComment));
            } else {
                BaseGameCommentData second = list.get(1);
                // Only a GameDetailCommentItem has its flag rebuilt as false, so after the insert
                // the true flag sits on the new item alone. For example, [mine, A, B] becomes [new
                // mine, new(true), A(false), B].
                if (second instanceof GameDetailCommentItem) {
                    list.set(1, new GameDetailCommentItem(false, second.getComment()));
                }
                list.add(1, new GameDetailCommentItem(true, gameComment));
            }

            this.mutableComments.setValue(list);
        }

    }

    public final void requestReply(GameComment gameComment) {
        this.mutableReplyRequest.setValue(new Event(gameComment));
    }

    @Override
    public void onVoteChanged(GameComment gameComment, boolean isVoted) {
        // TuplesKt.to builds a Kotlin Pair of the comment and its new voted state, sent as a
        // single event.
        this.mutableVoteChange.setValue(new Event(TuplesKt.to(gameComment, isVoted)));
    }

    @Override
    public void onCommentClicked(GameComment gameComment) {
        this.mutableCommentClick.setValue(new Event(gameComment));
    }

    @Override
    public void onCountChanged(int count) {
        // Counts reported by the adapter are forwarded as events, not stored.
        this.mutableCommentCount.setValue(new Event(count));
    }

    /**
     * Reuses loadComments from the first page. Results replace the existing list.
     */
    @Override
    public void reload() {
        Game game = this.game;
        if (game != null) {
            // Resetting pageNo first makes loadComments fetch page 1 and replace the list instead
            // of appending to it.
            this.pageNo = 1;
            this.loadComments(game);
        }

    }

    @Override
    public void loadMore() {
        Game game = this.game;
        if (game != null) {
            // Uses the current pageNo, which loadComments has already moved past the first page.
            this.repository.loadMoreGameComments(game.getId(), this.pageNo, this.pageSize).compose(RxUtils.applySingleSchedulers()).subscribeWith(new ResponseCallback<List<BaseGameCommentData>>() {
                @Override
                public void onFailure(NetworkError error) {
                    super.onFailure(error);
                    GameDetailCommentViewModel.this.mutableFooterStatus.setValue(ListAdapter.FooterStatus.NETWORK_ERROR);
                }

                @Override
                public void onSuccess(List<BaseGameCommentData> data) {
                    // A short page marks the end. With pageSize 20, 7 items give REACH_THE_END,
                    // while 20 items leave the footer at INITIAL for another load.
                    ListAdapter.FooterStatus status = data.size() < GameDetailCommentViewModel.this.pageSize ? ListAdapter.FooterStatus.REACH_THE_END : ListAdapter.FooterStatus.INITIAL;
                    GameDetailCommentViewModel.this.mutableFooterStatus.setValue(status);
                    // pageNo only advances on success, so after a network error the same page is
                    // requested again.
                    GameDetailCommentViewModel.this.pageNo++;
                    GameDetailCommentViewModel.this.appendComments(data);
                }
            });
        }

    }

    @Override
    public void login() {
        this.mutableLoginRequest.setValue(new Event(Unit.INSTANCE));
    }

    private final void appendComments(List<BaseGameCommentData> list) {
        List<BaseGameCommentData> current = this.mutableComments.getValue();
        MutableLiveData<List<BaseGameCommentData>> target = this.mutableComments;
        // With no list yet, the incoming page becomes the value. Otherwise it is added onto the
        // existing list, which is set again so observers are notified.
        if (current != null) {
            current.addAll(list);
            list = current;
        }

        target.setValue(list);
    }

    @Override
    protected void onCleared() {
        this.compositeDisposable.dispose();
    }

    public final void loadComments(Game game) {
        this.game = game;
        // Requests whatever page pageNo holds; the first page comes from reload or from a newly
        // built ViewModel, where pageNo is 1.
        Disposable disposable = this.repository.loadGameComments(game.getId(), this.pageNo, this.pageSize).compose(RxUtils.applySingleSchedulers()).subscribeWith(new ResponseCallback<List<BaseGameCommentData>>() {
            @Override
            public void onSuccess(List<BaseGameCommentData> data) {
                // The first page holds pageSize comments plus my own comment.
                if (data.size() < GameDetailCommentViewModel.this.pageSize + 1) {
                    // With pageSize 20 the threshold is 21 items: 15 items end the list, while 21
                    // items leave the footer at INITIAL so loadMore may run.
                    GameDetailCommentViewModel.this.mutableFooterStatus.setValue(ListAdapter.FooterStatus.REACH_THE_END);
                } else {
                    GameDetailCommentViewModel.this.mutableFooterStatus.setValue(ListAdapter.FooterStatus.INITIAL);
                }

                GameDetailCommentViewModel.this.pageNo++;
                // The first page replaces any earlier list rather than being appended to it.
                GameDetailCommentViewModel.this.mutableComments.setValue(data);
            }
        });
        RxUtils.addToDispose(disposable, this.compositeDisposable);
    }

    public final void loadMyComment(Profile profile) {
        Game game = this.game;
        if (game != null) {
            // Fetches the given user's comment for the stored game and emits it as an event; the
            // comments list itself is not touched.
            Disposable disposable = this.repository.loadGameMyComment(profile.getId(), game.getId()).compose(RxUtils.applySingleSchedulers()).subscribeWith(new ResponseCallback<GameDetailMyCommentItem>() {
                @Override
                public void onSuccess(GameDetailMyCommentItem data) {
                    GameDetailCommentViewModel.this.mutableMyComment.setValue(new Event(data));
                }
            });
            RxUtils.addToDispose(disposable, this.compositeDisposable);
        }

    }

    public GameDetailCommentViewModel(GameDetailRepository gameDetailRepository) {
        super();
        this.compositeDisposable = new CompositeDisposable();
        this.pageNo = 1;
        this.pageSize = 20;
        this.mutableComments = new MutableLiveData<>();
        this.comments = this.mutableComments;
        this.mutableFooterStatus = new MutableLiveData<>();
        this.footerStatus = this.mutableFooterStatus;
        this.mutableCommentCount = new MutableLiveData<>();
        this.commentCount = this.mutableCommentCount;
        this.mutableVoteChange = new MutableLiveData<>();
        this.voteChange = this.mutableVoteChange;
        this.mutableCommentClick = new MutableLiveData<>();
        this.commentClick = this.mutableCommentClick;
        this.mutableReplyRequest = new MutableLiveData<>();
        this.replyRequest = this.mutableReplyRequest;
        this.mutableLoginRequest = new MutableLiveData<>();
        this.loginRequest = this.mutableLoginRequest;
        this.mutableMyComment = new MutableLiveData<>();
        this.myComment = this.mutableMyComment;
        this.repository = gameDetailRepository;
    }
}
