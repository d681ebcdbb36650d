package com.selvavia.shell.gamecenter.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

// Registers the view model's key and binding for Hilt's view model map.
@e.m.g.a(topLevelClass = VaSpaceViewModel.class)
public final class VaSpaceViewModelModule {
    private VaSpaceViewModelModule() {
    }

    @e.h_2
    @e.m.e_2(e.m.f.i.f_2.class)
    public static abstract class VaSpaceViewModelBinds {
        private VaSpaceViewModelBinds() {
        }

        @e.a
        @e.p.d_2
        @e.p.h_2("com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(VaSpaceViewModel ViewModel);
    }

    @e.h_2
    @e.m.e_2(e.m.f.i.b.class)
    public static final class VaSpaceViewModelKey {
        private VaSpaceViewModelKey() {
        }

        @e.i_2
        @e.p.e_2
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            // This is the class's full name. If the class moves, change this string and the one on
            // bindViewModel together.
            return "com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModel";
        }
    }
}
