/*
 * Shows a dialog that offers to download, resume or install one of two game space plugins, chosen
 * by ABI. Launcher either adds the dialog to a given FragmentManager or, through ShowOnActivity
 * and ShowFragmentCallback, to the current top activity; both paths pass plugin, source and abi in
 * the argument Bundle that onCreate reads back. onViewCreated turns the plugin into a Game and
 * binds a DownloadStateObserver that relabels the progress button; clicks are routed by the
 * current state. The dialog closes itself when a plugin package is installed or when the
 * PluginManager check run in onResume reports back.
 */
package com.selvavia.shell.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.lg.common.FragmentUtils;
import com.lg.common.utils.ResUtils;
import com.selvavia.core.base.BaseBindingDialogFragment;
import com.selvavia.core.base.FragmentViewBindingDelegate;
import com.selvavia.core.base.ViewBindingDelegates;
import com.selvavia.core.common.GlobalSettings;
import com.selvavia.core.common.analytics.EventLogger;
import com.selvavia.core.common.plugin.PluginAbi;
import com.selvavia.core.common.plugin.PluginManager;
import com.selvavia.core.common.utils.ActivityUtils;
import com.selvavia.core.common.utils.TextViewUtils;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.core.download.DownloadStatus;
import com.selvavia.core.download.DownloadStore;
import com.selvavia.core.download.manager.GameDownloadManager;
import com.selvavia.core.download.state.DownloadState;
import com.selvavia.core.download.state.DownloadStateObserver;
import com.selvavia.core.download.state.DownloadedState;
import com.selvavia.core.download.state.DownloadingState;
import com.selvavia.core.download.state.InstalledState;
import com.selvavia.core.download.state.PausedState;
import com.selvavia.core.download.state.WaitingState;
import com.selvavia.core.download.task.handler.DownloadActions;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.lib.activity.ActivityTracker;
import com.selvavia.lib.bus.PackageChangedEvent;
import com.selvavia.lib.bus.RxBus;
import com.selvavia.lib.ext.GameExt;
import com.selvavia.lib.ext.ProgressViewExt;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Apk;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.Settings;
import com.selvavia.shell.databinding.DialogGameSpaceUpdateBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 下载插件的弹窗，使用dialog实现
 */
public final class UpdateGameSpaceDialogFragment extends BaseBindingDialogFragment<DialogGameSpaceUpdateBinding> {
    /**
     * Holds the property reference for viewBinding, which getViewBinding passes to the delegate;
     * index 0 is its only entry.
     */
    static final KProperty<Object>[] kotlinProperties;

    /**
     * Entry point for showing the dialog, created once in the static block.
     */
    public static final Launcher Companion;

    static {
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(UpdateGameSpaceDialogFragment.class, "viewBinding",
                "getViewBinding()Lcom/selvavia/shell/databinding/DialogGameSpaceUpdateBinding;", 0);
        Reflection.property1(viewBindingProperty);
        kotlinProperties = new KProperty[]{viewBindingProperty};
        Companion = new Launcher(null);
    }

    /**
     * Replaced in onCreate, then stored on the Game before each download action and passed to the
     * PluginManager checks.
     */
    private String source = "";

    /**
     * ABI tag, "32" or "64" from the launchers, with "32" as the fallback in onCreate; it stays
     * null until onCreate, so logButtonClick throws if it runs before then.
     */
    private String abiStr;

    /**
     * Null when the arguments lack it; in that case onViewCreated stops after styling and onResume
     * does nothing.
     */
    private Settings.VaLaunchSetting.GameSpaceApk plugin;

    private final FragmentViewBindingDelegate viewBinding$delegate = ViewBindingDelegates.viewBinding(this, GameSpaceUpdateBindingFactory.INSTANCE);
    /**
     * Feeds the current download state to the button label and to DownloadClickListener; it
     * reports only after bindGame and startObserving in onViewCreated.
     */
    private final DownloadStateObserver downloadStateObserver = new DownloadStateObserver(this, new DownloadState.Options(true, false, 0, 6, null));

