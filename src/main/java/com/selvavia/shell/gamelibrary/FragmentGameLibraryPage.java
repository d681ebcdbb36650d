/*
 * Game library page built on CustomPageFragment and its CustomPageViewModel. onCreate copies the
 * page id, page source and display style from the arguments into the view model and mUIType.
 * onCreateView stores the view binding in mViewBinding, which every later method reads.
 * onViewCreated sets the activity title, shows or hides the app bar by style, then wires the top
 * bar. When two or more default search games are configured, the search hint cycles through them:
 * a fade animation and a scale animation start each other in turn, and mHintIndex is shared
 * between their listeners.
 */
package com.selvavia.shell.gamelibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.lg.common.ext.CommonExt;
import com.selvavia.core.common.AppConfigManager;
import com.selvavia.core.common.track.SearchTracker;
import com.selvavia.core.common.utils.NavigationUtils;
import com.selvavia.core.common.utils.ViewUtils;
import com.selvavia.shell.custompage.CustomPageViewModel;
import com.selvavia.shell.data.Settings;
import com.selvavia.shell.databinding.FragmentGameLibraryBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 游戏库
 */
public final class FragmentGameLibraryPage extends Hilt_FragmentGameLibraryPage {

    /**
     * Display style from the "fragment_show_as_style" argument; 3 is also the fallback when the
     * key is absent.
     */
    private int mUIType = 3;
    /**
     * Index of the next default game name to show in the search hint. It can run past the end and
     * is wrapped back to 0 before it is read.
     */
    private int mHintIndex = 0;
    /**
     * Assigned in onCreateView; the other methods dereference it, so they may run only once the
     * view exists.
     */
    private FragmentGameLibraryBinding mViewBinding;

    public FragmentGameLibraryPage() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments, the view model keeps its existing page id and source, and mUIType
        // stays 3. A missing page id key becomes an empty string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            CustomPageViewModel viewModel = getMViewModel();
            viewModel.setPageId(bundle.getString("intent_game_library_page", ""));
            viewModel.setPageSource("game_library_page");
            setMUIType(bundle.getInt("fragment_show_as_style", 3));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGameLibraryBinding it = FragmentGameLibraryBinding.inflate(inflater, container, false);
        mViewBinding = it;
        return it.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty title leaves the activity's current title in place.
        if (getMViewModel().getPageTitle().length() > 0) {
            ViewUtils.setActivityTitle(this, getMViewModel().getPageTitle());
        }
        // Styles 1 and 2 both hide the app bar and 3 shows it. Any other value leaves the
        // visibility set by the layout.
        switch (mUIType) {
            case 1:
                mViewBinding.appbar.setVisibility(View.GONE);
                break;
            case 2:
                mViewBinding.appbar.setVisibility(View.GONE);
                break;
            case 3:
                mViewBinding.appbar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        initTopBar();
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnable) {
        mViewBinding.wrapper.swiperefresh.setEnableLoadMore(isEnable);
    }

    @Override
    public void setRefreshEnabled(boolean isEnable) {
        mViewBinding.wrapper.swiperefresh.setEnableRefresh(isEnable);
    }

    @Override
    public void gotoTop() {
        // Does nothing unless the fragment is at least RESUMED. Otherwise it scrolls the list back
        // to position 0 and starts a refresh.
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ViewUtils.scrollToPosition(mViewBinding.wrapper.recyclerview, 0, 0, 2, null);
            mViewBinding.wrapper.swiperefresh.autoRefresh(600);
        }
    }

    public final void initTopBar() {
        mViewBinding.homeSearchContainer.setOnClickListener(view -> {
            NavigationUtils navigationUtils = NavigationUtils.INSTANCE;
            Context context = requireContext();
            // The query passed on is whatever the hint currently shows, so the rotating hint
            // decides the prefilled search text.
            navigationUtils.toSearch(context, mViewBinding.searchTv.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mViewBinding.gamecenterContainer.setOnClickListener(view -> {
            NavigationUtils navigationUtils = NavigationUtils.INSTANCE;
            Context context = requireContext();
            NavigationUtils.toGameCenter(navigationUtils, context, 0, 2, null);
            SearchTracker.INSTANCE.trackClick(CommonExt.getString(2131886385));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Bound to the view lifecycle owner, so updates stop when the view is destroyed. A null or
        // false value hides the dot.
        getMViewModel().getShowDot().observe(getViewLifecycleOwner(), b -> {
            View dotView = mViewBinding.dotView;
            CommonExt.setVisible(dotView, Boolean.TRUE.equals(b));
        });

        initSearchBar();
    }

    private void initSearchBar() {
        // A null settings object, search section or default list, or an empty list, all fall back
        // to the fixed hint string.
        Settings s = AppConfigManager.INSTANCE.getSettings();
        Settings.Search search = s == null ? null : s.getSearch();
        List<Settings.SearchGame> gameList = search == null ? null : search.getDefault();
        if (gameList == null || gameList.isEmpty()) {
            mViewBinding.searchTv.setText(CommonExt.getString(2131886698));
        } else {
            if (gameList.size() > 1) {
                // Grows the text from 40% to full size around its own centre over 500 ms.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
                alphaAnimation.setDuration(300);
                // With a 5000 ms offset, each name stays for about five seconds before fading to
                // 20% opacity over 300 ms.
                alphaAnimation.setStartOffset(5000);

                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            // When the scale ends, the fade is reattached and restarted, so the
                            // two animations form an endless cycle.
                            mViewBinding.searchTv.setAnimation(alphaAnimation);
                            alphaAnimation.start();
                        } catch (Throwable tr) {
                            tr.printStackTrace();
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            // Wraps the index. For example, with 3 games, showing index 2 leaves
                            // mHintIndex at 3, and the next fade end resets it to 0.
                            if (mHintIndex > gameList.size() - 1) {
                                mHintIndex = 0;
                            }
                            mViewBinding.searchTv.setText(gameList.get(mHintIndex).getGameName());
                            mHintIndex++;
                            mViewBinding.searchTv.setAnimation(scaleAnimation);
                            scaleAnimation.start();
                        } catch (Throwable tr) {
                            tr.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Only the fade is attached here, so the text view keeps its layout text until the
                // first fade ends. The first game name shown is at index 0.
                mViewBinding.searchTv.setAnimation(alphaAnimation);
            } else {
                // Reached only for a one-element list, which shows that single name without any
                // animation.
                mViewBinding.searchTv.setText(CollectionsKt.firstOrNull(gameList) == null ? null : CollectionsKt.firstOrNull(gameList).getGameName());
            }
        }
    }


    /**
     * Called from onCreate. It affects the app bar only if it runs before onViewCreated reads
     * mUIType.
     */
    public final void setMUIType(int mUIType) {
        this.mUIType = mUIType;
    }
}
