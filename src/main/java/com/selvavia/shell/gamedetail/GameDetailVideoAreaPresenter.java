/*
 * Runs the inline video area of a game detail screen around a shared player taken from PlayerPool.
 * bind() stores the game and looks up the child views of the given PlayerView. setupPlayer() then
 * picks or creates the pooled player, moves its output into this view, wires the button, mute and
 * tap handlers, and registers player, volume and state listeners that switch the loading, error,
 * thumbnail and play/pause views. As a lifecycle observer it pauses on pause, and on resume (when
 * at least half visible) moves the player back and either starts it or keeps it paused; on destroy
 * it detaches its listeners. Play, pause, mute, finish and error events go to SearchTracker, and
 * the small button publishes the game and an error flag through getResult().
 */
package com.selvavia.shell.gamedetail;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.image.ImageLoader;
import com.lg.common.toast.ToastUtils;
import com.lg.common.utils.NetworkUtils;
import com.selvavia.core.common.Event;
import com.selvavia.core.common.analytics.SearchTracker;
import com.selvavia.core.common.utils.StatsUtils;
import com.selvavia.core.common.utils.ViewUtils;
import com.selvavia.core.player.PlayerManager;
import com.selvavia.core.player.PlayerPool;
import com.selvavia.core.player.PlayerListener;
import com.selvavia.core.player.PlayerStatus;
import com.selvavia.core.player.StateListener;
import com.selvavia.core.player.VolumeListener;
import com.selvavia.core.widget.ExoPlayerTimeBar;
import com.selvavia.lib.helper.GameTypeHelper;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.google.android.exoplayer2.PlaybackException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callers must call bind() before setupPlayer(), restorePlayer(), autoPause(), resumePlayback() or
 * isPlaying(), because each of them dereferences game or playerView without a check. The lifecycle
 * callbacks onPause and onResume test isBound() first and do nothing until bind() has run.
 */
public final class GameDetailVideoAreaPresenter implements DefaultLifecycleObserver {
    /**
     * Only onSmallButtonClick writes here. Each tap wraps a new (game, error area visible) pair in
     * an Event before setting it, so observers of result see one value per tap.
     */
    private final androidx.lifecycle.MutableLiveData<Event<kotlin.Pair<Game, Boolean>>> resultSource = new androidx.lifecycle.MutableLiveData<>();
    /**
     * The same object as resultSource, typed as read-only LiveData, so code that gets it through
     * getResult() cannot post values.
     */
    private final LiveData<Event<kotlin.Pair<Game, Boolean>>> result = this.resultSource;

    /**
     * Set by bind(). Its id forms the fallback pool key "detail_" + id, and its local variables
     * feed every tracking call except the error report.
     */
    private Game game;

    private PlayerView playerView;
    private ImageButton btnPlay;
    private ImageButton btnPause;
    private AppCompatImageButton btnSmall;
    private ConstraintLayout videoErrorArea;
    private SwitchCompat btnMute;
    private ImageView ivVideoLoading;
    private ViewGroup progressBarArea;
    private ShapeableImageView videoThumbnail;
    private ExoPlayerTimeBar bottomTimeBar;
    private ExoPlayerTimeBar dragTimeBar;
    private Button btnRetryVideo;

    /**
     * Empty until setupPlayer() runs. It then holds either the active slot's key or the fallback
     * key; for a game id "1024" with no active slot, the fallback key is "detail_1024".
     */
    private String playerKey = "";
    /**
     * Set to true by the small button. restorePlayer() reads it to keep the player's earlier
     * paused state instead of auto-starting, and onResume clears it after a restore, so it affects
     * one restore only.
     */
    private boolean manualClose;
    /**
     * Set to true by a pause tap, or by restorePlayer() when it finds the player paused. A play
     * tap clears it. While it is true, restorePlayer() does not retry a video that has ended.
     */
    private boolean pausedByPlayer;
    /**
     * When true, the next mute switch change calls updateMuted instead of the two mute setters,
     * and onMuteChanged resets the flag at once, so it covers exactly one change.
     */
    private boolean suppressMuteSync;

    /**
     * Built in setupPlayer() as a call to updateControls. It is posted 3000 ms after the full
     * controls are shown, and onPlayerViewClick removes any pending copy before it posts again.
     */
    private Runnable hideControlsTask;
    private CompoundButton.OnCheckedChangeListener muteListener;

    /**
     * The player whose lists hold the three listeners below. onDestroy removes them from this
     * player and nulls the field, so a second destroy does nothing.
     */
    private PlayerManager listenedPlayer;
    private VolumeListener volumeListener;
    private PlayerListener playerListener;
    private StateListener stateListener;

    /**
     * Only stores references; no listeners are attached here. A cast throws ClassCastException if
     * the view with that id has another type. An id missing from the layout leaves its field null,
     * and later code fails when it touches that field.
     */
    public final void bind(PlayerView playerView, Game game) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
        this.playerView = playerView;