    // Closes the dialog once one of the game space plugins has been installed
    private final Disposable disposable = RxBus.INSTANCE.toSimpleObservable(PackageChangedEvent.Action.ACTION_PACKAGE_ADDED)
            .subscribe(o -> FragmentUtils.postDelayed(UpdateGameSpaceDialogFragment.this, 500L, () -> {
                PackageChangedEvent event;
                // The stream is loosely typed, so anything that is not a PackageChangedEvent is
                // ignored.
                if (o instanceof PackageChangedEvent) {
                    event = (PackageChangedEvent) o;
                } else {
                    event = null;
                }
                if (event != null) {
                    // Either plugin package closes the dialog, whichever plugin this dialog
                    // offers.
                    if (Intrinsics.areEqual(event.getPackageName(), "com.selvavia.gamespace") || Intrinsics.areEqual(event.getPackageName(), "com.selvavia.gamespace.addon")) {
                        UpdateGameSpaceDialogFragment.this.dismissAllowingStateLoss();
                    }
                    // The plugin list is refreshed for every added package, not only for the two
                    // plugins.
                    PluginManager.INSTANCE.refresh();
                }
            }));

    public UpdateGameSpaceDialogFragment() {
        super(2131558473);
    }

    /**
     * Reads through the delegate built with GameSpaceUpdateBindingFactory, keyed by the stored
     * property reference.
     */
    protected DialogGameSpaceUpdateBinding getViewBinding() {
        return (DialogGameSpaceUpdateBinding) viewBinding$delegate.getValue(this, kotlinProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument is read with its own null check, so a missing Bundle gives plugin null,
        // source "" and abi "32".
        Bundle arguments = getArguments();
        String str = null;
        if (arguments == null) {
            plugin = null;
        } else {
            plugin = (Settings.VaLaunchSetting.GameSpaceApk) arguments.getParcelable("plugin");
        }
        Bundle arguments2 = getArguments();
        String string = arguments2 == null ? null : arguments2.getString("source");
        source = string == null ? "" : string;
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            str = arguments3.getString("abi");
        }
        abiStr = str == null ? "32" : str;
    }

    @Override
    public void dismiss() {
        // Returns quietly when the fragment has no manager, so the delayed RxBus check and the
        // PluginManager callbacks can call this after the dialog is gone.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same guard as in dismiss, since the asynchronous callbacks call this variant.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Ends the package subscription that was opened when the field was initialized at
        // construction, so it lasts for the fragment's whole life.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is fixed at 300 dp converted to pixels; -2 is WRAP_CONTENT, so the height
        // follows the content.
        int width = ResUtils.dp2px(300f);
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(width, -2);
        }
        Dialog rootDialog = getDialog();
        if (rootDialog != null) {
            rootDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().btnClose.setOnClickListener(it -> {
            // A close click is logged with the same event as the download button, before the
            // dialog is dismissed.
            logButtonClick("关闭");
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        });
        ProgressView progressView = getViewBinding().btnDownload;
        Context requireContext = requireContext();
        progressView.setTextColor(ResUtils.getColor(R.color.common_blue_400, requireContext));
        ProgressBar progressBar = getViewBinding().btnDownload;
        Context requireContext2 = requireContext();
        progressBar.setProgressDrawable(ResUtils.getDrawable(R.drawable.bg_plugin_download_progress, requireContext2));
        // Without a plugin, the styled button stays blank: no title, no state observer and no
        // click handler.
        Settings.VaLaunchSetting.GameSpaceApk plugin = this.plugin;
        if (plugin == null) {
            return;
        }
        UpdateGameSpaceDialogFragment fragment = this;
        String name = plugin.getName();
        // A missing name leaves only the suffix string as the title.
        getViewBinding().tvTitle.setText((name == null ? "" : name) + ResUtils.getString(R.string.plugin_title_update_suffix));
        TextViewUtils.setRichText$default(getViewBinding().desTv, plugin.getDes(), null, 2, null);
        // The observer and the click listener share this Game, so the source that onClick stores
        // on it goes along with the download actions.
        final Game game = getGame(plugin);
        downloadStateObserver.bindGame(game, new Function1<DownloadState, Unit>() {
            @Override
            public Unit invoke(DownloadState it) {
                ProgressView progressView1 = fragment.getViewBinding().btnDownload;
                ProgressViewExt.bindState(progressView1, it);
                // Default label for states not listed below, and for an installed plugin whose
                // downloaded APK is no longer usable.
                String label = "立即更新";
                if (it instanceof PausedState) {
                    label = "点击继续下载";
                } else if (it instanceof DownloadingState) {
                    label = "下载中...";
                } else if (it instanceof WaitingState) {
                    label = "等待下载中...";
                } else if (it instanceof DownloadedState) {
                    label = "安装";
                } else if (it instanceof InstalledState) {
                    // An installed plugin still shows the install label when the APK in its
                    // download record is usable; a missing entity or version is checked as version
                    // "0".
                    GameDownloadManager manager = GameDownloadManager.INSTANCE;
                    DownloadEntity entity = manager.getDownloadEntity(GameExt.getDownloadId(game));
                    String version;
                    if (entity == null || (version = entity.getVersion()) == null) {
                        version = "0";
                    }
                    if (manager.isDownloadedApkUsable(false, GameExt.getPackageName(game), version)) {
                        label = "安装";
                    }
                }
                fragment.getViewBinding().btnDownload.setText(label);
                return Unit.INSTANCE;
            }
        });
        // Must follow bindGame so that updates reach the callback above.
        downloadStateObserver.startObserving();
        getViewBinding().btnDownload.setOnClickListener(new DownloadClickListener(fragment, game));
    }

