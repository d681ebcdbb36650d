/*
 * Drives autoplay of inline videos in a RecyclerView feed, in either a home-list mode or a
 * detail-page mode. Callers register each bound card's PlayerView and video data under a playerId
 * with registerPlayer, then call attach with the list. When scrolling settles, autoPlayVisibleItem
 * walks the visible rows, pauses the previous one and calls playAt, which builds a player through
 * the shared VideoPlayerManager from the cached entry and starts it. Positions become data indexes
 * through toDataIndex, which wraps when autoLoop is set, and become playerIds through the supplied
 * PlayerIdProvider. Fragment lifecycle events toggle the enabled flag that playAt checks, pause on
 * ON_PAUSE and rebind view and volume state on ON_RESUME, while detach clears the cached state.
 */
package com.selvavia.shell.homepage.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lg.common.widget.utils.display.DisplayUtils;
import com.selvavia.base.experiment.ExpFactorHelper;
import com.selvavia.base.lifecycle.activity.ActivityStack;
import com.selvavia.core.common.tracking.SearchTracker;
import com.selvavia.core.common.utils.CornerOutlineProvider;
import com.selvavia.core.common.utils.ViewUtils;
import com.selvavia.core.player.LoadListener;
import com.selvavia.core.player.VideoPlayer;
import com.selvavia.core.player.VideoPlayerManager;
import com.selvavia.core.player.VolumeListener;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.PageContent;
import com.selvavia.shell.home.HomeWrapperFragment;
import com.selvavia.shell.home.sub.AutoPlayAdapter;
import com.selvavia.shell.home.sub.AutoPlayInterceptor;
import com.selvavia.shell.home.sub.VideoVisibilityHelper;
import com.selvavia.shell.main.CommonActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * 首页视频播放统一帮助类
 *
 * 职责：
 * 1. 管理播放器的初始化、绑定、销毁
 * 2. 管理播放器与 viewHolder 的绑定关系
 * 3. 统一管理播放器的生命周期
 * 4. 支持首页和详情页的不同播放逻辑
 * 5. 通过 PlayerIdProvider 适配不同页面的 playerId 格式
 *
 * @param isDetailPage 是否为详情页模式
 * @param mFragment 当前 Fragment，用于生命周期绑定
 * @param callback 播放器 ID 提供者，用于通过 position 获取 playerId
 * @param listener 不为 null 时由它接管自动播放
 */
public final class HomePageVideoPlayerHelper implements LifecycleObserver {

    /**
     * Selects the mode. Outside detail pages, playAt, createPlayer and showPage keep players
     * muted. On detail pages the switch view mirrors the volume, and autoplay is turned off when a
     * player is created.
     */
    private final boolean isDetailPage;
    private Fragment fragment;
    /**
     * Maps a position to a playerId. It is called with raw adapter positions and with toDataIndex
     * results, so it receives -1 whenever the data list is null or empty.
     */
    private PlayerIdProvider callback;
    /**
     * When non-null, it replaces the built-in visible-row scan in autoPlayVisibleItem entirely.
     */
    private AutoPlayInterceptor listener;

    /**
     * Adapter position of the row last chosen to play, or -1 when none. getCurrentPlayerId,
     * exitPage and showPage read it.
     */
    private int currentPosition;
    /**
     * Passed to VideoVisibilityHelper.isVideoVisible. In this class it is only ever set to -1, by
     * the constructor and by detach.
     */
    private int cachedPosition;

    /**
     * Gates playAt. ON_PAUSE and ON_DESTROY clear it, and ON_RESUME and detach set it again.
     */
    private boolean enabled;
    /**
     * When true, toDataIndex wraps positions past the list size. For example, size 5 and position
     * 7 give index 2.
     */
    private boolean autoLoop;

    /**
     * Keyed by the playerId of the raw adapter position. Registering the same id again replaces
     * the entry.
     */
    private final Map<String, PlayerCacheEntry> playerEntries = new LinkedHashMap<>();
    /**
     * Per-playerId hooks that playAt invokes with the managed player. onHolderRecycled and detach
     * remove them.
     */
    private final Map<String, Function1<? super VideoPlayer, Unit>> playerCallbacks = new LinkedHashMap<>();

    /**
     * The list last passed to registerPlayer. Index wrapping and the tracking lookups both read
     * it.
     */
    private List<PageContent.Content> dataList;

    private RecyclerView recyclerView;
    /**
     * Taken from the PlayerView registered most recently, so with several cards these fields point
     * at the last card registered.
     */
    private View cover;
    private SwitchCompat switchView;