        View view = playerView.findViewById(R.id.my_exo_play);
        this.btnPlay = (ImageButton) view;
        view = playerView.findViewById(R.id.my_exo_pause);
        this.btnPause = (ImageButton) view;
        view = playerView.findViewById(R.id.btnSmall);
        this.btnSmall = (AppCompatImageButton) view;
        view = playerView.findViewById(R.id.videoErrorArea);
        this.videoErrorArea = (ConstraintLayout) view;
        view = playerView.findViewById(R.id.btnMute);
        this.btnMute = (SwitchCompat) view;
        view = playerView.findViewById(R.id.ivVideoLoading);
        this.ivVideoLoading = (ImageView) view;
        view = playerView.findViewById(R.id.progressBarArea);
        this.progressBarArea = (ViewGroup) view;
        view = playerView.findViewById(R.id.videoTumbnail);
        this.videoThumbnail = (ShapeableImageView) view;
        view = playerView.findViewById(R.id.exo_progress_bottom);
        this.bottomTimeBar = (ExoPlayerTimeBar) view;
        view = playerView.findViewById(R.id.btnRetryVideo);
        this.btnRetryVideo = (Button) view;
        view = playerView.findViewById(R.id.exo_progress);
        this.dragTimeBar = (ExoPlayerTimeBar) view;
    }

    /**
     * Applies the same key rule as setupPlayer() but only looks the player up with getPlayer and
     * never creates one, so the second value may be null. Example: with an empty active slot key
     * and game id "7", it returns ("detail_7", whatever the pool holds under that key).
     */
    private kotlin.Pair<String, PlayerManager> resolvePlayerEntry() {
        PlayerPool pool = PlayerPool.INSTANCE;
        String existingKey = pool.getActiveSlot().getKey();
        if (existingKey.length() == 0) {
            existingKey = Intrinsics.stringPlus("detail_", game.getId());
            PlayerManager detailPlayer = pool.getPlayer(existingKey);
            return kotlin.TuplesKt.to(existingKey, detailPlayer);
        }

        PlayerManager player = pool.getPlayer(existingKey);
        return kotlin.TuplesKt.to(existingKey, player);
    }

    /**
     * Must follow bind(). Each call appends new listeners to the player, so calling it twice for
     * one view leaves the earlier listeners attached, and onDestroy removes only the ones from the
     * latest call.
     */
    public final void setupPlayer() {
        boolean newPlayer;
        PlayerManager player;
        PlayerPool pool = PlayerPool.INSTANCE;
        String key = pool.getActiveSlot().getKey();
        // An empty active slot key means no pooled player is in use. A fresh player is then
        // created under "detail_" + game id and marked new, which later leads to loading the URL.
        // Otherwise the slot's player is reused as it is.
        if (key.length() == 0) {
            newPlayer = true;
            key = Intrinsics.stringPlus("detail_", game.getId());
            player = pool.createPlayer(key);
        } else {
            newPlayer = false;
            player = pool.getPlayer(key);
        }
        // Stored so getPlayerKey() can report the key and onDestroy knows which player's listener
        // lists to clean.
        playerKey = key;
        this.listenedPlayer = player;

        kotlin.Pair<String, String> pairRegistry = kotlin.TuplesKt.to(game.getId(), key);
        // Registers the mapping from game id to player key with the pool, whichever path chose the
        // key.
        pool.register(pairRegistry);

        if (player != null) {
            // A new player gets this view attached directly. A reused player has its output moved
            // from whatever PlayerView currently hosts it; if it has no view, nothing is moved.
            if (newPlayer) {
                player.attachView(this.playerView);
            } else {
                PlayerView hostView = player.getView();
                if (hostView != null) {
                    player.moveView(hostView, this.playerView);
                }
            }
            // Called on both paths before any controls are wired.
            player.prepare();

            this.btnPlay.setOnClickListener(v -> onPlayClick(this, player, v));
            this.btnPause.setOnClickListener(v -> onPauseClick(this, player, v));

            this.dragTimeBar.setPlayerManager(player);
            this.btnSmall.setOnClickListener(v -> onSmallButtonClick(this, player, v));

            // A checked switch means sound on, so it mirrors !isMuted(). It is set before the
            // listener at 165 is attached, so this initial sync does not run onMuteChanged or send
            // a mute or unmute event.
            this.btnMute.setChecked(!player.isMuted());
            // The same player is passed for both player parameters, so both mute setters in
            // onMuteChanged act on one object.
            this.muteListener = (buttonView, isChecked) -> onMuteChanged(this, player, player, buttonView, isChecked);
            this.btnMute.setOnCheckedChangeListener(this.muteListener);

            // Keeps the switch in step with the volume: any volume above 0.0 counts as sound on.
            // setChecked fires the mute listener only when the state flips, so a change from 0.0
            // to 0.5 made elsewhere turns the switch on and runs onMuteChanged, which unmutes and
            // tracks an unmute.
            player.getVolumeListeners().add(this.volumeListener = new VolumeListener() {
                @Override
                public void onVolumeChanged(float volume) {
                    getMuteSwitch(GameDetailVideoAreaPresenter.this).setChecked(volume > 0.0f);
                }
            });
        }

        // Uses ExoPlayer's resize mode constants: 4 is zoom, which fills the view and crops, for
        // cover videos; 2 is fixed height for every other video type.
        if (Intrinsics.areEqual(game.getVideoType(), "COVER_VIDEO")) {
            playerView.setResizeMode(4);
        } else {
            playerView.setResizeMode(2);
        }

        // A non-positive timeout stops the controller from hiding on its own; hiding is left to
        // hideControlsTask and the tap handler.
        playerView.setControllerShowTimeoutMs(-1);

        if (player != null) {
            // Each setupPlayer call appends new listeners to the player's lists; onDestroy removes
            // the ones from the latest call.
            ArrayList<PlayerListener> playerListeners = player.getPlayerListeners();
            if (playerListeners != null) {
                playerListeners.add(this.playerListener = new PlayerListener() {
                    @Override
                    public void onReady() {
                        ImageView ivVideoLoading = GameDetailVideoAreaPresenter.this.ivVideoLoading;
                        if (ivVideoLoading == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
                            ivVideoLoading = null;
                        }
                        ivVideoLoading.setVisibility(8);

                        ViewGroup progressBarArea = GameDetailVideoAreaPresenter.this.progressBarArea;
                        if (progressBarArea == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                            progressBarArea = null;
                        }
                        // A visible progressBarArea means the full control layout is showing, as
                        // opposed to the thin bottom time bar.
                        if (progressBarArea.getVisibility() == 0) {
                            if (player.isPlayWhenReady()) {
                                ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                                if (btnPause == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                    btnPause = null;
                                }
                                btnPause.setVisibility(0);

                                ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                                if (btnPlay == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                    btnPlay = null;
                                }
                                btnPlay.setVisibility(8);
                            } else {
                                ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                                if (btnPause == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                    btnPause = null;
                                }
                                btnPause.setVisibility(8);

                                ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                                if (btnPlay == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                    btnPlay = null;
                                }
                                btnPlay.setVisibility(0);
                            }
                        } else {
                            ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                            if (btnPause == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                btnPause = null;
                            }
                            btnPause.setVisibility(8);

                            ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                            if (btnPlay == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                btnPlay = null;
                            }
                            btnPlay.setVisibility(8);
                        }
                    }

                    @Override
                    public void onLoading() {
                        ConstraintLayout videoErrorArea = GameDetailVideoAreaPresenter.this.videoErrorArea;
                        if (videoErrorArea == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoErrorArea");
                            videoErrorArea = null;
                        }
                        videoErrorArea.setVisibility(8);

                        ImageView ivVideoLoading = GameDetailVideoAreaPresenter.this.ivVideoLoading;
                        if (ivVideoLoading == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
                            ivVideoLoading = null;
                        }
                        ivVideoLoading.setVisibility(0);

                        ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                        if (btnPlay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                            btnPlay = null;
                        }
                        btnPlay.setVisibility(8);

                        ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                        if (btnPause == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                            btnPause = null;
                        }
                        btnPause.setVisibility(8);
                    }

                    @Override
                    public void onProgress(long position, long duration) {
                        // Runs the interface's default handling before the view updates.
                        PlayerListener.DefaultImpls.onProgress(this, position, duration);

                        ConstraintLayout videoErrorArea = GameDetailVideoAreaPresenter.this.videoErrorArea;
                        if (videoErrorArea == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoErrorArea");
                            videoErrorArea = null;
                        }
                        // Each progress report hides the error area, so playback that recovers
                        // removes an error shown earlier.
                        videoErrorArea.setVisibility(8);

                        // Treats reaching or passing the duration as the end of a loop. For
                        // position 30000 and duration 30000 ms, one pause event and then one play
                        // event are tracked, each with its fixed label.
                        if (position >= duration) {
                            GameDetailVideoAreaPresenter self = GameDetailVideoAreaPresenter.this;
                            trackPauseEvent(self, player, self.game, "播放完毕");
                            trackPlayEvent(GameDetailVideoAreaPresenter.this, player, GameDetailVideoAreaPresenter.this.game, "重新播放");
                        }

                        // Writes progress and play_ts into the shared StatsUtils extras map only
                        // while the pooled player is showing in this view, so progress from a
                        // player displayed elsewhere is not written here.
                        PlayerView currentView = player.getView();
                        if (Intrinsics.areEqual(currentView, GameDetailVideoAreaPresenter.this.playerView)) {
                            StatsUtils statsUtils = StatsUtils.INSTANCE;
                            Map extras = StatsUtils.getExtras();
                            if (extras != null) {
                                extras.put("progress", player.getProgress());
                            }
                            if (extras != null) {
                                extras.put("play_ts", player.getPlayTs());
                            }
                        }
                        ExoPlayerTimeBar bottomTimeBar = GameDetailVideoAreaPresenter.this.bottomTimeBar;
                        // The bottom time bar is updated on every report, whether or not it is
                        // visible, so it shows the current position when onPlayerViewClick or
                        // updateControls reveals it.
                        bottomTimeBar.setPosition(position);
                        GameDetailVideoAreaPresenter.this.bottomTimeBar.setDuration(duration);
                    }

                    @Override
                    public void onFinished() {
                        PlayerListener.DefaultImpls.onFinished(this);

                        SearchTracker searchTracker = SearchTracker.INSTANCE;
                        GameDetailVideoAreaPresenter self = GameDetailVideoAreaPresenter.this;

                        String source = (String) self.game.getLocalVar().get("source");
                        if (source == null) {
                            source = "";
                        }

                        String gameId = self.game.getId();

                        String gameName = self.game.getName();

                        String gameCategory = self.game.getCategory();

                        // The label depends on whether ViewUtils.isLaunchable accepts the game.
                        // trackPlay, trackPause and onMuteChanged use the same rule; the error
                        // report uses the game's update flag instead.
                        String launchText = ViewUtils.isLaunchable(self.game) ? "启动" : "下载";

                        GameTypeHelper gameTypeHelper = GameTypeHelper.INSTANCE;
                        String gameType = gameTypeHelper.getGameType(self.game);

                        String progress = player.getProgress();

                        String playTs = player.getPlayTs();

                        String nameSuffix = self.game.getNameSuffix();

                        String nameTag = self.game.getNameTag();

                        searchTracker.trackVideoFinished(source, gameId, gameName, gameCategory, launchText, gameType, progress, playTs, nameSuffix, nameTag);
                    }

                    @Override
                    public void onStatusChanged(PlayerStatus status) {
                        Intrinsics.checkNotNullParameter(status, "status");

                        PlayerView currentView = player.getView();
                        if (!Intrinsics.areEqual(currentView, GameDetailVideoAreaPresenter.this.playerView)) {
                            return;
                        }

                        ImageView ivVideoLoading = GameDetailVideoAreaPresenter.this.ivVideoLoading;
                        if (ivVideoLoading == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
                            ivVideoLoading = null;
                        }
                        // A visible spinner takes priority: both buttons are hidden regardless of
                        // the new status.
                        if (ivVideoLoading.getVisibility() == 0) {
                            ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                            if (btnPlay == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                btnPlay = null;
                            }
                            btnPlay.setVisibility(8);

                            ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                            if (btnPause == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                btnPause = null;
                            }
                            btnPause.setVisibility(8);
                            return;
                        }

                        ViewGroup progressBarArea = GameDetailVideoAreaPresenter.this.progressBarArea;
                        if (progressBarArea == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                            progressBarArea = null;
                        }

                        if (progressBarArea.getVisibility() == 0) {
                            // With full controls shown, Playing shows the pause button and
                            // schedules the controls to hide after 3000 ms, and Pause shows the
                            // play button. Any other status leaves both buttons as they are.
                            if (Intrinsics.areEqual(status, PlayerStatus.Playing.INSTANCE)) {
                                ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                                if (btnPause == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                    btnPause = null;
                                }
                                btnPause.setVisibility(0);

                                ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                                if (btnPlay == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                    btnPlay = null;
                                }
                                btnPlay.setVisibility(8);

                                ViewGroup progressBarArea2 = GameDetailVideoAreaPresenter.this.progressBarArea;
                                if (progressBarArea2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                                    progressBarArea2 = null;
                                }

                                if (progressBarArea2.getVisibility() == 0) {
                                    PlayerView playerView = GameDetailVideoAreaPresenter.this.playerView;
                                    if (playerView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                        playerView = null;
                                    }
                                    playerView.postDelayed(hideControlsTask, 3000L);
                                }
                            } else if (Intrinsics.areEqual(status, PlayerStatus.Pause.INSTANCE)) {
                                ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                                if (btnPlay == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                    btnPlay = null;
                                }
                                btnPlay.setVisibility(0);

                                ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                                if (btnPause == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                    btnPause = null;
                                }
                                btnPause.setVisibility(8);
                            }
                        } else {
                            ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                            if (btnPause == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                btnPause = null;
                            }
                            btnPause.setVisibility(8);

                            ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                            if (btnPlay == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                btnPlay = null;
                            }
                            btnPlay.setVisibility(8);
                        }
                    }

                    @Override
                    public void onError(PlaybackException error) {
                        PlayerView currentView = player.getView();
                        if (!Intrinsics.areEqual(currentView, GameDetailVideoAreaPresenter.this.playerView)) {
                            return;
                        }

                        PlayerView playerView = GameDetailVideoAreaPresenter.this.playerView;
                        if (playerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                            playerView = null;
                        }
                        // The error layout is applied 50 ms later on the view's message queue. If
                        // onLoading or onProgress runs after that, they hide the error area again.
                        // This block runs even when error is null.
                        playerView.postDelayed(() -> {
                            ImageView ivVideoLoading = GameDetailVideoAreaPresenter.this.ivVideoLoading;
                            if (ivVideoLoading == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
                                ivVideoLoading = null;
                            }
                            ivVideoLoading.setVisibility(8);

                            ShapeableImageView videoThumbnail = GameDetailVideoAreaPresenter.this.videoThumbnail;
                            if (videoThumbnail == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("videoTumbnail");
                                videoThumbnail = null;
                            }
                            videoThumbnail.setVisibility(8);

                            ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                            if (btnPlay == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                                btnPlay = null;
                            }
                            btnPlay.setVisibility(8);

                            ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                            if (btnPause == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                                btnPause = null;
                            }
                            btnPause.setVisibility(8);

                            ConstraintLayout videoErrorArea = GameDetailVideoAreaPresenter.this.videoErrorArea;
                            if (videoErrorArea == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("videoErrorArea");
                                videoErrorArea = null;
                            }
                            videoErrorArea.setVisibility(0);
                        }, 50L);

                        // A null error still gets the error layout above but no tracking call.
                        if (error == null) {
                            return;
                        }

                        StatsUtils statsUtils = StatsUtils.INSTANCE;
                        // Unlike the other reports, this one reads source, module and tag values
                        // from the shared StatsUtils extras rather than from the game's local
                        // variables. Missing keys fall back to "" or "-1".
                        HashMap trackExtras = StatsUtils.getExtras();

                        SearchTracker searchTracker = SearchTracker.INSTANCE;

                        String gameId = GameDetailVideoAreaPresenter.this.game.getId();

                        String gameName = GameDetailVideoAreaPresenter.this.game.getName();

                        String gameCategory = GameDetailVideoAreaPresenter.this.game.getCategory();

                        String gamePlatform = GameDetailVideoAreaPresenter.this.game.getRunType();

                        String launchText = GameDetailVideoAreaPresenter.this.game.isUpdate() ? "更新" : "下载";

                        String source = "";
                        if (trackExtras != null) {
                            String sourceVal = (String) trackExtras.get("source");
                            if (sourceVal != null) source = sourceVal;
                        }

                        String moduleId = "";
                        if (trackExtras != null) {
                            String moduleIdVal = (String) trackExtras.get("module_id");
                            if (moduleIdVal != null) moduleId = moduleIdVal;
                        }

                        String moduleName = "";
                        if (trackExtras != null) {
                            String moduleNameVal = (String) trackExtras.get("module_name");
                            if (moduleNameVal != null) moduleName = moduleNameVal;
                        }

                        // The sequence value is parsed to an int. The default "-1" becomes -1, but
                        // a stored value that is not numeric, including "", makes Integer.parseInt
                        // throw NumberFormatException inside this callback.
                        String moduleSequenceStr = "-1";
                        if (trackExtras != null) {
                            String tmp = (String) trackExtras.get("module_sequence");
                            if (tmp != null) moduleSequenceStr = tmp;
                        }
                        int moduleSequence = Integer.parseInt(moduleSequenceStr);

                        // Unlike module_sequence, this value is passed on as a string and keeps
                        // "-1" when absent.
                        String sequence = "-1";
                        if (trackExtras != null) {
                            String tmp = (String) trackExtras.get("sequence");
                            if (tmp != null) sequence = tmp;
                        }

                        String progress = player.getProgress();

                        String position = player.getPlayTs();

                        String tag = "";
                        if (trackExtras != null) {
                            String tagVal = (String) trackExtras.get("tag_content");
                            if (tagVal != null) tag = tagVal;
                        }

                        String nameSuffix = GameDetailVideoAreaPresenter.this.game.getNameSuffix();

                        String nameTag = GameDetailVideoAreaPresenter.this.game.getNameTag();

                        searchTracker.trackVideoError(gameId, gameName, gameCategory, gamePlatform, launchText,
                                source, moduleId, moduleName, moduleSequence, sequence, progress,
                                position, tag, nameSuffix, nameTag);
                    }
                });
            }
        }

        // The thumbnail is loaded and shown only when the URL is non-empty and the player reports
        // prepared. A null player gives null, which does not equal TRUE, so nothing is shown then.
        String videoThumbUrl = game.getVideoThumbUrl();
        if (!TextUtils.isEmpty(videoThumbUrl) && Intrinsics.areEqual(player == null ? null : player.isPrepared(), Boolean.TRUE)) {
            ShapeableImageView videoThumbnail = this.videoThumbnail;
            if (videoThumbnail == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoTumbnail");
                videoThumbnail = null;
            }
            ImageLoader.loadImage(videoThumbnail, videoThumbUrl);

            ShapeableImageView visibleThumb = this.videoThumbnail;
            if (visibleThumb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoTumbnail");
                visibleThumb = null;
            }
            visibleThumb.setVisibility(0);
        }

        if (player != null) {
            ArrayList<StateListener> stateListeners = player.getStateListeners();
            if (stateListeners != null) {
                stateListeners.add(this.stateListener = new StateListener() {
                    @Override
                    public void success() {
                        ShapeableImageView videoThumbnail = GameDetailVideoAreaPresenter.this.videoThumbnail;
                        if (videoThumbnail == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoTumbnail");
                            videoThumbnail = null;
                        }
                        videoThumbnail.setVisibility(8);
                    }

                    @Override
                    public void onReset() {
                        ImageButton btnPlay = GameDetailVideoAreaPresenter.this.btnPlay;
                        if (btnPlay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                            btnPlay = null;
                        }
                        btnPlay.setVisibility(8);

                        ImageButton btnPause = GameDetailVideoAreaPresenter.this.btnPause;
                        if (btnPause == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                            btnPause = null;
                        }
                        btnPause.setVisibility(8);

                        // Uses videoThumbUrl as it was read during setupPlayer, so a later change
                        // to the game's URL is not seen by this listener.
                        if (!TextUtils.isEmpty(videoThumbUrl)) {
                            ShapeableImageView videoThumbnail = GameDetailVideoAreaPresenter.this.videoThumbnail;
                            if (videoThumbnail == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("videoTumbnail");
                                videoThumbnail = null;
                            }
                            videoThumbnail.setVisibility(0);
                        } else {
                            ShapeableImageView videoThumbnail = GameDetailVideoAreaPresenter.this.videoThumbnail;
                            if (videoThumbnail == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("videoTumbnail");
                                videoThumbnail = null;
                            }
                            videoThumbnail.setVisibility(8);
                        }
                    }
                });
            }
        }

        // Assigned after the listeners above. They read the field when they fire, not when they
        // are created, so a Playing status reported before this line would post whatever the field
        // held then.
        hideControlsTask = () -> updateControls(GameDetailVideoAreaPresenter.this, player);
        // Taps on the video toggle between the full controls and the bottom time bar; the retry
        // button re-checks the network before retrying.
        this.playerView.setOnClickListener(v -> onPlayerViewClick(GameDetailVideoAreaPresenter.this, player, v));
        this.btnRetryVideo.setOnClickListener(v -> onRetryClick(player, v));

        // Zero also keeps the controller from hiding on its own, and touches no longer hide it, so
        // tap handling stays with onPlayerViewClick.
        this.playerView.setControllerShowTimeoutMs(0);
        this.playerView.setControllerHideOnTouch(false);

        // Shows the controller only when a player exists and reports not prepared; a null player
        // skips this.
        if (Intrinsics.areEqual(player == null ? null : player.isPrepared(), Boolean.FALSE)) {
            this.playerView.showController();
        }

        // A new player loads the game's video URL and then starts. A reused player is only
        // started, keeping the media and position it already had.
        if (player != null) {
            if (newPlayer) {
                player.load(game.getVideoUrl(), true);
                PlayerManager.start(player, 0L, 1, null);
            } else {
                PlayerManager.start(player, 0L, 1, null);
            }
        }
    }

    public final void setPausedByPlayer(boolean flag) {
        this.pausedByPlayer = flag;
    }

    /**
     * Runs on resume to take the pooled player back. It finds the player by the same key rule as
     * resolvePlayerEntry, moves its output into this view, and then either keeps it paused after a
     * small-button close or starts it and tracks an automatic play.
     */
    public final void restorePlayer() {
        PlayerManager manager;

        PlayerPool pool = PlayerPool.INSTANCE;
        String activeKey = pool.getActiveSlot().getKey();
        if (activeKey.length() == 0) {
            manager = pool.getPlayer(Intrinsics.stringPlus("detail_", game.getId()));
        } else {
            manager = pool.getPlayer(pool.getActiveSlot().getKey());
        }

        // The status is read before the view is moved, so later branches decide on the state the
        // player had while it was elsewhere.
        PlayerStatus status = manager == null ? null : manager.getStatus();

        if (manager != null) {
            PlayerView fromView = manager.getView();
            if (fromView != null) {
                manager.moveView(fromView, this.playerView);
            }
        }

        // After a small-button close, the mute switch is synced to the player. If that flips the
        // switch, onMuteChanged runs and tracks a mute or unmute event.
        if (manualClose) {
            if (manager != null) {
                SwitchCompat btnMute = this.btnMute;
                if (btnMute == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnMute");
                    btnMute = null;
                }
                btnMute.setChecked(!manager.isMuted());
            }

            // A paused player is kept paused: pausedByPlayer is set and autoPause runs 50 ms
            // later, which also tracks a pause. Any other status clears the flag, so an ended
            // video can be retried below.
            if (Intrinsics.areEqual(status, PlayerStatus.Pause.INSTANCE)) {
                pausedByPlayer = true;
                PlayerView playerView = this.playerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    playerView = null;
                }
                playerView.postDelayed(() -> autoPause(), 50L);
            } else {
                pausedByPlayer = false;
            }
        } else {
            // Without a small-button close, the player is started and an automatic play is
            // tracked.
            if (manager != null) {
                PlayerManager.start(manager, 0L, 1, null);
                trackPlay(manager, game, "自动播放");
            }
        }

        // Ended is only possible when manager is non-null, since status comes from it, so retry()
        // cannot hit null here. It is skipped while the user's own pause is recorded in
        // pausedByPlayer.
        if (Intrinsics.areEqual(status, PlayerStatus.Ended.INSTANCE)) {
            if (!pausedByPlayer) {
                manager.retry();
            }
        }

        this.playerView.showController();
    }

    /**
     * These static accessors return the fields as they stand and may return null before bind().
     * getMuteSwitch is the one the volume listener uses.
     */
    public static final Game getGame(GameDetailVideoAreaPresenter presenter) {
        return presenter.game;
    }

    public static final PlayerView getPlayerView(GameDetailVideoAreaPresenter presenter) {
        return presenter.playerView;
    }

    public static final ImageButton getPlayButton(GameDetailVideoAreaPresenter presenter) {
        return presenter.btnPlay;
    }

    public static final ImageButton getPauseButton(GameDetailVideoAreaPresenter presenter) {
        return presenter.btnPause;
    }

    public static final SwitchCompat getMuteSwitch(GameDetailVideoAreaPresenter presenter) {
        return presenter.btnMute;
    }

    public static final ImageView getLoadingView(GameDetailVideoAreaPresenter presenter) {
        return presenter.ivVideoLoading;
    }

    public static final ViewGroup getProgressBarArea(GameDetailVideoAreaPresenter presenter) {
        return presenter.progressBarArea;
    }

    public static final ConstraintLayout getVideoErrorArea(GameDetailVideoAreaPresenter presenter) {
        return presenter.videoErrorArea;
    }

    public static final ShapeableImageView getVideoThumbnail(GameDetailVideoAreaPresenter presenter) {
        return presenter.videoThumbnail;
    }

    public static final ExoPlayerTimeBar getBottomTimeBar(GameDetailVideoAreaPresenter presenter) {
        return presenter.bottomTimeBar;
    }

    /**
     * Forwards to the private trackPause; the progress listener uses it when a loop ends.
     */
    public static final void trackPauseEvent(GameDetailVideoAreaPresenter presenter, PlayerManager manager, Game game, String eventDesc) {
        presenter.trackPause(manager, game, eventDesc);
    }

    /**
     * Forwards to the private trackPlay; the progress listener uses it after the end-of-loop pause
     * report.
     */
    public static final void trackPlayEvent(GameDetailVideoAreaPresenter presenter, PlayerManager manager, Game game, String eventDesc) {
        presenter.trackPlay(manager, game, eventDesc);
    }

    /**
     * Returns "" until setupPlayer() has chosen a key.
     */
    public final String getPlayerKey() {
        return playerKey;
    }

    /**
     * Returns null until setupPlayer() has built the task.
     */
    public final Runnable getHideControlsTask() {
        return hideControlsTask;
    }

    public final LiveData<Event<kotlin.Pair<Game, Boolean>>> getResult() {
        return result;
    }

    /**
     * Both fields are set together in bind(), so this becomes true on the first bind and stays
     * true.
     */
    public final boolean isBound() {
        return playerView != null && game != null;
    }

    public final boolean isPausedByPlayer() {
        return pausedByPlayer;
    }

    /**
     * Unlike isBound(), this does not check for a bound view and throws NullPointerException
     * before bind(). It returns false when the view has no Player attached.
     */
    public final boolean isPlaying() {
        PlayerView playerView = this.playerView;
        Player player = playerView.getPlayer();
        return player == null ? false : player.isPlaying();
    }

    // == BEGIN: Private Static Internals ==
    @SensorsDataInstrumented
    private static void onSmallButtonClick(GameDetailVideoAreaPresenter self, PlayerManager player, View anchor) {
        // Marks the close as manual so the next onResume restore keeps the player's paused state
        // instead of auto-starting it.
        self.manualClose = true;

        ConstraintLayout videoErrorArea = self.videoErrorArea;
        if (videoErrorArea == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoErrorArea");
            videoErrorArea = null;
        }

        // showError is true when the error area is visible at tap time. A toast appears only if,
        // in addition, the device has no network connection; the flag is published either way.
        boolean showError = videoErrorArea.getVisibility() == 0;
        if (showError && !NetworkUtils.isConnected(player.getContext())) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showToast(toastUtils, player.getContext(), "网络错误，视频播放失败", 0, 0, null, 28, null);
        }

        androidx.lifecycle.MutableLiveData<Event<kotlin.Pair<Game, Boolean>>> source = self.resultSource;
        kotlin.Pair<Game, Boolean> payload = kotlin.TuplesKt.to(self.game, showError);
        Event<kotlin.Pair<Game, Boolean>> event = new Event<>(payload);
        // LiveData.setValue must be called on the main thread, which holds here because click
        // callbacks run there.
        source.setValue(event);

        // Each click handler in this class ends with this call, which reports the click to the
        // Sensors analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
    }

    @SensorsDataInstrumented
    private static void onMuteChanged(GameDetailVideoAreaPresenter self, PlayerManager refPlayer, PlayerManager activePlayer, CompoundButton buttonView, boolean isChecked) {
        if (!self.suppressMuteSync) {
            refPlayer.setAudioMuted(!isChecked);
            activePlayer.setMuted(!isChecked);
        } else {
            self.suppressMuteSync = false;
            activePlayer.updateMuted(!isChecked, true);
        }

        // The event is chosen by the player's mute state after the change, not by isChecked. Both
        // branches then send the same fields read from the game's local variables, each missing
        // value defaulting to "".
        if (refPlayer.isMuted()) {
            SearchTracker searchTracker = SearchTracker.INSTANCE;

            String source = (String) self.game.getLocalVar().get("source");
            if (source == null) {
                source = "";
            }

            String moduleId = (String) self.game.getLocalVar().get("module_id");
            if (moduleId == null) {
                moduleId = "";
            }

            String moduleName = (String) self.game.getLocalVar().get("module_name");
            if (moduleName == null) {
                moduleName = "";
            }

            String moduleSequence = (String) self.game.getLocalVar().get("module_sequence");
            if (moduleSequence == null) {
                moduleSequence = "";
            }

            String sequence = (String) self.game.getLocalVar().get("sequence");
            if (sequence == null) {
                sequence = "";
            }

            String gameId = self.game.getId();

            String name = self.game.getName();

            String category = self.game.getCategory();

            String launchText = ViewUtils.isLaunchable(self.game) ? "启动" : "下载";

            String gameType = GameTypeHelper.INSTANCE.getGameType(self.game);

            String progress = refPlayer.getProgress();

            String playTs = refPlayer.getPlayTs();

            String nameSuffix = self.game.getNameSuffix();

            String nameTag = self.game.getNameTag();

            searchTracker.trackVideoMute(source, moduleId, moduleName, moduleSequence, gameId, name, category, launchText, gameType, sequence, progress, playTs, nameSuffix, nameTag);
        } else {
            SearchTracker searchTracker = SearchTracker.INSTANCE;

            String source = (String) self.game.getLocalVar().get("source");
            if (source == null) {
                source = "";
            }

            String moduleId = (String) self.game.getLocalVar().get("module_id");
            if (moduleId == null) {
                moduleId = "";
            }

            String moduleName = (String) self.game.getLocalVar().get("module_name");
            if (moduleName == null) {
                moduleName = "";
            }

            String moduleSequence = (String) self.game.getLocalVar().get("module_sequence");
            if (moduleSequence == null) {
                moduleSequence = "";
            }

            String sequence = (String) self.game.getLocalVar().get("sequence");
            if (sequence == null) {
                sequence = "";
            }

            String gameId = self.game.getId();

            String name = self.game.getName();

            String category = self.game.getCategory();

            String launchText = ViewUtils.isLaunchable(self.game) ? "启动" : "下载";

            String gameType = GameTypeHelper.INSTANCE.getGameType(self.game);

            String progress = refPlayer.getProgress();

            String playTs = refPlayer.getPlayTs();

            String nameSuffix = self.game.getNameSuffix();

            String nameTag = self.game.getNameTag();

            searchTracker.trackVideoUnmute(source, moduleId, moduleName, moduleSequence, gameId, name, category, launchText, gameType, sequence, progress, playTs, nameSuffix, nameTag);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private static void onPlayClick(GameDetailVideoAreaPresenter self, PlayerManager manager, View anchor) {
        self.setPausedByPlayer(false);
        PlayerManager.start(manager, 0L, 1, null);

        self.trackPlay(manager, self.game, "主动播放");

        SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
    }

    @SensorsDataInstrumented
    private static void onPauseClick(GameDetailVideoAreaPresenter self, PlayerManager manager, View anchor) {
        self.setPausedByPlayer(true);
        manager.pause();

        self.trackPause(manager, self.game, "主动暂停");

        SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
    }

    @SensorsDataInstrumented
    private static void onPlayerViewClick(GameDetailVideoAreaPresenter self, PlayerManager manager, View clicked) {
        Boolean playWhenReady = null;

        View bottomTimeBar = self.bottomTimeBar;
        if (bottomTimeBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
            bottomTimeBar = null;
        }

        // The bottom bar is visible, so this branch switches to full controls. It shows pause if
        // playback is set to run, hides both buttons while loading, and otherwise shows play.
        if (bottomTimeBar.getVisibility() == 0) {
            View bottomTimeBarView = self.bottomTimeBar;
            if (bottomTimeBarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
                bottomTimeBarView = null;
            }
            bottomTimeBarView.setVisibility(8);

            ViewGroup progressBarArea = self.progressBarArea;
            if (progressBarArea == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                progressBarArea = null;
            }
            progressBarArea.setVisibility(0);

            if (manager != null) {
                playWhenReady = manager.isPlayWhenReady();
            }

            if (Intrinsics.areEqual(playWhenReady, Boolean.TRUE)) {
                ImageButton btnPause = self.btnPause;
                if (btnPause == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                    btnPause = null;
                }
                btnPause.setVisibility(0);

                ImageButton btnPlay = self.btnPlay;
                if (btnPlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                    btnPlay = null;
                }
                btnPlay.setVisibility(8);
            } else {
                ImageView ivVideoLoading = self.ivVideoLoading;
                if (ivVideoLoading == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
                    ivVideoLoading = null;
                }

                if (ivVideoLoading.getVisibility() == 0) {
                    ImageButton btnPlay = self.btnPlay;
                    if (btnPlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                        btnPlay = null;
                    }
                    btnPlay.setVisibility(8);

                    ImageButton btnPause = self.btnPause;
                    if (btnPause == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                        btnPause = null;
                    }
                    btnPause.setVisibility(8);
                } else {
                    ImageButton btnPause = self.btnPause;
                    if (btnPause == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                        btnPause = null;
                    }
                    btnPause.setVisibility(8);

                    ImageButton btnPlay = self.btnPlay;
                    if (btnPlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                        btnPlay = null;
                    }
                    btnPlay.setVisibility(0);
                }
            }
        } else {
            // Full controls are visible, so this branch switches to the compact bottom bar. It
            // shows pause if playback is set to run; otherwise the button states depend on the
            // loading and bottom bar check below.
            View bottomTimeBarView = self.bottomTimeBar;
            if (bottomTimeBarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
                bottomTimeBarView = null;
            }
            bottomTimeBarView.setVisibility(0);

            ViewGroup progressBarArea = self.progressBarArea;
            if (progressBarArea == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                progressBarArea = null;
            }
            progressBarArea.setVisibility(8);

            if (manager != null) {
                playWhenReady = manager.isPlayWhenReady();
            }

            if (Intrinsics.areEqual(playWhenReady, Boolean.TRUE)) {
                ImageButton btnPause = self.btnPause;
                if (btnPause == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                    btnPause = null;
                }
                btnPause.setVisibility(0);

                ImageButton btnPlay = self.btnPlay;
                if (btnPlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                    btnPlay = null;
                }
                btnPlay.setVisibility(8);
            } else {
                ImageView ivVideoLoading = self.ivVideoLoading;
                if (ivVideoLoading == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
                    ivVideoLoading = null;
                }

                boolean loadingVisible = ivVideoLoading.getVisibility() == 0;

                View bottomTimeBarCheck = self.bottomTimeBar;
                if (bottomTimeBarCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
                    bottomTimeBarCheck = null;
                }

                if (loadingVisible || bottomTimeBarCheck.getVisibility() == 0) {
                    ImageButton btnPlay = self.btnPlay;
                    if (btnPlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                        btnPlay = null;
                    }
                    btnPlay.setVisibility(8);

                    ImageButton btnPause = self.btnPause;
                    if (btnPause == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                        btnPause = null;
                    }
                    btnPause.setVisibility(8);
                } else {
                    ImageButton btnPause = self.btnPause;
                    if (btnPause == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                        btnPause = null;
                    }
                    btnPause.setVisibility(0);

                    ImageButton btnPlay = self.btnPlay;
                    if (btnPlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                        btnPlay = null;
                    }
                    btnPlay.setVisibility(8);
                }
            }
        }

        PlayerView playerView = self.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            playerView = null;
        }

        // Any pending hide is cancelled first, so taps do not stack hides. Example: a tap that
        // shows the full controls at t = 0 ms schedules updateControls for 3000 ms; a tap at 2000
        // ms cancels it and switches back to the bottom bar without a new post.
        playerView.removeCallbacks(self.hideControlsTask);

        ViewGroup progressBarArea = self.progressBarArea;
        if (progressBarArea == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
            progressBarArea = null;
        }

        if (progressBarArea.getVisibility() == 0) {
            PlayerView playerView2 = self.playerView;
            if (playerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                playerView2 = null;
            }
            playerView2.postDelayed(self.hideControlsTask, 3000L);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
    }

    @SensorsDataInstrumented
    private static void onRetryClick(PlayerManager manager, View clicked) {
        if (!NetworkUtils.isConnected(clicked.getContext())) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            Context context = clicked.getContext();
            ToastUtils.showToast(toastUtils, context, "网络错误，视频播放失败", 0, 0, null, 28, null);
        } else if (manager != null) {
            manager.retry();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
    }

    /**
     * Run 3000 ms after the full controls appear. While the spinner shows it only hides both
     * buttons. Otherwise, playback set to run collapses to the bottom bar with a pause button, and
     * a paused video keeps the full controls with the play button.
     */
    private static void updateControls(GameDetailVideoAreaPresenter self, PlayerManager manager) {
        ImageView ivVideoLoading = self.ivVideoLoading;
        Boolean playWhenReady = null;

        if (ivVideoLoading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivVideoLoading");
            ivVideoLoading = null;
        }

        if (ivVideoLoading.getVisibility() == 0) {
            ImageButton btnPlay = self.btnPlay;
            if (btnPlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                btnPlay = null;
            }
            btnPlay.setVisibility(8);

            ImageButton btnPause = self.btnPause;
            if (btnPause == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                btnPause = null;
            }
            btnPause.setVisibility(8);
            return;
        }

        if (manager != null) {
            playWhenReady = manager.isPlayWhenReady();
        }

        // If the bottom bar is already showing, both buttons are hidden. If not, the view switches
        // from full controls to the bottom bar and shows the pause button.
        if (Intrinsics.areEqual(playWhenReady, Boolean.TRUE)) {
            View bottomTimeBar = self.bottomTimeBar;
            if (bottomTimeBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
                bottomTimeBar = null;
            }

            if (bottomTimeBar.getVisibility() == 0) {
                ImageButton btnPause = self.btnPause;
                if (btnPause == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                    btnPause = null;
                }
                btnPause.setVisibility(8);

                ImageButton btnPlay = self.btnPlay;
                if (btnPlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                    btnPlay = null;
                }
                btnPlay.setVisibility(8);
            } else {
                View bottomTimeBar2 = self.bottomTimeBar;
                if (bottomTimeBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
                    bottomTimeBar2 = null;
                }
                bottomTimeBar2.setVisibility(0);

                ViewGroup progressBarArea = self.progressBarArea;
                if (progressBarArea == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                    progressBarArea = null;
                }
                progressBarArea.setVisibility(8);

                ImageButton btnPause = self.btnPause;
                if (btnPause == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                    btnPause = null;
                }
                btnPause.setVisibility(0);

                ImageButton btnPlay = self.btnPlay;
                if (btnPlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                    btnPlay = null;
                }
                btnPlay.setVisibility(8);
            }
        } else {
            View bottomTimeBar = self.bottomTimeBar;
            if (bottomTimeBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomTimeBar");
                bottomTimeBar = null;
            }
            bottomTimeBar.setVisibility(8);

            ViewGroup progressBarArea = self.progressBarArea;
            if (progressBarArea == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBarArea");
                progressBarArea = null;
            }
            progressBarArea.setVisibility(0);

            ImageButton btnPause = self.btnPause;
            if (btnPause == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPause");
                btnPause = null;
            }
            btnPause.setVisibility(8);

            ImageButton btnPlay = self.btnPlay;
            if (btnPlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
                btnPlay = null;
            }
            btnPlay.setVisibility(0);
        }
    }
    // == END: Private Static Internals ==

    private void trackPause(PlayerManager manager, Game game, String eventDesc) {
        SearchTracker searchTracker = SearchTracker.INSTANCE;

        String source = (String) game.getLocalVar().get("source");
        if (source == null) {
            source = "";
        }

        String moduleId = (String) game.getLocalVar().get("module_id");
        if (moduleId == null) {
            moduleId = "";
        }

        String moduleName = (String) game.getLocalVar().get("module_name");
        if (moduleName == null) {
            moduleName = "";
        }

        String moduleSequence = (String) game.getLocalVar().get("module_sequence");
        if (moduleSequence == null) {
            moduleSequence = "";
        }

        String sequence = (String) game.getLocalVar().get("sequence");
        if (sequence == null) {
            sequence = "";
        }

        String gameId = game.getId();

        String name = game.getName();

        String category = game.getCategory();

        String runTypeText = ViewUtils.isLaunchable(game) ? "启动" : "下载";

        GameTypeHelper helper = GameTypeHelper.INSTANCE;
        String gameType = helper.getGameType(game);

        String progress = manager.getProgress();

        String playTs = manager.getPlayTs();

        String nameSuffix = game.getNameSuffix();

        String nameTag = game.getNameTag();

        searchTracker.trackVideoPause(source, moduleId, moduleName, moduleSequence, gameId, name, category, runTypeText, gameType, sequence, progress, playTs, nameSuffix, nameTag);
    }

    /**
     * Collects the same fields in the same way as trackPause, then sends them as a play event
     * instead.
     */
    private void trackPlay(PlayerManager manager, Game game, String eventDesc) {
        SearchTracker searchTracker = SearchTracker.INSTANCE;

        String source = (String) game.getLocalVar().get("source");
        if (source == null) {
            source = "";
        }

        String moduleId = (String) game.getLocalVar().get("module_id");
        if (moduleId == null) {
            moduleId = "";
        }

        String moduleName = (String) game.getLocalVar().get("module_name");
        if (moduleName == null) {
            moduleName = "";
        }

        String moduleSequence = (String) game.getLocalVar().get("module_sequence");
        if (moduleSequence == null) {
            moduleSequence = "";
        }

        String sequence = (String) game.getLocalVar().get("sequence");
        if (sequence == null) {
            sequence = "";
        }

        String gameId = game.getId();

        String name = game.getName();

        String category = game.getCategory();

        String runTypeText = ViewUtils.isLaunchable(game) ? "启动" : "下载";

        GameTypeHelper helper = GameTypeHelper.INSTANCE;
        String gameType = helper.getGameType(game);

        String progress = manager.getProgress();

        String playTs = manager.getPlayTs();

        String nameSuffix = game.getNameSuffix();

        String nameTag = game.getNameTag();

        searchTracker.trackVideoPlay(source, moduleId, moduleName, moduleSequence, gameId, name, category, runTypeText, gameType, sequence, progress, playTs, nameSuffix, nameTag);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        PlayerManager listened = this.listenedPlayer;
        if (listened != null) {
            listened.getVolumeListeners().remove(this.volumeListener);
            ArrayList<PlayerListener> playerListeners = listened.getPlayerListeners();
            if (playerListeners != null) {
                playerListeners.remove(this.playerListener);
            }
            ArrayList<StateListener> stateListeners = listened.getStateListeners();
            if (stateListeners != null) {
                stateListeners.remove(this.stateListener);
            }
            this.listenedPlayer = null;
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);

        if (isBound()) {
            autoPause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);

        if (isBound() && isMostlyVisible()) {
            restorePlayer();

            if (manualClose) {
                manualClose = false;
            }
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    // Visible enough when no more than half of the player is cut off at the top.
    private boolean isMostlyVisible() {
        if (!isBound()) {
            return false;
        }

        boolean visible = false;

        Rect bounds = new Rect();
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            playerView = null;
        }

        playerView.getLocalVisibleRect(bounds);
        // The absolute value is used, so a negative top counts the same as a positive one of equal
        // size.
        int offset = Math.abs(bounds.top);
        PlayerView playerView2 = this.playerView;
        if (playerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            playerView2 = null;
        }
        // Integer division rounds the half down; a height of 601 allows a top offset of at most
        // 300.
        visible = (offset <= playerView2.getHeight() / 2) ? true : false;
        return visible;
    }

    /**
     * Looks the player up without creating one, so it does nothing when the pool has no player
     * under the key. It does not change pausedByPlayer, so callers that need the flag set it
     * themselves, as restorePlayer() does.
     */
    public final void autoPause() {
        kotlin.Pair<String, PlayerManager> entry = resolvePlayerEntry();
        PlayerManager player = entry.getSecond();
        if (player != null) {
            player.pause();
            trackPause(player, game, "自动暂停");
        }
    }

    /**
     * Moves the pooled player back into this view, shows the controller, starts playback and
     * tracks an automatic play. Unlike restorePlayer(), it ignores manualClose and pausedByPlayer,
     * so it starts even a video the user paused.
     */
    public final void resumePlayback() {
        kotlin.Pair<String, PlayerManager> entry = resolvePlayerEntry();
        PlayerManager player = entry.getSecond();

        if (player != null) {
            PlayerView fromView = player.getView();
            if (fromView != null) {
                player.moveView(fromView, this.playerView);
            }
        }

        this.playerView.showController();
        if (player != null) {
            PlayerManager.start(player, 0L, 1, null);
        }

        if (player != null) {
            trackPlay(player, game, "自动播放");
        }
    }
}
