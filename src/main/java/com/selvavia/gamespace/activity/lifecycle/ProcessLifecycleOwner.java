/*
 * Turns the start, resume, pause and stop callbacks of every registered activity into one
 * process-wide Lifecycle by counting started and resumed activities. ON_START and ON_RESUME are
 * sent when a count goes from 0 to 1. Pause and stop wait DELAY_MS after the resumed count drops
 * to 0, so switching between activities does not produce a pause and resume pair. init must run on
 * a thread with a Looper before any activity pauses or resumes, and register must follow
 * LifecycleReportFragment.install for that activity.
 */
package com.selvavia.gamespace.activity.lifecycle;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleOwner implements LifecycleOwner {

    /**
     * Grace period in ms between the last activity pausing and ON_PAUSE/ON_STOP being sent.
     */
    static final long DELAY_MS = 700;

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private Handler mHandler;


    private int mStartedCount = 0;

    private int mResumedCount = 0;

    /**
     * Both flags start true so the very first resume and start are dispatched.
     */
    private boolean mPauseSent = true;

    private boolean mStopSent = true;

    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    /**
     * Runs after the delay: it sends ON_PAUSE only if no activity is resumed, then ON_STOP only if
     * none is started and the pause was sent.
     */
    private Runnable mPendingPauseRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchPauseIfNeeded();
            dispatchStopIfNeeded();
        }
    };

    LifecycleReportFragment.LifecycleCallbacks mActivityCallbacks = new LifecycleReportFragment.LifecycleCallbacks() {

        @Override
        public void onCreate() {

        }

        @Override
        public void onPause2() {
            activityPaused();
        }

        @Override
        public void onResume() {
            activityResumed();
        }

        @Override
        public void onStart() {
            activityStarted();
        }

        @Override
        public void onStop() {
            activityStopped();
        }
    };

    private ProcessLifecycleOwner() {
    }

    @NonNull
    public static LifecycleOwner get() {
        return INSTANCE;
    }

    public static void init() {
        INSTANCE.createHandler();
    }

    void activityPaused() {
        mResumedCount--;
        if (mResumedCount == 0) {
            // Example: A pauses (1 to 0) and posts the runnable; B resumes within 700 ms (0 to 1),
            // finds mPauseSent false and removes the runnable, so no events fire.
            mHandler.postDelayed(mPendingPauseRunnable, DELAY_MS);
        }
    }

    void activityResumed() {
        mResumedCount++;
        if (mResumedCount == 1) {
            if (mPauseSent) {
                // 仅当进程从paused状态变为resumed状态 才做分发
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                mPauseSent = false;
            } else {
                // 当前在pause -> resume 之间时 说明pending的任务不应该执行了
                mHandler.removeCallbacks(mPendingPauseRunnable);
            }
        }
    }

    void activityStarted() {
        mStartedCount++;
        if (mStartedCount == 1 && mStopSent) {
            // stopped -> started
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            mStopSent = false;
        }
    }

    void activityStopped() {
        mStartedCount--;
        // If the pause is still pending, the delayed runnable sends the stop after ON_PAUSE.
        dispatchStopIfNeeded();
    }

    void createHandler() {
        // new Handler() binds to the calling thread's Looper, so init must be called on such a
        // thread; ON_CREATE is sent here.
        mHandler = new Handler();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void dispatchPauseIfNeeded() {
        if (mResumedCount == 0) {
            mPauseSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    void dispatchStopIfNeeded() {
        if (mStartedCount == 0 && mPauseSent) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            mStopSent = true;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /**
     * 监听每个activity的生命周期状态变化
     */
    public void register(Activity activity) {
        // Throws NullPointerException if install has not added the fragment to this activity,
        // because getFragment then returns null.
        LifecycleReportFragment.getFragment(activity).setCallback(mActivityCallbacks);
    }
}