    @Override
    public void onResume() {
        super.onResume();
        Settings.VaLaunchSetting.GameSpaceApk plugin = this.plugin;
        if (plugin != null) {
            DownloadEntity entity = DownloadStore.INSTANCE.findById(plugin.getId());
            // A paused download gets its saved progress and a resume label at once; a later state
            // callback may replace this label.
            if (entity != null && entity.getStatus() == DownloadStatus.PAUSED) {
                getViewBinding().btnDownload.setProgress((int) entity.getProgress());
                getViewBinding().btnDownload.setText("点击继续更新");
            }
            // The id set by the Launcher picks which plugin check runs, and either callback closes
            // the dialog; any other id skips the check.
            if (Intrinsics.areEqual(plugin.getId(), "com.selvavia.gamespace")) {
                PluginManager.INSTANCE.checkGameSpacePlugin(source, true, new DismissOnGameSpaceReady(this));
            } else if (Intrinsics.areEqual(plugin.getId(), "com.selvavia.gamespace.addon")) {
                PluginManager.INSTANCE.checkAddonPlugin(source, true, new DismissOnAddonReady(this));
            }
        }
    }

    /**
     * Builds a Game whose id, Apk id and later Apk argument all take the plugin id, with empty
     * strings for a missing name or icon; most other arguments are null.
     */
    private final Game getGame(Settings.VaLaunchSetting.GameSpaceApk apk) {
        String id = apk.getId();
        String name = apk.getName();
        if (name == null) {
            name = "";
        }
        String icon = apk.getIcon();
        if (icon == null) {
            icon = "";
        }
        return new Game(id, null, name, icon, null, null, null, null, null,
                new Apk(apk.getId(), apk.getVersion(), apk.getUrl(), null, Long.valueOf(apk.getOriginSize()), null, null, false, null, null, null, apk.getId(), null, null, null, null, null, false, 0, null, 1046504, null),
                null, null, null, null, null, null, null, null, null, true, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                apk.getNameSuffix(), apk.getNameTag(), null, null, null, null, null, null, -524814, 8290303, null);
    }

    /**
     * Called back by checkGameSpacePlugin; any Exception thrown while dismissing is ignored.
     */
    private final class DismissOnGameSpaceReady extends Lambda<Unit> implements Function0<Unit> {
        final UpdateGameSpaceDialogFragment fragment;