    /**
     * Invoked every time playAt gets past its guards, whether or not a cache entry or a player
     * exists.
     */
    private Function0<Unit> onPlayStarted;

    /**
     * Stops attach from adding the scroll listener and lifecycle observer twice, until detach
     * clears it.
     */
    private boolean listenerAttached;

    /** 切换 playerId 后等待检查的目标位置（-1 表示空闲） */
    private int pendingPosition = -1;

    /**
     * Autoplay is triggered only when a scroll settles to SCROLL_STATE_IDLE, so dragging or
     * flinging never starts or switches a video.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            autoPlayVisibleItem();
        }
    };

    /**
     * 构造函数，需要传入 PlayerIdProvider 实例。
     * callback 仅用于通过 position 获取 playerId。
     */
    public HomePageVideoPlayerHelper(final boolean isDetailPage, Fragment mFragment, PlayerIdProvider callback, AutoPlayInterceptor listener) {
        // Both positions start at -1, meaning no row has played. enabled starts true, so playback
        // works before any lifecycle event arrives.
        this.isDetailPage = isDetailPage;
        this.fragment = mFragment;
        this.callback = callback;
        this.listener = listener;
        this.cachedPosition = -1;
        this.currentPosition = -1;
        this.enabled = true;
    }

    /**
     * 播放器 ID 提供者接口。
     * 将 position 与 playerId 的映射关系委托给调用方。
     */
    public interface PlayerIdProvider {
        /**
         * 通过 position 获取 playerId
         * @return 该位置对应的 playerId
         */
        String getPlayerIdAt(int position);
    }

