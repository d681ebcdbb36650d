/*
 * Forwards a view click to the callback together with the position fixed at construction, then
 * reports the click to the Sensors Data auto-track helper, so each listener instance serves one
 * position.
 */
package com.selvavia.shell.analytics.click;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ViewClickListener implements View.OnClickListener {
    final ClickCallback callback;
    /**
     * Handed back unchanged on every click, letting one callback tell positions apart.
     */
    final int position;

    public ViewClickListener(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int i, View view);
    }
}