        public DismissOnGameSpaceReady(final UpdateGameSpaceDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            try {
                this.fragment.dismissAllowingStateLoss();
            } catch (Exception ignore) {
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as DismissOnGameSpaceReady, but for the addon plugin check.
     */
    private final class DismissOnAddonReady extends Lambda<Unit> implements Function0<Unit> {
        final UpdateGameSpaceDialogFragment fragment;

        public DismissOnAddonReady(final UpdateGameSpaceDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            try {
                this.fragment.dismissAllowingStateLoss();
            } catch (Exception ignore) {
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * When the progress button is clicked, picks the download action from the observer's current
     * state.
     */
    private final class DownloadClickListener implements View.OnClickListener {
        final Game game;
        final UpdateGameSpaceDialogFragment fragment;

        public DownloadClickListener(final UpdateGameSpaceDialogFragment fragment, final Game game) {
            this.fragment = fragment;
            this.game = game;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View it) {
            DownloadState state = this.fragment.downloadStateObserver.getCurrentState();
            // Before the observer has a state, the click is only tracked, with no action and no
            // log event.
            if (state == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            }
            // The source is stored on the Game before any action so that the download code can
            // read it.
            this.game.getLocalVar().put("source", this.fragment.source);
            // True for PausedState, DownloadingState or WaitingState; these are handed to the
            // observer's toggleDownload.
            if (!(state instanceof PausedState ? true : state instanceof DownloadingState) ? state instanceof WaitingState : true) {
                DownloadStateObserver observer = this.fragment.downloadStateObserver;
                Context context = it.getContext();
                observer.toggleDownload(context);
            } else if (state instanceof DownloadedState) {
                DownloadActions.Companion.install$default(DownloadActions.Companion, ((DownloadedState) state).getGame(), false, false, 6, null);
            } else if (state instanceof InstalledState) {
                // For an installed plugin whose stored APK is not usable, the old download is
                // removed and a new one starts; otherwise it installs. A missing entity or version
                // is checked as "0", as in the label callback.
                DownloadEntity entity = GameDownloadManager.INSTANCE.getDownloadEntity(GameExt.getDownloadId(((InstalledState) state).getGame()));
                String version;
                if (entity == null || (version = entity.getVersion()) == null) {
                    version = "0";
                }
                if (!GameDownloadManager.INSTANCE.isDownloadedApkUsable(false, GameExt.getPackageName(((InstalledState) state).getGame()), version)) {
                    GameDownloadManager.INSTANCE.removeDownload(((InstalledState) state).getGame());
                    DownloadActions.Companion.download$default(DownloadActions.Companion, ((InstalledState) state).getGame(), false, 2, null);
                } else {
                    DownloadActions.Companion.install$default(DownloadActions.Companion, ((InstalledState) state).getGame(), false, false, 6, null);
                }
            } else {
                // Any other state removes the existing download record for the Game and starts a
                // new download.
                GameDownloadManager.INSTANCE.removeDownload(state.getGame());
                DownloadActions.Companion.download$default(DownloadActions.Companion, state.getGame(), false, 2, null);
            }
            // Every handled click logs under the default update label, whatever action ran.
            this.fragment.logButtonClick("立即更新");
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    /**
     * Sends a click event with the button name, the plugin version from the arguments, and the
     * installed plugin version picked by abiStr: "32" reads the game space version and any other
     * value reads the addon version.
     */
    private final void logButtonClick(String buttonName) {
        String abiValue = abiStr;
        if (abiValue == null) {
            // abiStr is null only before onCreate; in that case this throws instead of logging.
            Intrinsics.throwUninitializedPropertyAccessException("abiStr");
            throw null;
        }
        String pluginVersion;
        if (Intrinsics.areEqual(abiValue, "32")) {
            pluginVersion = PluginManager.INSTANCE.getGameSpaceVersion();
        } else {
            pluginVersion = PluginManager.INSTANCE.getAddonVersion();
        }
        EventLogger analytics = EventLogger.INSTANCE;
        Settings.VaLaunchSetting.GameSpaceApk plugin = this.plugin;
        String version;
        // A missing plugin or version is logged as "".
        if (plugin == null || (version = plugin.getVersion()) == null) {
            version = "";
        }
        String abiStr2 = abiStr;
        if (abiStr2 != null) {
            analytics.logGameSpaceUpdateClick(buttonName, version, pluginVersion, abiStr2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("abiStr");
            throw null;
        }
    }

    /**
     * Both show paths put in the three arguments that onCreate reads, and they first overwrite the
     * plugin's id, which decides the check in onResume.
     */
    public static final class Launcher {

        private Launcher() {
        }

        /**
         * Takes a marker only to reach the private constructor; the static block passes null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void showOnTopActivity(String source, PluginAbi pluginType) {
            // abi is held in a Ref so that ShowOnActivity and ShowFragmentCallback carry it to the
            // Bundle when the dialog is finally shown.
            final Ref.ObjectRef<String> abi = new Ref.ObjectRef<>();
            abi.element = "";
            Settings settings = GlobalSettings.INSTANCE.getSettings();
            Settings.VaLaunchSetting vaLaunch = settings != null ? settings.getVaLaunchSetting() : null;
            Settings.VaLaunchSetting.GameSpaceApk plugin = null;
            if (pluginType != PluginAbi.ABI_32) {
                if (pluginType != PluginAbi.ABI_64) {
                    // Any pluginType other than ABI_32 or ABI_64, null included, ends here.
                    throw new NoWhenBranchMatchedException();
                }
                if (vaLaunch != null) {
                    plugin = vaLaunch.getPlugin64Bit();
                }
                // With no settings or no 64-bit plugin, this returns without showing anything.
                if (!(plugin != null)) {
                    return;
                }
                abi.element = "64";
                // Sets the id that onResume checks and that getGame uses for the Game and Apk.
                plugin.setId("com.selvavia.gamespace.addon");
            } else {
                if (vaLaunch != null) {
                    plugin = vaLaunch.getPlugin32Bit();
                }
                // Same early return when the 32-bit plugin is missing.
                if (!(plugin != null)) {
                    return;
                }
                abi.element = "32";
                plugin.setId("com.selvavia.gamespace");
            }
            // Does nothing when no top activity is tracked or it has been collected; otherwise the
            // show waits until that activity is active.
            WeakReference<Activity> reference = ActivityTracker.INSTANCE.getTopActivity();
            if (reference != null) {
                Activity activity = reference.get();
                if (activity != null) {
                    ActivityUtils.runWhenActive(activity, new ShowOnActivity(plugin, source, abi));
                }
            }
        }

        /**
         * Shows the dialog in the caller's FragmentManager for the 32-bit plugin, setting its id
         * first.
         */
        public final void showFor32Bit(String source, Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk, FragmentManager childFragmentManager) {
            gameSpaceApk.setId("com.selvavia.gamespace");
            showDialog(source, gameSpaceApk, "32", childFragmentManager);
        }

        /**
         * Same as showFor32Bit, but with the addon id and the "64" tag.
         */
        public final void showFor64Bit(String source, Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk, FragmentManager childFragmentManager) {
            gameSpaceApk.setId("com.selvavia.gamespace.addon");
            showDialog(source, gameSpaceApk, "64", childFragmentManager);
        }

        private final void showDialog(String source, Settings.VaLaunchSetting.GameSpaceApk gameSpaceApk, String abi, FragmentManager childFragmentManager) {
            UpdateGameSpaceDialogFragment fragment = new UpdateGameSpaceDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("plugin", gameSpaceApk);
            arguments.putString("source", source);
            arguments.putString("abi", abi);
            fragment.setArguments(arguments);
            // Uses the same argument keys as ShowFragmentCallback, with the simple class name as
            // the tag.
            fragment.show(childFragmentManager, UpdateGameSpaceDialogFragment.class.getSimpleName());
        }
    }
}
