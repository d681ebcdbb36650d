/*
 * Builds an UpdateGameSpaceDialogFragment for a given activity, packs the plugin, source and abi
 * into its arguments, and shows it through the activity's support FragmentManager. ShowOnActivity
 * creates this callback with the values chosen by the Launcher and hands it to ActivityTracker.
 */
package com.selvavia.shell.dialog;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.selvavia.shell.data.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ShowFragmentCallback extends Lambda<Unit> implements Function1<Activity, Unit> {
    final Settings.VaLaunchSetting.GameSpaceApk plugin;
    final String source;
    /**
     * This is the Ref filled in by the Launcher; its element is read only when showFragment runs.
     */
    final Ref.ObjectRef<String> abi;

    @Override
    public Unit invoke(Activity activity) {
        showFragment(activity);
        return Unit.INSTANCE;
    }

    public final void showFragment(Activity activity) {
        final UpdateGameSpaceDialogFragment fragment = new UpdateGameSpaceDialogFragment();
        // Any activity that is not an AppCompatActivity shows nothing.
        if (activity instanceof AppCompatActivity) {
            final Bundle arguments = new Bundle();
            arguments.putParcelable("plugin", this.plugin);
            arguments.putString("source", this.source);
            // These keys match the ones that onCreate of the dialog reads back.
            arguments.putString("abi", this.abi.element);
            fragment.setArguments(arguments);
            FragmentManager supportFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
            fragment.show(supportFragmentManager, UpdateGameSpaceDialogFragment.class.getSimpleName());
        }
    }

    ShowFragmentCallback(final Settings.VaLaunchSetting.GameSpaceApk plugin, final String source, final Ref.ObjectRef<String> abi) {
        // The arity of 1 matches the single Activity parameter of Function1.
        super(1);
        this.plugin = plugin;
        this.source = source;
        this.abi = abi;
    }
}
