/*
 * Routes lifecycle events from the owner to the wrapped HomeVideoPlayerHelper. Resume calls
 * showPage, pause calls exitPage and destroy calls exitApp, and every other event does nothing.
 */
package com.selvavia.shell.home.sub;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HomeVideoPlayerHelper_LifecycleAdapter implements GeneratedAdapter {
    
    final HomeVideoPlayerHelper helper;

    HomeVideoPlayerHelper_LifecycleAdapter(HomeVideoPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event dispatch is ignored because no helper method here is bound to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger the call always runs; with one, it runs only if the logger approves
            // this method name for call type 1.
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