    /**
     * Has no body. Calling it changes no state.
     */
    public final void onReset() {
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnPlayStarted(Function0<Unit> onPlayStarted) {
        this.onPlayStarted = onPlayStarted;
    }

    /**
     * 注册播放器信息到缓存表，供 playAt 时按 playerId 取用。
     * 若 top 不为 null，则直接使用该 top 的 image/video；
     * 否则从 dataList 中根据 position 取 content 的 top 取 image/video。
     */
    public final void registerPlayer(
            final PlayerView playerView,
            final String playerId,
            List<PageContent.Content> dataList,
            final View videoImageView,
            final boolean isSquareCardCorner,
            final boolean isUseTopImage,
            final int position,
            final Game.Top top,
            final RecyclerView.ViewHolder holder,
            final boolean isCornerRadiusRing,
            final Function1<? super VideoPlayer, Unit> onPlayerCreated) {

        // These fields are overwritten on every registration, so getCover and getSwitchView
        // reflect only the latest card.
        cover = playerView.findViewById(R.id.cover_img_view);
        switchView = (SwitchCompat) playerView.findViewById(R.id.switch_view);
        float dp8 = DisplayUtils.INSTANCE.dp2px(playerView.getContext(), 8F);
        // The first matching flag wins, with an 8dp radius. A square card fills the second and
        // fourth argument slots, a top image fills the second and third, ring set to false leaves
        // the outline provider untouched, and otherwise only the first slot is set.
        if (isSquareCardCorner) {
            playerView.setOutlineProvider(new CornerOutlineProvider(null, Float.valueOf(dp8), null, Float.valueOf(dp8), null));
        } else if (isUseTopImage) {
            playerView.setOutlineProvider(new CornerOutlineProvider(null, Float.valueOf(dp8), Float.valueOf(dp8), null, null));
        } else if (!isCornerRadiusRing) {
            // 不设置圆角
        } else {
            playerView.setOutlineProvider(new CornerOutlineProvider(Float.valueOf(dp8), null, null, null, null));
        }
        // Clipping is switched on in every branch, including the one that sets no provider here.
        playerView.setClipToOutline(true);
        // Replaces the shared list on each registration, so the latest list is used for every
        // position.
        this.dataList = dataList;
        if (top == null) {
            // getOrNull returns null for an out-of-range or -1 index instead of throwing. Each
            // null step in the content, game and top chain then falls back to an empty image and
            // video.
            PageContent.Content content = dataList == null ? null : CollectionsKt.getOrNull(dataList, toDataIndex(position));
            Game game = content != null ? content.getGame() : null;
            Game.Top topTemp = game != null ? game.getTop() : null;
            String image = topTemp != null ? topTemp.getImage() : null;
            if (image == null) {
                image = "";
            }
            String video = topTemp != null ? topTemp.getVideo() : null;
            if (video == null) {
                video = "";
            }
            // The entry is stored under the given playerId, but videoPos holds the wrapped data
            // index, not the adapter position. For example, with autoLoop on, size 4 and position
            // 6, videoPos is 2.
            this.playerEntries.put(playerId, new PlayerCacheEntry(playerId, playerView, image,
                    videoImageView, video, toDataIndex(position)));
        } else {
            // Values from top are stored as returned. PlayerCacheEntry's constructor throws if
            // either the image or the video is null.
            this.playerEntries.put(playerId, new PlayerCacheEntry(playerId, playerView, top.getImage(),
                    videoImageView, top.getVideo(), toDataIndex(position)));
        }
        // A null callback leaves any earlier callback for this id in place.
        if (onPlayerCreated != null) {
            playerCallbacks.put(playerId, onPlayerCreated);
        }
    }

    /**
     * 带默认参数的 registerPlayer，mask 中置位的参数使用默认值。
     */
    public static /* synthetic */ void registerPlayerWithDefaults(
            HomePageVideoPlayerHelper helper,
            final PlayerView playerView,
            final String playerId,
            List<PageContent.Content> dataList,
            final View videoImageView,
            final boolean isSquareCardCorner,
            final boolean isUseTopImage,
            final int position,
            final Game.Top top,
            final RecyclerView.ViewHolder holder,
            final boolean isCornerRadiusRing,
            final Function1<? super VideoPlayer, Unit> onPlayerCreated,
            final int i,
            final Object obj) {
        // Each set bit in i substitutes a default: 16 gives isSquareCardCorner false, 32 gives
        // isUseTopImage false, 128 gives top null, 256 gives holder null, 512 gives
        // isCornerRadiusRing true, and 1024 gives onPlayerCreated null. For example, i = 16 | 512
        // passes false and true for those two flags and keeps everything else.
        helper.registerPlayer(playerView, playerId, dataList, videoImageView,
                (i & 16) != 0 ? false : isSquareCardCorner,
                (i & 32) != 0 ? false : isUseTopImage,
                position,
                (i & 128) != 0 ? null : top,
                (i & 256) != 0 ? null : holder,
                (i & 512) != 0 ? true : isCornerRadiusRing,
                (i & 1024) != 0 ? null : onPlayerCreated);
    }

    /**
     * Static forwarders that let outside callers reach the private reportStartEvent and
     * reportDownloadEvent.
     */
    public static final void access$reportStartEvent(HomePageVideoPlayerHelper helper, VideoPlayer player, int position) {
        helper.reportStartEvent(player, position);
    }

    public static final void access$reportDownloadEvent(HomePageVideoPlayerHelper helper, VideoPlayer player, int position) {
        helper.reportDownloadEvent(player, position);
    }

    /**
     * Holder 被回收时调用：移除该位置注册的回调，并释放对应的播放器。
     */
    public final void onHolderRecycled(RecyclerView.ViewHolder holder) {
        // -1 means the holder no longer has an adapter position, and then nothing is cleaned up.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == -1) {
            return;
        }
        // Two ids are involved: the callback is keyed by the raw-position id, the player by the
        // data-index id. For example, with autoLoop and 5 items, position 7 removes the callback
        // for id(7) and releases the player for id(2).
        String playerId = this.callback.getPlayerIdAt(adapterPosition);
        String realPlayerId = this.callback.getPlayerIdAt(toDataIndex(adapterPosition));
        playerCallbacks.remove(playerId);
        VideoPlayerManager.INSTANCE.releasePlayer(realPlayerId);
    }

    /**
     * Holder 从 RecyclerView 移除时调用，暂停对应的播放器。
     */
    public final void onHolderDetached(RecyclerView.ViewHolder holder) {
        // Detached holders can report -1, which pausePlayerAt ignores.
        pausePlayerAt(holder.getAdapterPosition());
    }

    /**
     * 暂停该 position 对应的播放器
     */
    public final void pausePlayerAt(final int position) {
        if (position == -1) {
            return;
        }
        // Looks up the player by the data-index id, so with autoLoop every repeat of an item
        // shares one player.
        String realPlayerId = this.callback.getPlayerIdAt(toDataIndex(position));
        VideoPlayer iStreamingPlayer = VideoPlayerManager.INSTANCE.getPlayer(realPlayerId);
        if (iStreamingPlayer != null) {
            iStreamingPlayer.pause();
        }
    }

