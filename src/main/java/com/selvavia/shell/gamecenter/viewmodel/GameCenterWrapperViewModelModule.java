package com.selvavia.shell.gamecenter.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

// Registers the view model's key and binding for Hilt's view model map.
@e.m.g.a(topLevelClass = GameCenterWrapperViewModel.class)
public final class GameCenterWrapperViewModelModule {
    private GameCenterWrapperViewModelModule() {
    }

    @e.h_2
    @e.m.e_2(e.m.f.i.f_2.class)
    public static abstract class GameCenterWrapperViewModelBinds {
        private GameCenterWrapperViewModelBinds() {
        }

        @e.a
        @e.p.d_2
        @e.p.h_2("com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GameCenterWrapperViewModel ViewModel);
    }

    @e.h_2
    @e.m.e_2(e.m.f.i.b.class)
    public static final class GameCenterWrapperViewModelKey {
        private GameCenterWrapperViewModelKey() {
        }

        @e.i_2
        @e.p.e_2
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            // This is the class's full name. If the class moves, change this string and the one on
            // bindViewModel together.
            return "com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel";
        }
    }
}
