/*
 * Deferred action that, when it runs, asks ActivityTracker to pass the current top activity to a
 * new ShowFragmentCallback carrying the same plugin, source and abi Ref.
 */
package com.selvavia.shell.dialog;

import com.selvavia.lib.activity.ActivityTracker;
import com.selvavia.shell.data.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ShowOnActivity extends Lambda<Unit> implements Function0<Unit> {
    final Settings.VaLaunchSetting.GameSpaceApk plugin;
    final String source;
    final Ref.ObjectRef<String> abi;

    @Override
    public Unit invoke() {
        runOnActivityReady();
        return Unit.INSTANCE;
    }

    public final void runOnActivityReady() {
        // The top activity is looked up again here at run time, so it may differ from the one the
        // Launcher checked.
        ActivityTracker.INSTANCE.runOnTopActivity(new ShowFragmentCallback(this.plugin, this.source, this.abi));
    }

    ShowOnActivity(final Settings.VaLaunchSetting.GameSpaceApk plugin, final String source, final Ref.ObjectRef<String> abi) {
        super(0);
        this.plugin = plugin;
        this.source = source;
        this.abi = abi;
    }
}
