/*
 * Receives one player's events for one list row and keeps that row's thumbnail in step with
 * playback. Every callback first checks that the player is still attached to the PlayerView it was
 * bound with, so events from a player later reused by another row leave this row alone. Status
 * changes call back into the helper through validate and prefetch, progress is written into the
 * row's game, and errors show the thumbnail and send a tracking event built from that game's
 * stored values.
 */
package com.selvavia.shell.home.sub;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selvavia.core.common.tracking.SearchTracker;
import com.selvavia.core.player.PlayerStatus;
import com.selvavia.core.player.VideoPlayer;
import com.selvavia.core.player.VideoPlayerListener;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;

import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements VideoPlayerListener {
    /**
     * True between a Playing event that hid the thumbnail and the next non-Playing event that
     * showed it, so validate and prefetch each run once per such change.
     */
    private boolean hasStarted;
    final VideoPlayer player;
    final PlayerView playerView;
    final HomeVideoPlayerHelper helper;
    final View thumbnail;
    final String imageUrl;
    /**
     * Row position, also the index into helper.getPlayerGames().
     */
    final int position;

    PlayerListener(VideoPlayer player, PlayerView playerView, HomeVideoPlayerHelper helper, View thumbnail, String imageUrl, int position) {
        this.player = player;
        this.playerView = playerView;
        this.helper = helper;
        this.thumbnail = thumbnail;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public void onFirstFrame() {
        if (!Intrinsics.areEqual(player.getPlayerView(), playerView)) return;
        thumbnail.setVisibility(View.GONE);
    }

    @Override
    public void onError(PlaybackException error) {
        if (!Intrinsics.areEqual(player.getPlayerView(), playerView)) return;
        helper.showThumbnail(thumbnail, imageUrl);
        if (error != null) {
            error.printStackTrace();
        }

        // Tracking needs an error and a position inside the helper's current game list;
        // checkNotNull throws if playVideo never stored a list.
        if (error == null) return;
        Game game = null;
        if (position >= 0) {
            List<Game> list = helper.getPlayerGames();
            Intrinsics.checkNotNull(list);
            if (position < list.size()) {
                game = helper.getPlayerGames().get(position);
                // Values missing from the game's local map fall back to empty text or "-1", and
                // the action label is chosen by isUpdate; subject_sequence is parsed to an int, so
                // a non-numeric stored value throws NumberFormatException.
                SearchTracker.INSTANCE.trackGameEvent(game.getId(),
                        game.getName(),
                        game.getCategory(),
                        game.getRunType(),
                        game.isUpdate() ? "更新" : "下载",
                        (String) game.getLocalVar().get("source") == null ? "" : (String) game.getLocalVar().get("source"),
                        (String) game.getLocalVar().get("subject_id") == null ? "" : (String) game.getLocalVar().get("subject_id"),
                        (String) game.getLocalVar().get("subject_type") == null ? "" : (String) game.getLocalVar().get("subject_type"),
                        Integer.parseInt((String) game.getLocalVar().get("subject_sequence") == null ? "-1" : (String) game.getLocalVar().get("subject_sequence")),
                        (String) game.getLocalVar().get("sequence") == null ? "-1" : (String) game.getLocalVar().get("sequence"),
                        (String) game.getLocalVar().get("progress") == null ? "-1" : (String) game.getLocalVar().get("progress"),
                        (String) game.getLocalVar().get("play_ts") == null ? "-1" : (String) game.getLocalVar().get("play_ts"),
                        (String) game.getLocalVar().get("tag_content") == null ? "" : (String) game.getLocalVar().get("tag_content"),
                        game.getNameSuffix(),
                        game.getNameTag()
                );
            }
        }
    }

    @Override
    public void onLoading() {
        if (!Intrinsics.areEqual(player.getPlayerView(), playerView)) return;
        helper.showThumbnail(thumbnail, imageUrl);
    }

    @Override
    public void onStatusChanged(PlayerStatus status) {
        if (!Intrinsics.areEqual(player.getPlayerView(), playerView))
            return;
        // Thumbnail visibility acts as a latch: repeated Playing events after it is hidden, or
        // repeated other statuses after it is shown, do nothing. Example: Playing hides it and
        // calls validate once; a later non-Playing status shows it again and calls prefetch once.
        if (Intrinsics.areEqual(status, PlayerStatus.Playing.INSTANCE)) {
            if (thumbnail.getVisibility() != View.GONE) {
                if (!hasStarted) {
                    hasStarted = true;
                    HomeVideoPlayerHelper.validate(helper, player, position);
                }

                if (!helper.isAutoPlay()) {
                    if (player != null) {
                        player.setPlaying(true, true);
                    }
                } else {
                    PlayerView playerView1 = playerView;
                    // With autoplay, the mute switch inside the player view is set to the inverse
                    // of isPlaying as read right after play().
                    SwitchCompat switchCompat = playerView1 == null ? null : playerView1.findViewById(R.id.switch_mute);
                    if (switchCompat != null && player != null) {
                        VideoPlayer videoPlayer = player;
                        if (videoPlayer != null) videoPlayer.play();
                        switchCompat.setChecked(!player.isPlaying());
                    }
                }
                thumbnail.setVisibility(View.GONE);
            }
        } else if (thumbnail.getVisibility() != View.VISIBLE) {
            if (hasStarted) {
                hasStarted = false;
                HomeVideoPlayerHelper.prefetch(helper, player, position);
            }
            thumbnail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(long position, long duration) {
        // this.position is the row index, while the position parameter is the playback position
        // handed to the default implementation.
        VideoPlayerListener.DefaultImpls.onProgress(this, position, duration);
        List<Game> list = helper.getPlayerGames();
        Game game = list == null ? null : list.get(this.position);
        if (game != null) {
            VideoPlayer videoPlayer = player;
            // Progress and play timestamp are stored in the game so a later onError can report
            // them.
            game.getLocalVar().put("progress", videoPlayer.getProgress());
            game.getLocalVar().put("play_ts", videoPlayer.getPlayTs());
        }
    }

    @Override
    public void onCompleted() {
        VideoPlayerListener.DefaultImpls.onCompleted(this);
    }
}