    /**
     * 通过 position 取出注册时的播放器信息创建播放器，绑定到注册的 PlayerView 后播放。
     */
    public final void playAt(final int position) {
        // Checks run in order: an unbound position first, then the enabled flag that lifecycle
        // events toggle.
        if (position == -1) {
            return;
        }
        if (!this.enabled) {
            return;
        }
        String playerId = this.callback.getPlayerIdAt(position);
        String realPlayerId = this.callback.getPlayerIdAt(toDataIndex(position));
        // The cache lookup uses the raw-position id, which matches registerPlayer's key, while the
        // player itself lives under the data-index id.
        PlayerCacheEntry cache = this.playerEntries.get(playerId);
        if (cache != null) {
            // createPlayer sets listeners and the URL, and prepare follows straight after.
            VideoPlayer iStreamingPlayer = createPlayer(realPlayerId, cache.getPlayerView(), cache.getVideoThumbnail(),
                    cache.getThumbnailView(), cache.getVideoUrl(), cache.getVideoPos());
            iStreamingPlayer.prepare();
            // A checked switch means sound on, so it is set to the opposite of muted.
            SwitchCompat switchView = (SwitchCompat) cache.getPlayerView().findViewById(R.id.switch_view);
            if (switchView != null && iStreamingPlayer != null) {
                switchView.setChecked(!iStreamingPlayer.isMuted());
            }
        }
        final Function0<Unit> startCallback = this.onPlayStarted;
        if (startCallback != null) {
            startCallback.invoke();
        }
        VideoPlayerManager iStreamingPlayerFactory = VideoPlayerManager.INSTANCE;
        // Fetched again from the manager, so this branch also runs for a player created earlier
        // when no cache entry exists now.
        VideoPlayer iStreamingPlayer2 = iStreamingPlayerFactory.getPlayer(realPlayerId);
        if (iStreamingPlayer2 != null) {
            final Function1<? super VideoPlayer, Unit> onPlayerCreated = this.playerCallbacks.get(playerId);
            if (onPlayerCreated != null) {
                onPlayerCreated.invoke(iStreamingPlayer2);
            }
            // Only a player that is not already playing is bound and started, so repeated playAt
            // calls on the same row do not restart it.
            if (!iStreamingPlayer2.isPlaying()) {
                PlayerView playerView = iStreamingPlayer2.getPlayerView();
                if (playerView != null) {
                    playerView.setPlayer(iStreamingPlayer2.getPlayer());
                }
                if (!isDetailPage()) {
                    iStreamingPlayer2.setForceMuted(true);
                }

                VideoPlayer playerCopy = iStreamingPlayerFactory.getPlayer(realPlayerId);
                if (playerCopy != null) {
                    // Bit 1 of the mask makes the first parameter take its default value, so the
                    // 0L passed here is not used.
                    VideoPlayer.play$default(playerCopy, 0L, 1, null);
                }
            }
        }
        // Marks this id as current in the manager even when no player was found.
        iStreamingPlayerFactory.setCurrentPlayer(realPlayerId);
    }

    /**
     * Runs one second after showPage. It rescans the visible rows, then clears the pending switch
     * so the next resume takes the normal branch.
     */
    private static final void onDelayedCheck(HomePageVideoPlayerHelper this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.autoPlayVisibleItem();
        this$0.pendingPosition = -1;
    }

