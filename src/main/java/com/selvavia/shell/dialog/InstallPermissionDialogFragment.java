/*
 * Shows a dialog that asks the user to allow installing apps from unknown sources, and runs a
 * caller's callback once that is settled. Companion.showIfNeeded decides whether the dialog is
 * needed at all. When it is not, the block runs at once; otherwise a new fragment receives the
 * block in a field and the game id in its arguments. After the user returns from the permission
 * screen, onActivityResult runs the block and onResume reports and dismisses once the permission
 * is granted. On dismiss, a host showing the loading screen is finished if the permission is still
 * missing.
 */
package com.selvavia.shell.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.selvavia.core.base.BaseDialogFragment;
import com.selvavia.core.base.FragmentViewBindingDelegate;
import com.selvavia.core.base.FragmentViewBindingKt;
import com.selvavia.core.common.analytics.AnalyticsHolder;
import com.selvavia.core.common.utils.InstallPermissionHelper;
import com.selvavia.core.common.SettingsProvider;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.download.report.DownloadReporter;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Settings;
import com.selvavia.shell.databinding.DialogInstallPermissionBinding;
import com.selvavia.shell.gamecenter.LoadingFragment;
import com.selvavia.shell.main.CommonActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InstallPermissionDialogFragment extends BaseDialogFragment<DialogInstallPermissionBinding> {
    /**
     * Builds the binding from the fragment's root view through ViewBinder; getViewBinding reads it
     * with the property metadata set up in the static block.
     */
    private final FragmentViewBindingDelegate viewBinding$delegate = FragmentViewBindingKt.viewBinding(this, ViewBinder.INSTANCE);
    /**
     * Filled once in the static initializer; index 0 is the viewBinding property.
     */
    static final KProperty<Object>[] DELEGATED_PROPERTIES;

    public static final Companion Companion;

    /**
     * Kept only in memory, so a fragment the system recreates from its no-argument constructor has
     * this null, and a later OK result just dismisses.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> mCallBack;

    /**
     * Defaults to empty so the reporter in onResume never receives null, even without arguments.
     */
    private String mGameId = "";

    protected DialogInstallPermissionBinding getViewBinding() {
        return (DialogInstallPermissionBinding) this.viewBinding$delegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK runs the callback and closes the dialog; any other
        // result leaves it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            kotlin.jvm.functions.Function0<kotlin.Unit> callBack = mCallBack;
            if (callBack != null) {
                callBack.invoke();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String gameId = "";
        if (bundle != null) {
            // getString returns null when the key is absent, so the value is normalized back to
            // empty.
            gameId = bundle.getString("game_id");
            if (gameId == null) {
                gameId = "";
            }
        }
        mGameId = gameId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = requireActivity();
        if (activity instanceof CommonActivity) {
            CommonActivity commonActivity = (CommonActivity)activity;
            // Applies only when the host is showing LoadingFragment and the SDK is above O;
            // closing the dialog without the permission then finishes the whole activity.
            if (Intrinsics.areEqual(commonActivity.getFragmentName(), LoadingFragment.class.getSimpleName()) && Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                PackageManager packageManager = commonActivity.getPackageManager();
                // A null package manager leaves b null, which the next check treats the same as
                // not granted.
                Boolean b = packageManager == null ? null : packageManager.canRequestPackageInstalls();
                if (!Intrinsics.areEqual(b, Boolean.TRUE)) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which covers returning from the system settings screen after the
        // user toggles the permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            Activity activity = getActivity();
            PackageManager packageManager = activity == null ? null : activity.getPackageManager();
            Boolean b = packageManager == null ? null : packageManager.canRequestPackageInstalls();
            if (Intrinsics.areEqual(b, Boolean.TRUE)) {
                // Reports the game id and then closes the dialog without invoking mCallBack;
                // dismissAllowingStateLoss still works if the activity state was already saved.
                DownloadReporter.report(DownloadReporter.INSTANCE, mGameId, false, false, null, 14, null);
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogInstallPermissionBinding viewBinding = getViewBinding();
        viewBinding.contentTv.setText("以保证游戏的正常解压");
        // Loads the toggle animation from the assets and starts it right away.
        viewBinding.switchLottie.setAnimation("lottie/install_permission_switch.json");
        viewBinding.switchLottie.playAnimation();
        viewBinding.closeIv.setVisibility(View.VISIBLE);
        viewBinding.closeIv.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Records the click, then passes the host activity to the helper, which starts the
        // permission request.
        viewBinding.activateTv.setOnClickListener(v -> {
            AnalyticsHolder.INSTANCE.trackActivateClick();
            InstallPermissionHelper installPermissionHelper = InstallPermissionHelper.INSTANCE;
            androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
            installPermissionHelper.requestInstallPermission(requireActivity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public InstallPermissionDialogFragment() {
        super(R.layout.dialog_install_permission);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each early return runs the block in place of the dialog: on an SDK below O, when the
         * permission is already granted, when the remote rule excludes this SDK, or when the
         * entity reports isVaGame.
         */
        public final void showIfNeeded(AppCompatActivity activity, DownloadEntity downloadEntity, kotlin.jvm.functions.Function0<kotlin.Unit> block) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (block != null) {
                    block.invoke();
                }
                return;
            }
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                if (block != null) {
                    block.invoke();
                }
                return;
            }
            Settings setting = SettingsProvider.INSTANCE.getSettings();
            Settings.InstallPermissionConfig config = setting == null ? null : setting.getInstallPermissionDialogConfig();
            String rule = config == null ? null : config.getRule();
            // Worked cases: rule "eq" with version 33 on SDK 34 skips the dialog, and "eq" with no
            // version always skips. Rule "gte" with 30 on SDK 29 skips, while "gte" with no
            // version compares against 0 and never skips. No settings, no config, or any other
            // rule shows the dialog.
            Integer androidVersion = config == null ? null : config.getAndroidVersion();
            // Skip the dialog when the configured rule excludes this Android version
            if ((Intrinsics.areEqual(rule, "eq") && (androidVersion == null || Build.VERSION.SDK_INT != androidVersion))
                    || (Intrinsics.areEqual(rule, "gte") && Build.VERSION.SDK_INT < (androidVersion == null ? 0 : androidVersion))) {
                if (block != null) {
                    block.invoke();
                }
                return;
            }
            if (downloadEntity.isVaGame()) {
                if (block != null) {
                    block.invoke();
                }
                return;
            }
            AnalyticsHolder.INSTANCE.trackDialogShown();
            InstallPermissionDialogFragment fragment = new InstallPermissionDialogFragment();
            // The callback goes straight onto the instance, not into the arguments bundle.
            fragment.mCallBack = block;

            Bundle bundle = new Bundle();
            // Only the id travels in the arguments, so onCreate can read it again after the
            // fragment is recreated.
            bundle.putString("game_id", downloadEntity.getId());
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The simple class name serves as the fragment manager tag.
            fragment.show(fragmentManager, InstallPermissionDialogFragment.class.getSimpleName());
        }
    }

    static {
        // Property metadata passed to the view binding delegate
        PropertyReference1Impl rVar = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstallPermissionDialogFragment.class), "viewBinding",
                "getViewBinding()Lcom/selvavia/shell/databinding/DialogInstallPermissionBinding;");
        Reflection.property1(rVar);
        // The array must be set before any getViewBinding call, since index 0 is read there.
        DELEGATED_PROPERTIES = new KProperty[]{ rVar };

        // Created last in the static block; all showIfNeeded calls go through this single
        // instance.
        Companion = new Companion(null);
    }
}
