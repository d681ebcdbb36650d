package com.selvavia.shell.gamecenter.viewmodel;

import e.n.q;

@e.n.e_2
public final class MyAppointedViewModelKeyFactory implements e.n.h_2<String> {
    private static final class InstanceHolder {
        private static final MyAppointedViewModelKeyFactory INSTANCE = new MyAppointedViewModelKeyFactory();
    }

    public static MyAppointedViewModelKeyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // The key is read from the module instead of being copied, so a changed key reaches this
        // method too.
        return q.f(MyAppointedViewModelModule.MyAppointedViewModelKey.viewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
