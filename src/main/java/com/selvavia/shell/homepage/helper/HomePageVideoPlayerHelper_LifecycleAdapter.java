/*
 * Forwards lifecycle events from the owner to the wrapped HomePageVideoPlayerHelper. Resume calls
 * showPage, pause calls exitPage and destroy calls exitApp, and all other events are dropped.
 */
package com.selvavia.shell.homepage.helper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HomePageVideoPlayerHelper_LifecycleAdapter implements GeneratedAdapter {
    
    final HomePageVideoPlayerHelper helper;

    HomePageVideoPlayerHelper_LifecycleAdapter(HomePageVideoPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event dispatch returns at once, since none of the helper's methods listen for
        // every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the method is always called; otherwise the logger must approve this
            // name with call type 1 first.
            if (!hasLogger || logger.approveCall("showPage", 1)) {
                helper.showPage();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("exitPage", 1)) {
                helper.exitPage();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("exitApp", 1)) {
                helper.exitApp();
            }
            return;
        }
    }
}
