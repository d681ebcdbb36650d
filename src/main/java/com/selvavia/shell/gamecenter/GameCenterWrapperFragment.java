/*
 * Shows a three-page pager under a tab strip holding the owned, reservable and updatable game
 * lists, each created on demand by a FragmentStateAdapter. Once the view exists, it builds the
 * pager and tabs, then sets the screen title and a white background. A TabLayoutMediator gives
 * each tab a custom view whose labels follow the same order as the pages. The third tab also shows
 * a dot driven by InstalledAppChecker, which TabSelectionListener clears when that tab is chosen.
 * The first page shown comes from the "data_selected_tab_index" argument.
 */
package com.selvavia.shell.gamecenter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lg.common.extensions.CommonExtensions;
import com.selvavia.core.common.utils.UiUtils;
import com.selvavia.core.paging.ListFragment;
import com.selvavia.logic.install.InstalledAppChecker;
import com.selvavia.shell.R;
import com.selvavia.shell.databinding.FragmentGameCenterWrapperBinding;
import com.selvavia.shell.databinding.TabGameCenterBinding;

public final class GameCenterWrapperFragment
        extends Hilt_GameCenterWrapperFragment<FragmentGameCenterWrapperBinding> {

    @Override
    public FragmentGameCenterWrapperBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not attached to the container here; the fragment framework adds the
        // returned root itself.
        FragmentGameCenterWrapperBinding viewBinding = FragmentGameCenterWrapperBinding.inflate(inflater, container,
                false);
        return viewBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        UiUtils.setTitle(this, "游戏中心");
        setBackgroundColor(CommonExtensions.getColor(R.color.common_white));
    }

    /**
     * The adapter is set before TabLayoutMediator.attach, which requires the ViewPager2 to already
     * have an adapter. The selection listener is added before the mediator populates the tabs.
     */
    private void initViewPager() {
        getViewBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public ListFragment<? extends Parcelable, ?> createFragment(int position) {
                // Any position other than 0 or 1 gets the update list. Because getItemCount
                // returns 3, only position 2 reaches the default branch.
                switch (position) {
                    case 0:
                        return new OwnedGameListFragment();
                    case 1:
                        return new ReservableGameListFragment();
                    default:
                        return new UpdatableGameListFragment();
                }
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        getViewBinding().tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        // Called once per tab as the mediator fills the strip. The labels must stay in the same
        // order as createFragment so each tab names its page. The dot's visibility is read only at
        // this point; afterwards only TabSelectionListener changes it.
        new TabLayoutMediator(getViewBinding().tabLayout, getViewBinding().viewPager, (tab, i) -> {
            TabGameCenterBinding binding = TabGameCenterBinding.inflate(
                    CommonExtensions.getLayoutInflater(getViewBinding().tabLayout), null, false);
            tab.setCustomView(binding.getRoot());
            switch (i) {
                case 0:
                    binding.tabTv.setText("已有");
                    break;
                case 1:
                    binding.tabTv.setText("预约");
                    break;
                default:
                    binding.tabTv.setText("更新");
                    CommonExtensions.setVisible(binding.dotView, InstalledAppChecker.INSTANCE.shouldShowUpdateDot());
                    break;
            }
        }).attach();

        // If the arguments or the key are absent, the pager starts on tab 0. The stored value is
        // passed to setCurrentItem without a range check here.
        Bundle arguments = getArguments();
        int selectedIndex = 0;
        if (arguments != null) {
            selectedIndex = arguments.getInt("data_selected_tab_index", 0);
        }
        // With three pages, a limit of 2 keeps every page within range of any current page. Once
        // created, all three lists keep their views.
        getViewBinding().viewPager.setOffscreenPageLimit(2);
        // Passing false jumps straight to the page without a smooth-scroll animation.
        getViewBinding().viewPager.setCurrentItem(selectedIndex, false);
    }
}
