package com.selvavia.shell.gamecenter.viewmodel;

import e.n.q;

@e.n.e_2
public final class GameCenterWrapperViewModelKeyFactory implements e.n.h_2<String> {
    private static final class InstanceHolder {
        private static final GameCenterWrapperViewModelKeyFactory INSTANCE = new GameCenterWrapperViewModelKeyFactory();
    }

    public static GameCenterWrapperViewModelKeyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // The key is read from the module instead of being copied, so a changed key reaches this
        // method too.
        return q.f(GameCenterWrapperViewModelModule.GameCenterWrapperViewModelKey.viewModelKey());
    }

    @Override
    public String get() {
        // This returns the same value as the static provideKey, for callers that hold a factory
        // object.
        return provideKey();
    }
}
