/*
 * Shows the default search screen: a wrap-around row of recent keywords, a row of configured hot
 * words and a two-column grid of hot games, all rebuilt from the history store and app settings on
 * every resume. Tapping a keyword starts a search through the activity-scoped SearchViewModel.
 * Tapping a hot game records tracking page data and then opens that game's detail page.
 * updateVisibility hides each section whose list is null or empty.
 */
package com.selvavia.shell.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lg.common.extension.CommonExt;
import com.lg.common.utils.DrawableUtils;
import com.lg.common.utils.KeyboardUtils;
import com.selvavia.core.common.AppConfigManager;
import com.selvavia.core.common.utils.DialogUtils;
import com.selvavia.core.common.utils.NavigationUtils;
import com.selvavia.core.common.utils.SensorsTracker;
import com.selvavia.shell.data.Settings;
import com.selvavia.shell.databinding.FragmentDefaultBinding;
import com.selvavia.shell.main.CommonBindingFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SearchDefaultFragment extends CommonBindingFragment<FragmentDefaultBinding> {

    /**
     * Height cap in pixels passed to setLimitHeight on both chip containers, so the history and
     * hot-word rows each stop growing at 70 dp.
     */
    private final int mFlexMaxHeight = CommonExt.dp(70.0f);

    /**
     * Lists backing the three sections. Each is replaced by refreshView, read by index in the
     * click callbacks, and tested by updateVisibility, where null counts the same as empty.
     */
    private List<String> mHistoryList;
    private List<String> mHotkeyList;
    private List<Settings.SearchGame> mHotSearchList;

    /**
     * Resolves SearchViewModel lazily from the hosting activity's store and default factory, so
     * the fragment uses the activity's instance instead of owning its own; it must not be read
     * before the fragment is attached.
     */
    private final Lazy mViewModelDelegate$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Fills a FlexboxLayout with one rounded, single-line chip per string and reports the tapped
     * position to clickListener. A null or empty list returns before removeAllViews, so chips
     * already in the container stay, and the caller relies on updateVisibility to hide them.
     */
    private final void createFlexContent(FlexboxLayout content, List<String> list, final Function1<? super Integer, Unit> clickListener) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // Clearing first keeps repeated onResume calls from stacking duplicate chips.
        content.removeAllViews();

        int size = list.size();
        if (size <= 0) {
            return;
        }

        int i = 0;
        while (true) {
            int i_ = i + 1;

            TextView tv = new TextView(getContext());
            content.addView(tv);

            // Each chip has a fixed 24 dp height and 8 dp right and bottom margins; its width
            // wraps the text, and ellipsizing cuts long keywords at the end.
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonExt.dp(24.0f));
            lp.setMargins(0, 0, CommonExt.dp(8.0f), CommonExt.dp(8.0f));
            tv.setLayoutParams(lp);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(12.0f);
            tv.setGravity(Gravity.CENTER);
            tv.setText(list.get(i));
            tv.setTextColor(CommonExt.toColor(2131100391));
            tv.setPadding(CommonExt.dp(8.0f), 0, CommonExt.dp(8.0f), 0);
            tv.setBackground(DrawableUtils.createRoundDrawable(2131099730, 999.0f));

            // Copy the loop counter so each listener keeps its own position; for three items the
            // chips report 0, 1 and 2.
            final int index = i;
            tv.setOnClickListener(v -> {
                clickListener.invoke(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // i_ is the next index, so the loop ends right after the chip for index size - 1.
            if (i_ >= size) {
                return;
            }

            i = i_;
        }
    }

    private final SearchViewModel getViewModel() {
        return (SearchViewModel) mViewModelDelegate$delegate.getValue();
    }

    /**
     * Rebuilds all three sections from current data. Settings may be null, and so may its search
     * block; then both hot lists become null and their sections are hidden.
     */
    private final void refreshView() {
        Settings settings = AppConfigManager.INSTANCE.getSettings();
        Settings.Search search = settings == null ? null : settings.getSearch();

        // 历史
        mHistoryList = SearchHistoryStore.INSTANCE.getAll();
        getViewBinding().historyFlexContainer.setLimitHeight(mFlexMaxHeight);

        FlexboxLayout flex = getViewBinding().historyFlexbox;

        // A history tap reads the keyword from mHistoryList at tap time, adds it to the history
        // store again, searches with the HISTORY type and hides the keyboard.
        createFlexContent(flex, mHistoryList, index -> {
            List<String> list = mHistoryList;
            Intrinsics.checkNotNull(list);
            String keyword = list.get(index);

            SearchHistoryStore.INSTANCE.add(keyword);

            SearchViewModel viewModel = getViewModel();
            viewModel.search(SearchWrapperFragment.SearchType.HISTORY, keyword);

            KeyboardUtils.hideSoftInput(getContext(), getViewBinding().historyFlexContainer.getWindowToken());
            return Unit.INSTANCE;
        });

        // 热搜词
        mHotkeyList = search == null ? null : search.getHotWord();
        getViewBinding().hotkeyFlexContainer.setLimitHeight(mFlexMaxHeight);

        flex = getViewBinding().hotkeyFlexbox;

        // Hot-word taps search with the HOT type and, unlike history taps, do not write to the
        // history store.
        createFlexContent(flex, mHotkeyList, index -> {
            List<String> list = mHotkeyList;
            Intrinsics.checkNotNull(list);
            String keyword = list.get(index);

            SearchViewModel viewModel = getViewModel();
            viewModel.search(SearchWrapperFragment.SearchType.HOT, keyword);

            KeyboardUtils.hideSoftInput(getContext(), getViewBinding().getRoot().getWindowToken());
            return Unit.INSTANCE;
        });

        mHotSearchList = search != null ? search.getHot() : null;
        RecyclerView hotRv = getViewBinding().hotSearchRecyclerView;
        // Two-column grid; the layout manager and adapter are replaced on every refresh.
        hotRv.setLayoutManager(new GridLayoutManager(hotRv.getContext(), 2));
        // For a hot game tap, the tracked sequence is the game's position in mHotSearchList: the
        // third entry gives "2", a game not found gives "-1", and a null list gives "null". Page
        // data is stored in SensorsTracker before the detail page is started.
        HotSearchAdapter adapter = new HotSearchAdapter(mHotSearchList, game -> {
            List<Settings.SearchGame> list = mHotSearchList;
            String sequenceText = String.valueOf(list == null ? null : list.indexOf(game));
            Map<String, String> sensorsPageData = new HashMap<>();
            sensorsPageData.put("source", "游戏搜索-热门搜索");
            sensorsPageData.put("subjectId", "");
            sensorsPageData.put("subjectType", "");
            sensorsPageData.put("subjectSequence", "-1");
            sensorsPageData.put("sequence", sequenceText);

            SensorsTracker.INSTANCE.setPageData(sensorsPageData);

            NavigationUtils navigationUtils = NavigationUtils.INSTANCE;
            Context requireContext = requireContext();

            NavigationUtils.startGameDetail(navigationUtils, requireContext, game.getGameId(), null, null, 12, null);
            KeyboardUtils.hideSoftInput(hotRv.getContext(), hotRv.getWindowToken());
            return Unit.INSTANCE;
        });
        hotRv.setAdapter(adapter);

        // Clearing asks for confirmation first. Only the confirm callback nulls mHistoryList and
        // clears the store, after which updateVisibility hides the title, the chip container and
        // the clear icon; the chips themselves are not removed here.
        getViewBinding().historyClearIv.setOnClickListener(v -> {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            Context requireContext = requireContext();

            DialogUtils.showDialog(dialogUtils, requireContext, "清空记录", "确定清空历史搜索记录？", null, null, () -> {
                mHistoryList = null;
                SearchHistoryStore.INSTANCE.clear();
                updateVisibility();
                return Unit.INSTANCE;
            }, null, null, false, null, 984, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Runs after all three lists are assigned, so each section's visibility matches the data
        // just loaded.
        updateVisibility();
    }

    /**
     * Each flag is true only for a non-null, non-empty list; comparing with Boolean.TRUE maps the
     * null case to false.
     */
    private final void updateVisibility() {
        Boolean hasHistory = mHistoryList == null ? null : !mHistoryList.isEmpty();
        boolean showHistory = Intrinsics.areEqual(hasHistory, Boolean.TRUE);

        Boolean hasHotkey = mHotkeyList == null ? null : !mHotkeyList.isEmpty();
        boolean showHotkey = Intrinsics.areEqual(hasHotkey, Boolean.TRUE);

        Boolean hasHot = mHotSearchList == null ? null : !mHotSearchList.isEmpty();
        boolean showHot = Intrinsics.areEqual(hasHot, Boolean.TRUE);

        // 历史的相关控件的集合 是否显示
        CommonExt.setVisible(getViewBinding().historyTitleTv, showHistory);
        CommonExt.setVisible(getViewBinding().historyFlexContainer, showHistory);
        CommonExt.setVisible(getViewBinding().historyClearIv, showHistory);

        // 热搜词集合是否显示
        CommonExt.setVisible(getViewBinding().hotkeyTitleTv, showHotkey);
        CommonExt.setVisible(getViewBinding().hotkeyFlexContainer, showHotkey);

        // 热门搜索的相关控件 是否显示
        CommonExt.setVisible(getViewBinding().hotSearchTitleTv, showHot);
        CommonExt.setVisible(getViewBinding().hotSearchRecyclerView, showHot);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up history or settings changes made since the fragment
        // was last shown.
        refreshView();
    }

    @Override
    public FragmentDefaultBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentDefaultBinding inflate = FragmentDefaultBinding.inflate(inflater, container, false);
        return inflate;
    }
}
