/*
 * Acts as a view-less fragment added to an activity under a fixed tag, so the activity's lifecycle
 * can be observed from outside. Each lifecycle handler first calls the optional LifecycleCallbacks
 * set through setCallback. It then forwards the matching Lifecycle.Event to the LifecycleRegistry
 * of the GameActivityProxy that GameApplicationHolder keeps for that activity. Several handlers
 * also report to the analytics tracking helper. install must run before getFragment can find the
 * fragment, and ProcessLifecycleOwner.register relies on that.
 */
package com.selvavia.gamespace.activity.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.selvavia.gamespace.config.GameApplicationHolder;
import com.selvavia.gamespace.config.GameApplicationHolderKt;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LifecycleReportFragment extends Fragment {

    /**
     * Lookup key for both install and getFragment; checking this tag before adding keeps one
     * fragment per activity.
     */
    private static final String REPORT_FRAGMENT_TAG = "com.selvavia.gamespace.LifecycleDispatcher.report_fragment_tag";

    private LifecycleCallbacks mCallback;

    /**
     * Finds the proxy by the activity's key and drives its registry. Nothing happens if there is
     * no proxy or its lifecycle is not a LifecycleRegistry, and any exception is swallowed so
     * dispatch never throws out of a lifecycle handler.
     */
    static void dispatchToRegistry(
            @NonNull Activity activity, @NonNull Lifecycle.Event event) {
        try {
            GameActivityProxy gameActivityProxy = GameApplicationHolder.INSTANCE.getGameActivityMap()
                    .get(GameApplicationHolderKt.getKey(activity));
            if (gameActivityProxy != null) {
                Lifecycle lifecycle = gameActivityProxy.getLifecycle();
                if (lifecycle instanceof LifecycleRegistry) {
                    ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
                }
            }
        } catch (Exception e) {
        }
    }

    private void dispatchEvent(@NonNull Lifecycle.Event event) {
            dispatchToRegistry(getActivity(), event);
    }

    private void dispatchCreate(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onCreate();
        }
    }

    private void dispatchPause(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onPause2();
        }
    }

    private void dispatchResume(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onResume();
        }
    }

    private void dispatchStart(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onStart();
        }
    }

    private void dispatchStop(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onStop();
        }
    }

    /**
     * Returns null if install has not run for this activity, so callers must install first.
     */
    static LifecycleReportFragment getFragment(Activity activity) {
        return (LifecycleReportFragment) activity.getFragmentManager().
                findFragmentByTag(REPORT_FRAGMENT_TAG);
    }

    public static void install(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            // executePendingTransactions applies the commit right away, so getFragment finds the
            // fragment as soon as install returns; calling install again does nothing.
            manager.beginTransaction().add(new LifecycleReportFragment(), REPORT_FRAGMENT_TAG)
                    .commit();
            manager.executePendingTransactions();
        }
    }

    public void setCallback(LifecycleCallbacks callback) {
        mCallback = callback;
    }

    /**
     * Creation is reported from onActivityCreated, which runs after the host activity's onCreate
     * has finished.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchCreate(mCallback);
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        // Destroy reaches only the registry, since LifecycleCallbacks has no destroy method; the
        // callback reference is then dropped.
        super.onDestroy();
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
        mCallback = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // In every handler the callback runs before the registry event.
        dispatchPause(mCallback);
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        dispatchResume(mCallback);
        dispatchEvent(Lifecycle.Event.ON_RESUME);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(mCallback);
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchStop(mCallback);
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Implemented by ProcessLifecycleOwner; onPause2 is the pause hook.
     */
    interface LifecycleCallbacks {

        void onCreate();

        void onPause2();

        void onResume();

        void onStart();

        void onStop();
    }
}
