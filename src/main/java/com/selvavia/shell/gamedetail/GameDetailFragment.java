/*
 * Shows one game's detail page. onViewCreated reads the game id from the arguments, tells the view
 * model to load, and observes its detail list and network-error streams with the view's lifecycle.
 * Each list goes to a lazily built GameDetailAdapter. The first item that carries a game sets up
 * the header and toolbar style and wires the download button through DownloadController. An error
 * shows a panel whose tap reloads. onDestroyView resets the shared video state and reports how
 * long the page was shown, using fields read from the game.
 */
package com.selvavia.shell.gamedetail;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lg.common.utils.DateUtils;
import com.lg.common.utils.StatusBarUtils;
import com.lg.common.widget.GameIconView;
import com.selvavia.core.base.FragmentViewBindingDelegate;
import com.selvavia.core.base.ViewBindingUtils;
import com.selvavia.core.common.tracking.StatisticsReporter;
import com.selvavia.core.common.utils.GameNavigator;
import com.selvavia.core.common.utils.PageParamsStore;
import com.selvavia.core.common.utils.ToolbarAlphaBehaviorWidth2Height3;
import com.selvavia.core.download.DownloadButtonConfig;
import com.selvavia.core.download.DownloadController;
import com.selvavia.core.download.DownloadRequest;
import com.selvavia.core.player.PlayerSession;
import com.selvavia.core.player.VideoPlayerManager;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.data.Apk;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.databinding.FragmentGameDetailBinding;
import com.selvavia.shell.databinding.PieceListErrorAlBinding;
import com.selvavia.shell.session.UserSession;
import com.selvavia.view.icon.GameIconBinder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GameDetailFragment extends Hilt_GameDetailFragment {
    /**
     * Holds the start time in milliseconds from onViewCreated until onDestroyView replaces it with
     * the elapsed time; for example, a start of 1000 and an end of 4500 leave 3500.
     */
    private long viewDuration;
    /**
     * Stays null until a list with a game arrives; while it is null, onDestroyView reports
     * nothing.
     */
    private Game mGame;

    private final Lazy mAdapter$delegate;
    private final Lazy viewModel$delegate;
    private final FragmentViewBindingDelegate viewBinding$delegate;

    static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Only slot 1 is filled, and getViewBinding reads exactly that slot; slots 0 and 2 stay
        // null.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(GameDetailFragment.class), "viewBinding",
                "getViewBinding()Lcom/selvavia/shell/databinding/FragmentGameDetailBinding;");
        Reflection.property1(viewBindingProperty);
        properties[1] = viewBindingProperty;
        $$delegatedProperties = properties;
    }

    public GameDetailFragment() {
        super(2131558498);
        // The owner provider returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore; the null factory argument leaves creation to the default factory, which
        // the Hilt base class supplies.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GameDetailViewModel.class),
                new ViewModelStoreProvider(new OwnerFragmentProvider(this)), null);
        this.viewBinding$delegate = ViewBindingUtils.viewBinding(this, ViewBindingFactory.instance);
        final class AdapterProvider extends Lambda<GameDetailAdapter> implements Function0<GameDetailAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public final GameDetailAdapter invoke() {
                GameDetailFragment fragment = GameDetailFragment.this;
                RecyclerView recyclerView = fragment.getViewBinding().recyclerView;
                return new GameDetailAdapter(fragment, recyclerView, fragment.getViewModel());
            }
        }
        // The adapter is built on the first getMAdapter call and needs the view binding, so that
        // first call has to happen once the view exists, which onViewCreated does when it sets the
        // adapter.
        this.mAdapter$delegate = LazyKt.lazy(new AdapterProvider());
    }

    private final GameDetailAdapter getMAdapter() {
        return (GameDetailAdapter) this.mAdapter$delegate.getValue();
    }

    private final void initObserver(final Game game) {
        String source;
        String moduleId;
        String moduleName;
        String moduleSequence;
        String moduleStyle;
        String sequence;

				PageParamsStore pageParamsStore = PageParamsStore.INSTANCE;
        // The store's params may be null; then every field falls back, to "" for text and "-1" for
        // the two sequence fields. For example, params holding only source "home" give "home", "",
        // "", "-1", "", "-1".
        HashMap<String, String> pageParams = PageParamsStore.getPageParams();

        game.putPageSource(
						(pageParams == null || (source = pageParams.get("source")) == null) ? "" : source,
                (pageParams == null || (moduleId = pageParams.get("module_id")) == null) ? "" : moduleId,
                (pageParams == null || (moduleName = pageParams.get("module_name")) == null) ? "" : moduleName,
                (pageParams == null || (moduleSequence = pageParams.get("module_sequence")) == null) ? "-1" : moduleSequence,
                (pageParams == null || (moduleStyle = pageParams.get("module_style")) == null) ? "" : moduleStyle,
                (pageParams == null || (sequence = pageParams.get("sequence")) == null) ? "-1" : sequence
        );
        String id = game.getId();
        Apk apk_ = game.getApk();
        String version = "";
        // Missing apk and missing version both give "", and the package name below follows the
        // same rule.
        if (apk_ == null || ((version = apk_.getVersion()) == null)) {
            version = "";
        }

        Apk apk = game.getApk();
        String packageName = "";
        if (apk == null || ((packageName = apk.getPackageName()) == null)) {
            packageName = "";
        }
        final DownloadRequest request = new DownloadRequest(id, version, packageName, false, null,
                24, null);
        ProgressView downloadBtn = getViewBinding().downloadBtn;


        // The status handler passed here does nothing for any status.
        DownloadButtonConfig config = new DownloadButtonConfig(downloadBtn, game, true, false, false, 0,
                DownloadStatusHandler.instance, 56, null);
        // No reference to the controller is kept; it is built with this fragment as its first
        // argument.
        new DownloadController(this, request, config);

        // Replaces any earlier listener, because this method runs again on each list emission that
        // carries a game.
        getViewBinding().downloadBtnContainer.setOnClickListener(view -> {
            // Playback details are copied only when the video presenter has a non-empty player key
            // and a session is found for it; navigation below happens in every case.
            if (getMAdapter().getVideoAreaPresenter().getPlayerKey().length() > 0) {
                final VideoPlayerManager playerManager = VideoPlayerManager.INSTANCE;
                PlayerSession session = playerManager.findSession(getMAdapter().getVideoAreaPresenter().getPlayerKey());
                if (session != null) {
                    game.getLocalVar().put("progress", session.getProgress());
                    game.getLocalVar().put("play_ts", session.getPlayTs());


                    PageParamsStore pageParamsStore1 = PageParamsStore.INSTANCE;
                    HashMap<String, String> pageParams1 = PageParamsStore.getPageParams();
                    Map<String, String> map;
                    // map and map1 are the same object as the store's params map, so both puts
                    // change the shared params in place; when the params are null, both puts are
                    // skipped.
                    if(pageParams1 == null) {
                        map = null;
                    } else {
                        map = pageParams1;
                        map.put("progress", session.getProgress());
                    }
                    Map<String, String> map1;
                    if (map == null) {
                        map1 = null;
                    } else {
                        map1 = map;
                        map1.put("play_ts", session.getPlayTs());
                    }

                }

            }
            GameNavigator gameNavigator = GameNavigator.INSTANCE;
            Context requireContext = this.requireContext();
            GameNavigator.openGame(gameNavigator, requireContext, game.getId(), null, game, 4, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Observer for the view model's detail list, and the place where the page picks its game.
     */
    private static final void onViewCreated$lambda_4(GameDetailFragment this$0, ArrayList it) {
        // The first item that carries a game drives the header
        Object obj = null;
        Iterator iterator = it.iterator();

        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            Game found = ((GameDetailItem) next).getGame();
            if (found != null) {
                obj = next;
                break;
            }
        }
        // If no item carries a game, the header, download wiring and toolbar style are left as
        // they are, but the list is still shown below.
        Game game = null;
        if (obj != null) {
            game = ((GameDetailItem) obj).getGame();
        }
        if (game != null) {
            this$0.mGame = game;
            this$0.setupHeader(game);
            this$0.initObserver(game);
            final String videoType = game.getVideoType();
            final String videoThumbType = game.getVideoThumbType();
            // A transparent toolbar (alpha 0.0) and the other status bar style are used for a
            // cover or top video, or for a cover image thumb. With videoType "NONE" and thumb
            // "COVER_IMAGE", the toolbar is still made transparent, but the header video is not
            // signalled.
            if (Intrinsics.areEqual(videoType, "COVER_VIDEO") || Intrinsics.areEqual(videoType, "TOP_VIDEO") || Intrinsics.areEqual(videoThumbType, "COVER_IMAGE")) {
                this$0.getViewBinding().toolbarContainer.setBackgroundColor(ToolbarAlphaBehaviorWidth2Height3.Companion.colorWithAlpha(0.0));
                this$0.getViewBinding().ivArrow.setImageResource(2131231013);
                if (!Intrinsics.areEqual(videoType, "NONE")) {
                    VideoPlayerManager.INSTANCE.onHeaderVideoShown();
                }
                StatusBarUtils.setStatusBarStyle(this$0.getActivity(), false, false);
            } else {
                // Every other case gets a different arrow icon and leaves the toolbar background
                // unchanged.
                this$0.getViewBinding().ivArrow.setImageResource(2131231011);
            }


        }
        this$0.getMAdapter().setDataList(it);
        // Hides any error panel left by an earlier failed load.
        this$0.getViewBinding().errorContainer.containerError.setVisibility(View.GONE);
    }

    private final void setupHeader(Game game) {
        GameIconView iconIv = getViewBinding().iconIv;
        GameIconBinder.bindIcon(iconIv, game);
        getViewBinding().defaultToolbarTitleTv.setText(game.getName());
        LinearLayout toolbarContainer = getViewBinding().toolbarContainer;
        GameToolbarStyler.apply(toolbarContainer, game);
    }

    /**
     * Returns null unless the fragment is at least RESUMED and the RecyclerView's adapter is a
     * GameDetailAdapter.
     */
    public final ViewPager2 getSubViewPage2() {
       if ((this.getLifecycle().getCurrentState()).isAtLeast(Lifecycle.State.RESUMED)) {
          RecyclerView adapter = this.getViewBinding().recyclerView;
          RecyclerView.Adapter it = adapter.getAdapter();
          return it instanceof GameDetailAdapter ? ((GameDetailAdapter)it).getViewPager() : null;
       } else {
          return null;
       }
    }

    /**
     * Gives the toolbar's visible bounds in screen coordinates, or null before RESUMED; the
     * boolean from getGlobalVisibleRect is ignored, so the rect is returned as filled.
     */
    public final Rect getToolBarContainerRect() {
       if ((this.getLifecycle().getCurrentState()).isAtLeast(Lifecycle.State.RESUMED)) {
          Rect rect = new Rect();
          LinearLayout toolbarContainer = this.getViewBinding().toolbarContainer;
          toolbarContainer.getGlobalVisibleRect(rect);
          return rect;
       } else {
          return null;
       }
    }

    /**
     * The first call creates the view model through the lazy delegate set up in the constructor.
     */
    protected GameDetailViewModel getViewModel() {
        return (GameDetailViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
       super.onDestroyView();

       final VideoPlayerManager playerManager = VideoPlayerManager.INSTANCE;
       playerManager.onPageDestroyed();
       playerManager.setCurrentVideo(new Pair<>("", ""));
       // Clears the activity reference that onViewCreated stored in the tag.
       getViewBinding().toolbarContainer.setTag(null);
       // Turns the stored start time into the elapsed milliseconds for the report.
       this.viewDuration = Math.abs(System.currentTimeMillis() - this.viewDuration);
        Game game = this.mGame;
        if (game != null) {
            // Marks the report as the user's own game when the session's current game id equals
            // this game's id.
            boolean isMyGame = Intrinsics.areEqual(UserSession.INSTANCE.getCurrentGameId(), game.getId());
            StatisticsReporter statisticsReporter = StatisticsReporter.INSTANCE;

            Game current = this.mGame;
            HashMap<String, String> localVar = current == null ? null : current.getLocalVar();
            String source;
            // Each value below is read from the game's local vars or its fields, with "" as the
            // fallback; the apk size falls back to 0.
            if (localVar == null || (source = localVar.get("source")) == null) {
                source = "";
            }

            current = this.mGame;
            localVar = current == null ? null : current.getLocalVar();
            String moduleStyle;
            if (localVar == null || (moduleStyle = localVar.get("module_style")) == null) {
                moduleStyle = "";
            }

            current = this.mGame;
            localVar = current == null ? null : current.getLocalVar();
            String moduleId;
            if (localVar == null || (moduleId = localVar.get("module_id")) == null) {
                moduleId = "";
            }

            current = this.mGame;
            localVar = current == null ? null : current.getLocalVar();
            String moduleName;
            if (localVar == null || (moduleName = localVar.get("module_name")) == null) {
                moduleName = "";
            }

            long viewDuration = this.viewDuration;
            current = this.mGame;
            String gameId;
            if (current == null || (gameId = current.getId()) == null) {
                gameId = "";
            }

            current = this.mGame;
            String gameName;
            if (current == null || (gameName = current.getName()) == null) {
                gameName = "";
            }

            current = this.mGame;
            String category;
            if (current == null || (category = current.getCategory()) == null) {
                category = "";
            }

            current = this.mGame;
            String tagNameList;
            if (current == null || (tagNameList = current.getTagNameList()) == null) {
                tagNameList = "";
            }

            current = this.mGame;
            long apkSize = current == null ? 0L : current.getApkSize();

            DateUtils dateUtils = DateUtils.INSTANCE;
            statisticsReporter.trackGameDetailView(
                    source,
                    moduleStyle,
                    moduleId,
                    moduleName,
                    viewDuration,
                    gameId,
                    gameName,
                    category,
                    tagNameList,
                    apkSize,
                    DateUtils.format(game.getUpdateTime(), null, 2, null),
                    isMyGame
            );
       }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       super.onViewCreated(view, savedInstanceState);
       // Starts the view timer that onDestroyView reads.
       this.viewDuration = System.currentTimeMillis();
       this.getViewBinding().toolbarContainer.setTag(this.getActivity());
       RecyclerView recyclerView = this.getViewBinding().recyclerView;
       // This first getMAdapter call builds the adapter, now that the binding's RecyclerView
       // exists.
       recyclerView.setAdapter(this.getMAdapter());
       recyclerView = this.getViewBinding().recyclerView;
       recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
       this.getViewBinding().defaultToolbarBackContainer.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
             GameDetailFragment.this.requireActivity().finish();
             SensorsDataAutoTrackHelper.trackViewOnClick(it);
          }
       });
        GameDetailViewModel viewModel = this.getViewModel();
        Bundle arguments = this.getArguments();
      // A missing arguments bundle, or a missing data_game_id key, leaves the id as "", and the
      // view model still loads.
      String gameId = "";
      if (arguments != null) {
         String argumentGameId = arguments.getString("data_game_id", "");
          if(argumentGameId != null) {
              gameId = argumentGameId;
          }
      }

      // The id is set before load so that the load uses it.
      viewModel.setGameId(gameId);
      this.getViewModel().load();
      // Observing with the view lifecycle owner drops these observers when the view is destroyed,
      // so a view that is gone gets no updates.
      this.getViewModel().getDetailList().observe(this.getViewLifecycleOwner(), list -> onViewCreated$lambda_4(this, list));
      // Shows the panel with fixed button and message texts; tapping anywhere on the panel loads
      // again, and the next list hides it.
      this.getViewModel().getNetworkError().observe(this.getViewLifecycleOwner(), error -> {
          PieceListErrorAlBinding errorContainer = this.getViewBinding().errorContainer;
          errorContainer.containerError.setVisibility(View.VISIBLE);
          errorContainer.btnError.setVisibility(View.VISIBLE);
          errorContainer.btnError.setText("\u5237\u65b0");
          errorContainer.tvError.setText("\u55f7\uff0c\u7f51\u7edc\u597d\u50cf\u5f00\u5c0f\u5dee\u4e86~");
          errorContainer.containerError.setOnClickListener(v -> this.getViewModel().load());
      });
    }

    @Override
    protected FragmentGameDetailBinding getViewBinding() {
        // Reads the binding through the delegate, keyed by the property in slot 1.
        return (FragmentGameDetailBinding)this.viewBinding$delegate.getValue(this, $$delegatedProperties[1]);
    }


}
