/*
 * A dialog fragment that offers to download or install a game space package, either the 32-bit or
 * the 64-bit variant. The Companion stamps the package id on the GameSpaceApk, packs it with
 * source, hint and abi into arguments, and shows the fragment; onCreate reads them back.
 * onViewCreated fills in the icon, name and description, wraps the plugin as a Game, and binds a
 * DownloadStateObserver. That observer drives the OK button's progress and label, and its
 * performAction runs on click. A package-added bus subscription, opened in the constructor, and
 * the GameSpaceManager checks started in onResume both lead to the dialog closing itself.
 */
package com.selvavia.shell.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.lg.common.FragmentUtils;
import com.lg.common.utils.CommonExt;
import com.selvavia.core.base.BaseBindingDialogFragment;
import com.selvavia.core.base.FragmentViewBindingDelegate;
import com.selvavia.core.base.ViewBindingDelegates;
import com.selvavia.core.common.ImageLoader;
import com.selvavia.core.common.analytics.EventTracker;
import com.selvavia.core.common.gamespace.GameSpaceManager;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.core.download.DownloadManager;
import com.selvavia.core.download.DownloadStatus;
import com.selvavia.core.download.state.DownloadState;
import com.selvavia.core.download.state.DownloadStateObserver;
import com.selvavia.core.download.state.DownloadedState;
import com.selvavia.core.download.state.DownloadingState;
import com.selvavia.core.download.state.PausedState;
import com.selvavia.core.download.state.WaitingState;
import com.selvavia.lib.ext.ProgressViewExt;
import com.selvavia.lib.rxbus.PackageEvent;
import com.selvavia.lib.rxbus.RxBus;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Apk;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.Settings;
import com.selvavia.shell.databinding.DialogGameSpaceNotInstallBinding;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DialogGameSpaceNotInstallFragment extends BaseBindingDialogFragment<DialogGameSpaceNotInstallBinding> {
    // Property reference handed to the view binding delegate
    private static final KProperty<?>[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(DialogGameSpaceNotInstallFragment.class, "viewBinding",
                    "getViewBinding()Lcom/selvavia/shell/databinding/DialogGameSpaceNotInstallBinding;", 0))
    };
    public static final Companion Companion = new Companion();

    /**
     * Set to "32" or "64" by the Companion, defaulting to "32" when absent. It is used only in
     * analytics events.
     */
    private String abiStr;
    /**
     * A custom description text. When it is null or empty, onViewCreated generates a default
     * description instead.
     */
    private String hint;
    /**
     * Null when the arguments lack it. In that case onResume does nothing, and onViewCreated stops
     * after setting up the close button and button styling.
     */
    private Settings.VaLaunchSetting.GameSpaceApk plugin;
    private final FragmentViewBindingDelegate viewBindingDelegate =
            ViewBindingDelegates.viewBindingDelegate(this, BindingFactory.INSTANCE);
    /**
     * Passed through to the GameSpaceManager checks. It is "" when no source argument was given.
     */
    private String source = "";

    /**
     * Created before any game is known. onViewCreated binds it to the Game built from the plugin.
     */
    private final DownloadStateObserver downloadStateObserver =
            new DownloadStateObserver(
                    this,
                    new DownloadState.Initial(true, false, 0, 6, null)
            );

    /**
     * The subscription starts in the constructor, so events can arrive before the view exists.
     * dismiss and onDestroy dispose it; dismissAllowingStateLoss leaves it for onDestroy.
     */
    private final Disposable disposable;

    public DialogGameSpaceNotInstallFragment() {
        super(2131558471);
        // Each package-added event is handled 500 ms later through FragmentUtils.runDelayed, not
        // on the bus thread.
        disposable = RxBus.INSTANCE.toSimpleObservable(PackageEvent.Action.ACTION_PACKAGE_ADDED)
                .subscribe(it -> FragmentUtils.runDelayed(this, 500L, () -> onPackageAdded(it)));
    }

    private void onPackageAdded(Object it) {
        // Bus items arrive as Object, and anything that is not a PackageEvent is ignored.
        PackageEvent event = it instanceof PackageEvent ? (PackageEvent) it : null;
        if (event != null) {
            // Installing either game space package closes this dialog, whichever variant it
            // offers. The status refresh runs for every package-added event, whatever the package.
            if ("com.selvavia.gamespace".equals(event.getPackageName())
                    || "com.selvavia.gamespace.addon".equals(event.getPackageName())) {
                dismissAllowingStateLoss();
            }
            GameSpaceManager.INSTANCE.refreshStatus();
        }
    }

    /**
     * Copies id, version, url, size, name, icon and name suffix/tag from the plugin into an Apk
     * and a Game, so the download observer can track the plugin like any game. A null name or icon
     * becomes "".
     */
    private Game getGame(Settings.VaLaunchSetting.GameSpaceApk pluginAtL) {
        String name = pluginAtL.getName();
        String icon = pluginAtL.getIcon();
        Apk latestApk = new Apk(pluginAtL.getId(), pluginAtL.getVersion(), pluginAtL.getUrl(), null,
                pluginAtL.getOriginSize(), null, null, false, null, null, null, pluginAtL.getId(), null, null,
                null, null, null, false, 0, null, 1046504, null);
        return new Game(pluginAtL.getId(), null, name == null ? "" : name, icon == null ? "" : icon, null, null,
                null, null, null, latestApk, null, null, null, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                pluginAtL.getNameSuffix(), pluginAtL.getNameTag(),
                null, null, null, null, null, null, -526, 8290303, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // These keys must match the ones written in Companion.showDialog.
        plugin = arguments != null ? (Settings.VaLaunchSetting.GameSpaceApk) arguments.getParcelable("plugin") : null;
        hint = arguments != null ? arguments.getString("hint") : null;
        String sourceArg = arguments != null ? arguments.getString("source") : null;
        source = sourceArg == null ? "" : sourceArg;
        String abiArg = arguments != null ? arguments.getString("abi") : null;
        abiStr = abiArg == null ? "32" : abiArg;
    }

    @Override
    public void dismiss() {
        // The subscription is disposed before the manager check, so it ends even when the dismiss
        // itself is skipped.
        disposable.dispose();
        // With no FragmentManager, for example before the fragment is added or after it is
        // removed, the call simply returns.
        if (getFragmentManager() == null) return;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) return;
        super.dismissAllowingStateLoss();
    }

    @Override
    protected DialogGameSpaceNotInstallBinding getViewBinding() {
        return (DialogGameSpaceNotInstallBinding) viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Settings.VaLaunchSetting.GameSpaceApk pluginValue = plugin;
        if (pluginValue == null) return;
        DownloadEntity downloadEntity = DownloadManager.INSTANCE.findEntity(pluginValue.getId());
        // This restores a paused download's progress and "continue" label when the fragment
        // resumes. The progress is truncated to an int, so 42.7 shows as 42.
        if (downloadEntity != null && downloadEntity.getStatus() == DownloadStatus.PAUSED) {
            getViewBinding().btnOK.setProgress((int) downloadEntity.getProgress());
            getViewBinding().btnOK.setText("点击继续下载");
        }
        // The id set by showGameSpace32 selects the 32-bit check, and the addon id selects the
        // 64-bit check. Each passes a callback that dismisses the dialog and ignores any exception
        // it throws.
        if ("com.selvavia.gamespace".equals(pluginValue.getId())) {
            GameSpaceManager.INSTANCE.checkGameSpace32(source, true, () -> {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    // ignore
                }
                return Unit.INSTANCE;
            });
        }
        if ("com.selvavia.gamespace.addon".equals(pluginValue.getId())) {
            GameSpaceManager.INSTANCE.checkGameSpace64(source, true, () -> {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    // ignore
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the dialog at 300 dp wide with a wrap-content height. Both window calls are
        // skipped if the dialog or its window is null.
        int width = CommonExt.dpToPx(300f);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            dialog1.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close click is logged before dismissing, and any exception from dismissing is
        // swallowed.
        getViewBinding().btnClose.setOnClickListener(v -> {
            logButtonClick("关闭");
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
            }
        });
        getViewBinding().btnOK.setTextColor(CommonExt.toColor(R.color.white, requireContext()));
        getViewBinding().btnOK.setProgressDrawable(CommonExt.toDrawable(R.drawable.bg_progress_view, requireContext()));
        Settings.VaLaunchSetting.GameSpaceApk pluginValue = plugin;
        // Without a plugin, the close button and the OK button styling set above are the only
        // setup done.
        if (pluginValue == null) return;
        String icon = pluginValue.getIcon();
        if (icon != null) {
            ImageLoader.loadImage(
                    ImageLoader.INSTANCE,
                    this,
                    icon,
                    getViewBinding().gameIconIv,
                    null, 0, 24, null
            );
        }
        if (pluginValue.getName() != null) {
            getViewBinding().tvGameName.setText(pluginValue.getName());
        }
        String hintValue = hint;
        // A non-empty hint wins. Otherwise the default text says 32 for the id
        // com.selvavia.gamespace and 64 for any other id.
        getViewBinding().tvGameDesc.setText(
                hintValue != null && hintValue.length() != 0
                        ? hint
                        : "检测到你未安装" + ("com.selvavia.gamespace".equals(pluginValue.getId()) ? "32" : "64")
                        + "位游戏空间，点击下载\n即可快速游戏");
        Game game = getGame(pluginValue);
        // For each state the observer reports, this updates the button's progress and label.
        // Paused maps to "continue", downloading and waiting have their own labels, downloaded
        // maps to "install", and any other state shows "download".
        downloadStateObserver.bindGame(game, it -> {
            ProgressViewExt.updateProgress(getViewBinding().btnOK, it);
            getViewBinding().btnOK.setText(
                    it instanceof PausedState ? "点击继续下载"
                            : it instanceof DownloadingState ? "下载中..."
                            : it instanceof WaitingState ? "等待下载中..."
                            : it instanceof DownloadedState ? "安装"
                            : "下载");
            return Unit.INSTANCE;
        });
        downloadStateObserver.refreshState();
        // The click is debounced. performAction runs only while a Context is available, but the
        // "下载" click is logged either way.
        CommonExt.setDebouncedClickListener(getViewBinding().btnOK, () -> {
            Context context = getContext();
            if (context != null) {
                downloadStateObserver.performAction(context);
            }
            logButtonClick("下载");
            return Unit.INSTANCE;
        });
    }

    /**
     * Reports the clicked button with the plugin version, or "" when there is no plugin or
     * version, together with abiStr.
     */
    private void logButtonClick(String button) {
        Settings.VaLaunchSetting.GameSpaceApk pluginValue = plugin;
        String version;
        if (pluginValue == null || (version = pluginValue.getVersion()) == null) {
            version = "";
        }
        EventTracker.INSTANCE.trackGameSpaceDialogClick(button, version, abiStr);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The fragment is shown with its class simple name as the tag. The bundle keys written
         * here are exactly the ones onCreate reads.
         */
        private void showDialog(
                String source,
                Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk,
                String abiStr,
                String hint,
                FragmentManager fragmentManager
        ) {
            DialogGameSpaceNotInstallFragment fragment = new DialogGameSpaceNotInstallFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            bundle.putParcelable("plugin", gameSpaceApk);
            bundle.putString("hint", hint);
            bundle.putString("abi", abiStr);
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, DialogGameSpaceNotInstallFragment.class.getSimpleName());
        }

        // Applies the default source ("") and hint (null) selected by the mask bits
        public static void showGameSpace32$default(Companion companion, String source,
                Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk, String hint, FragmentManager fragmentManager,
                int mask, Object marker) {
            // Bit 1 replaces source with "" and bit 4 replaces hint with null, while the other
            // arguments always pass through. For example, mask 5 applies both defaults, and mask 4
            // keeps the given source.
            companion.showGameSpace32((mask & 1) != 0 ? "" : source, gameSpaceApk, (mask & 4) != 0 ? null : hint,
                    fragmentManager);
        }

        // Applies the default source ("") and hint (null) selected by the mask bits
        public static void showGameSpace64$default(Companion companion, String source,
                Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk, String hint, FragmentManager fragmentManager,
                int mask, Object marker) {
            companion.showGameSpace64((mask & 1) != 0 ? "" : source, gameSpaceApk, (mask & 4) != 0 ? null : hint,
                    fragmentManager);
        }

        public void showGameSpace32(
                String source,
                Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk,
                String hint,
                FragmentManager fragmentManager
        ) {
            // This mutates the caller's GameSpaceApk, so gameSpaceApk must be non-null. The id
            // then decides the 32-bit check in onResume and the "32" in the default description.
            gameSpaceApk.setId("com.selvavia.gamespace");
            showDialog(
                    source,
                    gameSpaceApk,
                    "32",
                    hint,
                    fragmentManager
            );
        }

        public void showGameSpace64(
                String source,
                Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk,
                String hint,
                FragmentManager fragmentManager
        ) {
            // This mutates the caller's GameSpaceApk. The addon id then selects the 64-bit check
            // in onResume and the "64" default description.
            gameSpaceApk.setId("com.selvavia.gamespace.addon");
            showDialog(
                    source,
                    gameSpaceApk,
                    "64",
                    hint,
                    fragmentManager
            );
        }
    }
}
