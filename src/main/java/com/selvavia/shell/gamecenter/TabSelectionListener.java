/*
 * Reacts to tab changes in the game center tab strip by recoloring each custom tab label and
 * logging some selections. Choosing position 2 turns off the update flag in InstalledAppChecker
 * and refreshes that tab's dot. Positions 0 and 2 are logged with their labels, while position 1
 * is not. A selected label gets the selected color and an unselected one the normal color, and
 * reselection does nothing. Every selection, including a null tab, is passed to the Sensors Data
 * tracking helper.
 */
package com.selvavia.shell.gamecenter;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lg.common.extensions.CommonExtensions;
import com.selvavia.core.common.log.EventLogger;
import com.selvavia.logic.install.InstalledAppChecker;
import com.selvavia.shell.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * Package-private, so only code in this package can create the listener.
     */
    TabSelectionListener() {
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // The position numbers match the pager order, so 2 is the update page and 0 is the owned
        // page.
        if (tab != null && tab.getPosition() == 2) {
            // Opening the update tab clears its badge
            InstalledAppChecker.INSTANCE.setShowUpdateDot(false);
            View customView = tab.getCustomView();
            if (customView != null) {
                View findViewById = customView.findViewById(R.id.dotView);
                if (findViewById != null) {
                    // The flag is read back rather than hiding the dot directly, so the dot shows
                    // whatever the checker reports after the flag is cleared.
                    CommonExtensions.setVisible(findViewById, InstalledAppChecker.INSTANCE.shouldShowUpdateDot());
                }
            }
            EventLogger.INSTANCE.logGameCenterTabSelected("更新");
        } else if (tab != null && tab.getPosition() == 0) {
            EventLogger.INSTANCE.logGameCenterTabSelected("已有");
        }
        // Tabs without a custom view, or without a tabTv child, are left unchanged.
        if (tab != null) {
            View customView2 = tab.getCustomView();
            if (customView2 != null) {
                TextView textView = (TextView) customView2.findViewById(R.id.tabTv);
                if (textView != null) {
                    textView.setTextColor(CommonExtensions.getColor(R.color.tab_text_color_selected));
                }
            }
        }
        // Runs for every call, including a null tab, after the recoloring.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors the selected path, resetting the label to the normal color; a null tab or a
        // missing view is ignored.
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tabTv);
                if (textView != null) {
                    textView.setTextColor(CommonExtensions.getColor(R.color.tab_text_color_normal));
                }
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
