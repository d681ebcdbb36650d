/*
 * Keeps the video of one chosen list row playing, with players kept in VideoPlayerManager under
 * ids that PlayerIdProvider derives from adapter positions. When scrolling settles,
 * checkVisibleItems picks the first visible playable row, pauses the previous row and starts the
 * new one. playVideo and startPlayback bind a player to a row's PlayerView and thumbnail and
 * attach a PlayerListener, which calls back into the helper. The helper also observes the host
 * activity's lifecycle: on pause it stops the current player, and on resume it moves that player
 * onto the row's on-screen view, then rescans after a delay. currentPosition, pendingPosition and
 * playerGames are state shared by these calls and by PlayerListener.
 */
package com.selvavia.shell.home.sub;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lg.common.widget.util.display.DisplayUtils;
import com.selvavia.core.common.utils.CornerOutlineProvider;
import com.selvavia.core.player.MediaSourceFactory;
import com.selvavia.core.player.PlayerCallback;
import com.selvavia.core.player.VideoPlayer;
import com.selvavia.core.player.VideoPlayerManager;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.Topic;
import com.selvavia.shell.home.HomeAdapter;
import com.selvavia.shell.home.HomeViewModel;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HomeVideoPlayerHelper implements LifecycleObserver {
    /**
     * Games used for list types 1 and 3; setData replaces it only when a non-null list is passed.
     */
    private List<Game> gameList;
    /**
     * Topic whose game list is used for list type 2.
     */
    private Topic topic;
    /**
     * Fixed at construction; when false, playback is started through setPlaying(true, true) or
     * setPlayWhenReady, and when true the player is unmuted and a float listener is added instead.
     */
    private final boolean autoPlay;
    /**
     * Adapter position of the row whose player is active; -1 means none, and the play and pause
     * helpers return early on -1.
     */
    private int currentPosition = -1;
    /**
     * Selects where prefetchItem and validateItem look up the item: 1 and 3 use the game list, 2
     * the topic, 4 the RecyclerView's adapter; -1 matches no case.
     */
    private int listType = -1;
    /**
     * Maps adapter positions to the string ids under which VideoPlayerManager stores players.
     */
    private PlayerIdProvider callback;
    /**
     * Guards bindRecyclerView so the scroll listener and lifecycle observer are registered only
     * once.
     */
    private boolean listenerAdded;
    private final Fragment fragment;
    /**
     * List last passed to playVideo; PlayerListener indexes it by row position for tracking and
     * progress.
     */
    private List<Game> playerGames;
    /**
     * Rescans only when scrolling settles to idle, not on every scroll frame.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkVisibleItems();
            }
        }
    };
    /**
     * Passed to VisibilityChecker for every row tested; stays -1 until set.
     */
    private int videoIndex = -1;
    /**
     * Row recorded by switchPlayerId; showPage uses it in place of currentPosition, and the
     * delayed rescan resets it to -1.
     */
    private int pendingPosition = -1;
    /**
     * When non-null, checkVisibleItems delegates to it and skips its own scan.
     */
    private VisibleItemsCallback listener;
    private RecyclerView recyclerView;


    /**
     * type is always replaced, but a null list or topic leaves the stored one unchanged.
     */
    public void setData(int type, List<Game> gameList, Topic topic) {
        this.listType = type;
        if (gameList != null) {
            setGameList(gameList);
        }
        if (topic != null) {
            setTopic(topic);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * callback must be non-null before any play, pause or release call with a real position, since
     * those call getPlayerId on it without a check.
     */
    public HomeVideoPlayerHelper(boolean autoPlay, Fragment mFragment, PlayerIdProvider callback, VisibleItemsCallback listener) {
        this.autoPlay = autoPlay;
        this.fragment = mFragment;
        this.callback = callback;
        this.listener = listener;
    }

    public void setGameList(List<Game> gameList) {
        this.gameList = gameList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public int getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Plays the first visible playable item, or pauses the current one once it is scrolled out of view.
     */
    public void checkVisibleItems() {
        if (listener != null) {
            if (listener != null) {
                listener.checkVisibleItems();
            }
            return;
        }

        // Scanning needs an adapter that can say which rows are playable and a linear layout
        // manager for the visible range; without either, nothing happens.
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter instanceof PlayableAdapter) {
            LinearLayoutManager layoutManager = getLinearLayoutManager();
            if (layoutManager == null) return;
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            // Example: current 3, visible rows 2 to 5, and row 2 passes the visibility test and is
            // playable: 3 is paused, 2 becomes current and plays, and the break leaves rows 3 to 5
            // unexamined in this pass.
            for (int i = firstVisible; i <= lastVisible; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null || getRecyclerView() == null) {
                    continue;
                }
                if (VisibilityChecker.Companion.isVisible(view, getRecyclerView(), getVideoIndex())) {
                    if (((PlayableAdapter) adapter).isPlayable(i)) {
                        if (getCurrentPosition() != i) {
                            pausePlayerAt(getCurrentPosition());
                        }
                        setCurrentPosition(i);
                        playVideoAtPosition(getCurrentPosition());
                        break;
                    }
                } else {
                    // A current row that no longer counts as visible is paused, but
                    // currentPosition keeps its value.
                    if (getCurrentPosition() == i) {
                        pausePlayerAt(getCurrentPosition());
                    }
                }
            }
        }
    }

    public PlayerIdProvider getCallback() {
        return callback;
    }

    public void playVideo(PlayerView playerView, String playerId, List<Game> gameList, View videoImageView, boolean isLeftCurve, boolean isRightCurve, int position, Game.Top top) {
        // 8 dp converted to pixels for the rounded corners; the left flag wins if both flags are
        // set, and with neither the radius goes only in the first CornerOutlineProvider argument.
        float corners = DisplayUtils.INSTANCE.dpToPx(playerView.getContext(), 8.0f);
        if (isLeftCurve) {
            playerView.setOutlineProvider(new CornerOutlineProvider(null, corners, null, corners, null));
        } else if (isRightCurve) {
            playerView.setOutlineProvider(new CornerOutlineProvider(null, corners, corners, null, null));
        } else {
            playerView.setOutlineProvider(new CornerOutlineProvider(corners, null, null, null, null));
        }
        // Without clipping, the outline would not round the video surface.
        playerView.setClipToOutline(true);
        // Stored so PlayerListener can look up the game at its row position later.
        playerGames = gameList;
        // With no explicit Top, the row's own game supplies the image and video URLs, so position
        // must be a valid index into gameList.
        if (top == null) {
            Game.Top gameTop = gameList.get(position).getTop();
            startPlayback(playerId, playerView, gameTop.getImage(), videoImageView, gameTop.getVideo(), position);
        } else {
            startPlayback(playerId, playerView, top.getImage(), videoImageView, top.getVideo(), position);
        }
    }

    private void startPlayback(String playerId, PlayerView playerView, String imageUrl, View videoImageView, String videoUrl, int position) {
        // The player comes from VideoPlayerManager under playerId, the same key that later play,
        // pause and release calls use.
        VideoPlayer videoPlayer = VideoPlayerManager.INSTANCE.getOrCreate(playerId);
        videoPlayer.setPlayerView(playerView);
        if (!autoPlay) {
            videoPlayer.setPlaying(true, true);
        } else {
            videoPlayer.setMuted(false);
        }
        // Cleared first so only this bind's PlayerListener, holding this row's thumbnail and
        // position, receives player events.
        videoPlayer.getListeners().clear();
        videoPlayer.getListeners().add(new PlayerListener(videoPlayer, playerView, this, videoImageView, imageUrl, position));
        if (autoPlay) {
            videoPlayer.getFloatListeners().add(new PlaybackFloatListener());
        }
        // Hides the thumbnail when the player reports success and shows it again on failure.
        videoPlayer.getCallbacks().add(new PlayerCallback() {
            @Override
            public void success() {
                videoImageView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                showThumbnail(videoImageView, imageUrl);
            }
        });
        // Set last, after all listeners and callbacks are attached.
        videoPlayer.setDataSource(videoUrl);
    }

    /**
     * Reached through prefetch from PlayerListener when a started video leaves the Playing state.
     * Types 1 to 3 fetch the game only after a bounds check; for type 4 with a TopicItemAdapter,
     * the item at position is told to play.
     */
    private void prefetchItem(VideoPlayer videoPlayer, int position) {
        switch (listType) {
            case 1: {
                List<Game> games = gameList;
                if (games != null && position >= 0 && position < games.size()) {
                    Game game = games.get(position);

                }
                break;
            }

            case 2:
                if (topic != null) {
                    Topic topic = this.topic;
                    ArrayList<Game> games = topic.getGame();
                    if (games != null && position >= 0 && position < games.size()) {
                        Game game = games.get(position);

                    }
                }
                break;
            case 3:
                List<Game> games = gameList;
                if (games != null && position >= 0 && position < games.size()) {
                    Game game = games.get(position);

                }
                break;
            case 4: {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter instanceof HomeAdapter) {
                        HomeViewModel.HomeItemData item = ((HomeAdapter) adapter).getDataList().get(position);
                        Game game = item.getGame();

                    }

                    if (adapter instanceof TopicItemAdapter) {
                        TopicItemAdapter.TopicItem item = ((TopicItemAdapter) adapter).getDataList().get(position);
                        item.play();
                    }
                }
            }
            break;
            default:

        }
    }

    /**
     * Reached through validate from PlayerListener the first time a bound video reports Playing;
     * dispatches on listType the same way prefetchItem does.
     */
    private void validateItem(VideoPlayer videoPlayer, int position) {
        switch (listType) {
            case 1: {
                List<Game> games = gameList;
                if (games != null && position >= 0 && position < games.size()) {
                    Game game = games.get(position);

                }
                break;
            }

            case 2:
                if (topic != null) {
                    Topic topic = this.topic;
                    ArrayList<Game> games = topic.getGame();
                    if (games != null && position >= 0 && position < games.size()) {
                        Game game = games.get(position);

                    }
                }
                break;
            case 3:
                List<Game> games = gameList;
                if (games != null && position >= 0 && position < games.size()) {
                    Game game = games.get(position);

                }
                break;
            case 4: {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter instanceof HomeAdapter) {
                        HomeViewModel.HomeItemData item = ((HomeAdapter) adapter).getDataList().get(position);
                        Game game = item.getGame();

                    }

                    if (adapter instanceof TopicItemAdapter) {
                        TopicItemAdapter.TopicItem item = ((TopicItemAdapter) adapter).getDataList().get(position);
                        item.play();
                    }
                }
            }
            break;
            default:

        }
    }

    /**
     * Static entry point so PlayerListener can reach the private prefetchItem.
     */
    public static void prefetch(HomeVideoPlayerHelper helper, VideoPlayer videoPlayer, int position) {
        helper.prefetchItem(videoPlayer, position);
    }

    /**
     * Static entry point so PlayerListener can reach the private validateItem.
     */
    public static void validate(HomeVideoPlayerHelper helper, VideoPlayer videoPlayer, int position) {
        helper.validateItem(videoPlayer, position);
    }

    /**
     * Resumes an existing player rather than creating one: if the row's player is missing or
     * released, nothing happens.
     */
    public void playVideoAtPosition(int position) {
        if (position == -1) return;

        final String playerId = callback.getPlayerId(position);
        VideoPlayer videoPlayer = VideoPlayerManager.INSTANCE.get(playerId);
        if (videoPlayer != null && !videoPlayer.isReleased()) {
            PlayerView playerView = videoPlayer.getPlayerView();
            if (playerView != null) {
                // Reattaches the ExoPlayer to the player's stored view before playback continues.
                playerView.setPlayer(videoPlayer.getExoPlayer());
            }

            if (!isAutoPlay()) {
                videoPlayer.setPlayWhenReady(true);
            }

            // Builds the media source once per player, and only with a source URL and a non-empty
            // video URL; setPrepared(true) below makes later calls skip this block.
            if (!videoPlayer.isPrepared() && videoPlayer.getUrl() != null && videoPlayer.getVideoUrl().length() > 0) {
                ProgressiveMediaSource.Factory source = new ProgressiveMediaSource.Factory(MediaSourceFactory.INSTANCE.create(videoPlayer.getUrl()));
                MediaItem mediaItem = MediaItem.fromUri(videoPlayer.getVideoUrl());
                SimpleExoPlayer exoPlayer = videoPlayer.getExoPlayer();
                if (exoPlayer != null) {
                    exoPlayer.setMediaSource(source.createMediaSource(mediaItem));
                }
                videoPlayer.setPrepared(true);
            }

            VideoPlayer videoPlayer2 = VideoPlayerManager.INSTANCE.get(playerId);
            if (videoPlayer2 != null) {
                // seek using the default position argument
                VideoPlayer.seekTo$default(videoPlayer2, 0L, 1, null);
            }
        }
    }

    /**
     * Passes the ids as a Pair, new-screen id first and old-screen id second, and records the row
     * so the next showPage moves that row's player instead of the current one.
     */
    public void switchPlayerId(int position, String playerIdOldScreen, String playerIdNewScreen) {
        VideoPlayerManager.INSTANCE.rename(new Pair<>(playerIdNewScreen, playerIdOldScreen));
        pendingPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<Game> getPlayerGames() {
        return playerGames;
    }

    public void release() {

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Runs on the host activity's ON_PAUSE once bindRecyclerView has registered the observer: the
     * current row's player is unmuted, given setPlaying with its own playing flag and false, and
     * then paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void exitPage() {
        final String playerId = currentPlayerId();

        VideoPlayer videoPlayer = VideoPlayerManager.INSTANCE.get(playerId);
        if (videoPlayer != null) videoPlayer.setMuted(false);
        if (videoPlayer != null) videoPlayer.setPlaying(videoPlayer.isPlaying(), false);
        pausePlayerAt(currentPosition);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void exitApp() {
    }

    public final void showThumbnail(View videoTumbnailView, String path) {
        if (!TextUtils.isEmpty(path)) {
            videoTumbnailView.setVisibility(View.VISIBLE);
        } else {
            videoTumbnailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call stores the new RecyclerView, but the scroll listener and activity lifecycle
     * observer are added only on the first call, to whichever RecyclerView was passed then; with
     * no activity attached, no observer is added.
     */
    public final void bindRecyclerView(RecyclerView recyclerView1) {
        this.recyclerView = recyclerView1;
        if (!listenerAdded) {
            listenerAdded = true;
            recyclerView1.addOnScrollListener(scrollListener);
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                Lifecycle lifecycle = activity.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this);
                }
            }
        }
    }

    /**
     * Returns null when no RecyclerView is bound or its layout manager is not linear, which stops
     * scanning and view lookups.
     */
    public LinearLayoutManager getLinearLayoutManager() {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        return (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;
    }

    /**
     * getAdapterPosition is NO_POSITION for a holder not bound to a current item, and then nothing
     * is paused.
     */
    public void pauseHolderPlayer(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            VideoPlayer videoPlayer = VideoPlayerManager.INSTANCE.get(callback.getPlayerId(position));
            if (videoPlayer != null) videoPlayer.pause();
        }
    }

    public void releaseHolderPlayer(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            VideoPlayerManager.INSTANCE.release(callback.getPlayerId(position));
        }
    }

    public void pausePlayerAt(int position) {
        if (position == -1) return;
        VideoPlayer videoPlayer = VideoPlayerManager.INSTANCE.get(callback.getPlayerId(position));
        if (videoPlayer != null) videoPlayer.pause();
    }

    /**
     * Runs on the activity's ON_RESUME. If switchPlayerId recorded a row other than the current
     * one, that row's player is used, otherwise the current row's. Example: current 4, pending 7:
     * the id for row 7 is looked up and its player is moved onto row 7's on-screen playerView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void showPage() {
        int pendingPosition1 = pendingPosition;
        if (pendingPosition1 == -1 || pendingPosition1 == currentPosition) {
            final String playerId = currentPlayerId();
            VideoPlayer videoPlayer = VideoPlayerManager.INSTANCE.get(playerId);
            PlayerView playerViewOfNewScreen = null;

            LinearLayoutManager lm = getLinearLayoutManager();
            View itemView = lm != null ? lm.findViewByPosition(currentPosition) : null;
            if (itemView != null) {
                playerViewOfNewScreen = itemView.findViewById(R.id.playerView);
            }

            PlayerView playerViewRef = videoPlayer != null ? videoPlayer.getPlayerView() : null;
            // Switches only when both views exist and differ, so a player already on the visible
            // view is left as it is.
            if (playerViewOfNewScreen != null && playerViewRef != null && !Intrinsics.areEqual(playerViewOfNewScreen, playerViewRef)) {
                videoPlayer.switchPlayerView(playerViewRef, playerViewOfNewScreen);
            }

            if (!autoPlay && videoPlayer != null) {
                videoPlayer.setPlaying(true, true);
            }
        } else {
            final String playerId = callback.getPlayerId(pendingPosition1);
            VideoPlayer oldVideoPlayer = VideoPlayerManager.INSTANCE.get(playerId);
            PlayerView playerViewOfNewScreen = null;

            LinearLayoutManager lm = getLinearLayoutManager();
            View itemView = lm != null ? lm.findViewByPosition(pendingPosition) : null;
            if (itemView != null) {
                playerViewOfNewScreen = itemView.findViewById(R.id.playerView);
            }

            PlayerView playerViewRef = oldVideoPlayer != null ? oldVideoPlayer.getPlayerView() : null;
            if (playerViewOfNewScreen != null && playerViewRef != null && !Intrinsics.areEqual(playerViewOfNewScreen, playerViewRef)) {
                oldVideoPlayer.switchPlayerView(playerViewRef, playerViewOfNewScreen);
            }

            if (!autoPlay && oldVideoPlayer != null) {
                oldVideoPlayer.setPlaying(true, true);
            }

        }

        // After one second on the main thread, the list is rescanned and the pending row is
        // cleared, so a later resume falls back to currentPosition.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            checkVisibleItems();
            pendingPosition = -1;
        }, 1000);
    }

    /**
     * A currentPosition of -1 yields an empty id without asking the provider.
     */
    private String currentPlayerId() {
        return currentPosition > -1 ? callback.getPlayerId(currentPosition) : "";
    }

    /**
     * Supplies the id for a row; play, pause, release and resume all look players up in
     * VideoPlayerManager by the id it returns for the row's position.
     */
    public interface PlayerIdProvider {
        String getPlayerId(int itemPosition);
    }
}
