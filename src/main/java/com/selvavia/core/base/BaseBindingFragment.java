/*
 * Reuses an existing view binding's root view when the created-view flag is set, and otherwise
 * lets the layout-based base fragment inflate the view; it also runs callbacks only while resumed.
 */
package com.selvavia.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment {
    private boolean mIsViewCreated;

    protected abstract VB getViewBinding();

    public BaseBindingFragment(int layout) {
        super(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // When the flag is set, no new inflation happens and the root of the binding supplied by
        // the subclass is returned.
        if (mIsViewCreated) {
            VB viewBinding = getViewBinding();
            return viewBinding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * 在{@param callback}执行之前通过生命周期条件判断
     *
     * @param callBack 回调体
     */
    public final void safeDelayAction(Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "calllBack");
        // A callback arriving before RESUMED or after pausing is dropped, not queued for later.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            callBack.invoke();
        }
    }
}
