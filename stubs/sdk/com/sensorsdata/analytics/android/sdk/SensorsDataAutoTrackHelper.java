// Stand-in for the old location of Sensors Analytics' click tracker
// (com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper): hands over to the served autotrack helper.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