    public final void autoPlayVisibleItem() {
        int i;
        AutoPlayInterceptor interceptor = this.listener;
        if (interceptor != null) {
            interceptor.autoPlayVisibleItem();
            return;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView.Adapter adapter = recyclerView2 == null ? null : recyclerView2.getAdapter();
        // The built-in scan needs both an AutoPlayAdapter and a LinearLayoutManager, otherwise
        // nothing happens.
        if (adapter instanceof AutoPlayAdapter) {
            LinearLayoutManager linearLayoutManager = getLinearLayoutManager();
            if (linearLayoutManager != null) {
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                // An empty list reports -1 for both ends. That passes this check and runs one pass
                // that finds no view.
                if (firstVisible > lastVisible) {
                    return;
                }
                // Walks from the first to the last visible row inclusive and stops at the first
                // row whose video is visible and that the adapter allows to autoplay. For example,
                // with rows 3 to 6 visible and only row 5 eligible, rows 3 and 4 are only checked,
                // and row 5 plays.
                while (true) {
                    i = firstVisible + 1;
                    View itemView = linearLayoutManager.findViewByPosition(firstVisible);
                    if (itemView != null && getRecyclerView() != null) {
                        if (VideoVisibilityHelper.Companion.isVideoVisible(itemView, getRecyclerView(), getCachedPosition())) {
                            if (((AutoPlayAdapter) adapter).canAutoPlay(firstVisible)) {
                                // Pauses the previous row before switching, so moving to a new row
                                // stops the old player.
                                if (getCurrentPosition() != firstVisible) {
                                    pausePlayerAt(getCurrentPosition());
                                }
                                setCurrentPosition(firstVisible);
                                playAt(getCurrentPosition());
                                break;
                            }
                        } else if (getCurrentPosition() == firstVisible) {
                            pausePlayerAt(getCurrentPosition());
                        }
                    }
                    if (firstVisible == lastVisible) {
                        break;
                    } else {
                        firstVisible = i;
                    }
                }
            }
        }
    }

    public final SwitchCompat getSwitchView() {
        return this.switchView;
    }

    /**
     * ON_DESTROY only disables playback; no player is released here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void exitApp() {
        this.enabled = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void exitPage() {
        this.enabled = false;
        // This lookup uses the raw-position id from getCurrentPlayerId, while pausePlayerAt below
        // uses the data-index id. These differ only when autoLoop wraps the position.
        VideoPlayer playerCopy = VideoPlayerManager.INSTANCE.getPlayer(getCurrentPlayerId());
        if (playerCopy != null) {
            playerCopy.setAutoPlay(false);
        }
        if (playerCopy != null) {
            // Re-applies the player's current mute state, passing false as the second argument.
            playerCopy.setMuted(playerCopy.isMuted(), false);
        }
        pausePlayerAt(this.currentPosition);
    }

    private final String getCurrentPlayerId() {
        int i = this.currentPosition;
        // Any negative position yields an empty id instead of calling the provider.
        if (i <= -1) {
            return "";
        }
        return this.callback.getPlayerIdAt(i);
    }

    /**
     * Returns -1 for a negative position or a null or empty list. Otherwise the position is
     * returned unchanged when autoLoop is off or it is in range, and wrapped modulo the size when
     * it is not. With size 4, position 9 gives 1 under autoLoop and 9 without it.
     */
    private final int toDataIndex(int position) {
        List<PageContent.Content> list = this.dataList;
        if (position >= 0 && !(list == null || list.isEmpty())) {
            return (!this.autoLoop || position < list.size()) ? position : position % list.size();
        }
        return -1;
    }

    private final VideoPlayer createPlayer(String playerId, PlayerView playerView, String videoTumbnail, View videoTumbnailView, String videoUrl, int videoPos) {
        // A non-empty URL without "playerid" gets "playerid=" plus the id, joined with "&" if it
        // already has "?" and with "?" otherwise. For example, a.mp4 becomes a.mp4?playerid=p1,
        // and a.mp4?x=1 becomes a.mp4?x=1&playerid=p1. The check is case-sensitive, and an empty
        // URL stays empty.
        String videoUrlTemp = videoUrl.length() > 0 ? (!StringsKt.contains((CharSequence) videoUrl, (CharSequence) "playerid", false) ? videoUrl + (StringsKt.contains((CharSequence) videoUrl, (CharSequence) "?", false) ? "&" : "?") + "playerid=" + playerId : videoUrl) : videoUrl;

        final VideoPlayer iStreamingPlayer = VideoPlayerManager.INSTANCE.obtainPlayer(playerId);
        iStreamingPlayer.bindPlayerView(playerView);
        if(!isDetailPage) {
            iStreamingPlayer.setMuted(true,false);
        }else{
            iStreamingPlayer.setAutoPlay(false);
        }


        // All three listener lists are cleared before adding, so repeated playAt calls on the same
        // player leave one set of this helper's listeners instead of stacking them.
        iStreamingPlayer.getLoadListeners().clear();
        iStreamingPlayer.getVolumeListeners().clear();
        iStreamingPlayer.getStateListeners().clear();
        // The state listener receives the data index and a reference to this helper.
        iStreamingPlayer.getStateListeners().add(new HomePageVideoPlayerStateListener(iStreamingPlayer, playerView, this, videoTumbnailView, videoTumbnail, videoPos));
        iStreamingPlayer.getVolumeListeners().add(new VolumeListener() {
            @Override
            public void onVolumeChanged(float volume) {
                // Detail pages show volume above zero as a checked switch on the last registered
                // card's switch view.
                if (isDetailPage()) {
                    SwitchCompat switchView = getSwitchView();
                    if (switchView != null) {
                        switchView.setChecked(volume > 0.0f);
                    }
                } else {
                    Activity lastActivity;
                    WeakReference<Activity> activityRef = ActivityStack.getCurrentActivity();
                    if (activityRef == null) {
                        lastActivity = null;
                    } else {
                        lastActivity = activityRef.get();
                    }
                    // On other pages, forced mute is reapplied on any volume change while the top
                    // activity is a CommonActivity showing HomeWrapperFragment.
                    if ((lastActivity instanceof CommonActivity) && Intrinsics.areEqual(HomeWrapperFragment.class.getSimpleName(), ((CommonActivity) lastActivity).getCurrentFragmentName())) {
                        iStreamingPlayer.setForceMuted(true);
                    }
                }
            }
        });
        iStreamingPlayer.getLoadListeners().add(new LoadListener() {
            @Override
            public void onError() {
                // A load error shows the thumbnail again, and a successful load hides it.
                showCover(videoTumbnailView, videoTumbnail);
            }

            @Override
            public void success() {
                videoTumbnailView.setVisibility(View.GONE);
            }
        });
        // The URL is set last, after every listener is in place.
        iStreamingPlayer.setVideoUrl(videoUrlTemp);

        return iStreamingPlayer;
    }

    private final void reportStartEvent(final VideoPlayer player, final int position) {
        Game game;
        List<PageContent.Content> list = this.dataList;
        if (list == null) {
            return;
        }
        // The position is a data index and is bounds-checked before lookup, so out-of-range values
        // send nothing.
        if (position < 0 || position >= list.size()) {
            return;
        }
        List<PageContent.Content> list1 = this.dataList;
        PageContent.Content it = list1 == null ? null : CollectionsKt.getOrNull(list1, position);
        if (it == null || (game = it.getGame()) == null) {
            return;
        }
        // Each tracking field read from the game's local variables falls back to an empty value
        // when its key is absent.
        String previousPageName = (String) game.getLocalVar().get("source");
        if (previousPageName == null) {
            previousPageName = "";
        }
        String moduleId = (String) game.getLocalVar().get("module_id");
        if (moduleId == null) {
            moduleId = "";
        }
        String moduleName = (String) game.getLocalVar().get("module_name");
        if (moduleName == null) {
            moduleName = "";
        }
        String moduleIndex = (String) game.getLocalVar().get("module_sequence");
        if (moduleIndex == null) {
            moduleIndex = "";
        }
        String cardPosition = (String) game.getLocalVar().get("sequence");
        if (cardPosition == null) {
            cardPosition = "";
        }
        String gameId = game.getId();
        String gameName = game.getName();
        String gameCategory = game.getCategory();
        // The operation label depends on whether the game is installed.
        String operationName = ViewUtils.isGameInstalled(game) ? "启动" : "下载";
        String expFactorList = ExpFactorHelper.INSTANCE.getExpFactors(game);
        String mSteamId = player.getStreamId();
        String mSteamRecommendType = player.getRecommendType();
        String gameNameSuffix = game.getNameSuffix();
        String gameType = game.getNameTag();
        SearchTracker.INSTANCE.trackVideoStart(previousPageName, moduleId, moduleName, moduleIndex, gameId, gameName, gameCategory, operationName, expFactorList, cardPosition, mSteamId, mSteamRecommendType, gameNameSuffix, gameType);
    }

    /**
     * Collects the same fields as reportStartEvent, but sends them to trackVideoDownload.
     */
    private final void reportDownloadEvent(final VideoPlayer player, final int position) {
        Game game;
        List<PageContent.Content> list = this.dataList;
        if (list == null) {
            return;
        }
        if (position < 0 || position >= list.size()) {
            return;
        }
        List<PageContent.Content> list1 = this.dataList;
        PageContent.Content it = list1 == null ? null : list1.get(position);
        if (it == null || (game = it.getGame()) == null) {
            return;
        }
        String previousPageName = (String) game.getLocalVar().get("source");
        if (previousPageName == null) {
            previousPageName = "";
        }
        String moduleId = (String) game.getLocalVar().get("module_id");
        if (moduleId == null) {
            moduleId = "";
        }
        String moduleName = (String) game.getLocalVar().get("module_name");
        if (moduleName == null) {
            moduleName = "";
        }
        String moduleIndex = (String) game.getLocalVar().get("module_sequence");
        if (moduleIndex == null) {
            moduleIndex = "";
        }
        String cardPosition = (String) game.getLocalVar().get("sequence");
        if (cardPosition == null) {
            cardPosition = "";
        }
        String gameId = game.getId();
        String gameName = game.getName();
        String gameCategory = game.getCategory();
        String operationName = ViewUtils.isGameInstalled(game) ? "启动" : "下载";
        String expFactorList = ExpFactorHelper.INSTANCE.getExpFactors(game);
        String mSteamId = player.getStreamId();
        String mSteamRecommendType = player.getRecommendType();
        String gameNameSuffix = game.getNameSuffix();
        String gameType = game.getNameTag();
        SearchTracker.INSTANCE.trackVideoDownload(previousPageName, moduleId, moduleName, moduleIndex, gameId, gameName, gameCategory, operationName, expFactorList, cardPosition, mSteamId, mSteamRecommendType, gameNameSuffix, gameType);
    }

    /**
     * Returns the helper to its constructor state, except the lifecycle
     * observer. The scroll listener is removed from the stored RecyclerView, not from the
     * argument.
     */
    public final void detach(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView rv = this.recyclerView;
        if (rv != null) {
            rv.removeOnScrollListener(this.scrollListener);
        }
        // The fragment, callback and listener are kept, so attach can reuse the helper.
        this.currentPosition = -1;
        this.cachedPosition = -1;
        this.enabled = true;
        this.autoLoop = false;
        this.recyclerView = null;
        this.playerEntries.clear();
        this.playerCallbacks.clear();
        this.dataList = null;
        this.cover = null;
        this.switchView = null;
        this.onPlayStarted = null;
        this.pendingPosition = -1;
        // Clearing this flag lets the next attach add the scroll listener and the observer again.
        this.listenerAttached = false;
    }

    public final View getCover() {
        return this.cover;
    }

    public final PlayerIdProvider getCallback() {
        return this.callback;
    }

    public final boolean isDetailPage() {
        return this.isDetailPage;
    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    public final List<PageContent.Content> getDataList() {
        return this.dataList;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final int getCachedPosition() {
        return this.cachedPosition;
    }

    /**
     * Hands the manager a pair of new id and old id, and records the position so the next showPage
     * rebinds that row's view instead of the current row's.
     */
    public final void switchPlayerId(final int position, final String playerIdOldScreen, final String playerIdNewScreen) {
        Intrinsics.checkNotNullParameter(playerIdOldScreen, "playerIdOldScreen");
        Intrinsics.checkNotNullParameter(playerIdNewScreen, "playerIdNewScreen");

        VideoPlayerManager.INSTANCE.switchPlayerId(new Pair<>(playerIdNewScreen, playerIdOldScreen));
        this.pendingPosition = position;
    }

    /**
     * Shows the thumbnail view for any URL value, including empty or null.
     */
    public final void showCover(final View videoTumbnailView, final String videoUrl) {
        Intrinsics.checkNotNullParameter(videoTumbnailView, "videoTumbnailView");
        if (!TextUtils.isEmpty(videoUrl)) {
            videoTumbnailView.setVisibility(View.VISIBLE);
        } else {
            videoTumbnailView.setVisibility(View.VISIBLE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void showPage() {
        this.enabled = true;
        // Takes the pending branch only when switchPlayerId recorded a position that differs from
        // the current one.
        if (this.pendingPosition != -1 && this.pendingPosition != this.currentPosition) {
            // Resolves the player through the raw-position id of the pending row.
            String newPlayerId = this.callback.getPlayerIdAt(this.pendingPosition);
            VideoPlayer newPlayer = VideoPlayerManager.INSTANCE.getPlayer(newPlayerId);
            LinearLayoutManager layoutManager = getLinearLayoutManager();
            PlayerView pendingPlayerView;
            if (layoutManager != null) {
                View pendingView = layoutManager.findViewByPosition(this.pendingPosition);
                pendingPlayerView = pendingView == null ? null : (PlayerView) pendingView.findViewById(R.id.player_view);
            } else {
                pendingPlayerView = null;
            }
            PlayerView newPlayerViewRef = newPlayer == null ? null : newPlayer.getPlayerView();
            // If the row now on screen holds a different PlayerView than the one bound to the
            // player, the player is moved onto it.
            if (!(pendingPlayerView == null || newPlayerViewRef == null) && !Intrinsics.areEqual(pendingPlayerView, newPlayerViewRef)) {
                newPlayer.switchPlayerView(newPlayerViewRef, pendingPlayerView);
            }
            if (!this.isDetailPage && newPlayer != null) {
                newPlayer.setMuted(true,true);
            }
        } else {
            PlayerView currentPlayerView;
            // Without a pending switch, the current row gets the same view rebinding.
            VideoPlayer currentPlayer = VideoPlayerManager.INSTANCE.getPlayer(getCurrentPlayerId());
            LinearLayoutManager layoutManager = getLinearLayoutManager();
            if (layoutManager != null) {
                View currentView = layoutManager.findViewByPosition(this.currentPosition);
                currentPlayerView = currentView == null ? null : (PlayerView) currentView.findViewById(R.id.player_view);
            } else {
                currentPlayerView = null;
            }
            PlayerView newPlayerViewRef = currentPlayer == null ? null : currentPlayer.getPlayerView();
            if (!(currentPlayerView == null || newPlayerViewRef == null) && !Intrinsics.areEqual(currentPlayerView, newPlayerViewRef)) {
                currentPlayer.switchPlayerView(newPlayerViewRef, currentPlayerView);
            }
            // Outside detail pages the player is muted again. On detail pages the row's switch is
            // synced to the player's mute state.
            if (!this.isDetailPage) {
                if (currentPlayer != null) {
                    currentPlayer.setMuted(true,true);
                }
            } else {
                SwitchCompat sv = null;
                if (currentPlayerView != null) {
                    sv = (SwitchCompat) currentPlayerView.findViewById(R.id.switch_view);
                }
                if (sv != null && currentPlayer != null) {
                    sv.setChecked(!currentPlayer.isMuted());
                }
            }
        }
        HomePageVideoPlayerHelper helper = this;
        // Posts a rescan on the main looper one second later. Each resume posts its own callback.
        new Handler(Looper.getMainLooper()).postDelayed(() -> onDelayedCheck(helper), 1000L);
    }

    public final void attach(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        // Only the first call, and the first after each detach, adds the scroll listener and the
        // lifecycle observer; later calls only replace the stored RecyclerView.
        if (!this.listenerAttached) {
            this.listenerAttached = true;
            RecyclerView rv = this.recyclerView;
            if (rv != null) {
                rv.addOnScrollListener(this.scrollListener);
            }
            // Adding the observer is what makes the ON_PAUSE, ON_RESUME and ON_DESTROY methods
            // run.
            this.fragment.getLifecycle().addObserver(this);
        }
    }

    /**
     * Returns null when there is no RecyclerView or its layout manager is not linear, and callers
     * then skip their view lookups.
     */
    public final LinearLayoutManager getLinearLayoutManager() {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }

    /**
     * Holds what registerPlayer stores for one card so playAt can rebuild a player later. Fields
     * are final and set once.
     */
    public static final class PlayerCacheEntry {
        private final String playerId;
        private final PlayerView playerView;
        private final String videoThumbnail;
        private final View thumbnailView;

        private final String videoUrl;

        private final int videoPos;

        public PlayerCacheEntry(String playerId, PlayerView playerView,
                                String videoTumbnail, View videoTumbnailView, String videoUrl, int videoPos ) {
            // Each check throws at construction if its argument is null, so the stored fields are
            // non-null.
            Intrinsics.checkNotNullParameter(playerId, "playerId");
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(videoTumbnail, "videoTumbnail");
            Intrinsics.checkNotNullParameter(videoTumbnailView, "videoTumbnailView");
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            this.playerId = playerId;
            this.playerView = playerView;
            this.videoThumbnail = videoTumbnail;
            this.thumbnailView = videoTumbnailView;
            this.videoUrl = videoUrl;
            this.videoPos = videoPos;
        }


        public final PlayerView getPlayerView() {
            return this.playerView;
        }

        public final int getVideoPos() {
            return this.videoPos;
        }

        public final String getVideoThumbnail() {
            return this.videoThumbnail;
        }

        public final View getThumbnailView() {
            return this.thumbnailView;
        }

        public final String getVideoUrl() {
            return this.videoUrl;
        }

        /**
         * Two entries are equal only when all six fields match.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PlayerCacheEntry)) return false;
            PlayerCacheEntry that = (PlayerCacheEntry) other;
            if (!Intrinsics.areEqual(this.playerId, that.playerId)) return false;
            if (!Intrinsics.areEqual(this.playerView, that.playerView)) return false;
            if (!Intrinsics.areEqual(this.videoThumbnail, that.videoThumbnail)) return false;
            if (!Intrinsics.areEqual(this.thumbnailView, that.thumbnailView)) return false;
            if (!Intrinsics.areEqual(this.videoUrl, that.videoUrl)) return false;
            return this.videoPos == that.videoPos;
        }

        /**
         * Combines the same six fields as equals with the factor 31, so equal entries hash alike.
         */
        public int hashCode() {
            int h = this.playerId.hashCode();
            h = h * 31 + this.playerView.hashCode();
            h = h * 31 + String.valueOf(this.videoThumbnail).hashCode();
            h = h * 31 + this.thumbnailView.hashCode();
            h = h * 31 + String.valueOf(this.videoUrl).hashCode();
            h = h * 31 + this.videoPos;
            return h;
        }

        public String toString() {
            return "CacheInitPlayer(playerId=" + this.playerId + ", playerView=" + this.playerView + ", videoTumbnail=" + this.videoThumbnail + ", videoTumbnailView=" + this.thumbnailView + ", videoUrl=" + this.videoUrl + ", videoPos=" + this.videoPos + ")";
        }
    }
}
