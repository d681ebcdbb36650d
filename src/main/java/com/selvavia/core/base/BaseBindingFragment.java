package com.selvavia.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.j.a;

import m.u;

public abstract class BaseBindingFragment<VB extends a, VM extends f_2> extends e {
    private boolean mIsViewCreated;

    protected abstract VB getViewBinding();

    public BaseBindingFragment(int layout) {
        super(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m.c0.d.m_2.g(inflater, "inflater");
        // Once the view exists, the binding's root is returned instead of inflating the layout
        // again.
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
    public final void safeDelayAction(m.c0.c.a<u> callBack) {
        m.c0.d.m_2.g(callBack, "calllBack");
        // The callback runs only while the lifecycle is at least RESUMED; in any earlier state it
        // is dropped, not queued.
        if (getLifecycle().b().isAtLeast(androidx.lifecycle.l_2.c.RESUMED)) {
            callBack.invoke();
        }
    }
}
