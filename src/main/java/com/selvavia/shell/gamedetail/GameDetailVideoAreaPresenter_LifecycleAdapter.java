/*
 * Forwards lifecycle events to a GameDetailVideoAreaPresenter: ON_RESUME calls showPage and
 * ON_PAUSE calls exitPage. The onAny pass and every other event do nothing.
 */
package com.selvavia.shell.gamedetail;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GameDetailVideoAreaPresenter_LifecycleAdapter implements GeneratedAdapter {
    final GameDetailVideoAreaPresenter mReceiver;

    GameDetailVideoAreaPresenter_LifecycleAdapter(GameDetailVideoAreaPresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is given and it declines this method name, the call is skipped, so
            // each method runs at most once per approved dispatch.
            if (hasLogger && !logger.approveCall("showPage",1)) return;
            this.mReceiver.showPage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (hasLogger && !logger.approveCall("exitPage",1)) return;
            this.mReceiver.exitPage();
        }

    }
}
