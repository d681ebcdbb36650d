package com.selvavia.shell.homepage;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.c_2;

import e.h_2;
import e.i_2;
import e.m.e_2;
import e.m.f.i.f_2;
import e.p.d_2;

@e.m.g.a(topLevelClass = HomePageViewModel.class)
public final class HomePageViewModelModule {
    /**
     * This class only holds the two nested types and is never instantiated.
     */
    private HomePageViewModelModule() {
    }

    // Puts the view model into the map keyed by its class name.
    @h_2
    @e_2(f_2.class)
    public abstract static class ViewModelBinding {
        private ViewModelBinding() {
        }

        @e.a
        @d_2
        @e.p.h_2("com.selvavia.shell.homepage.HomePageViewModel")
        @c_2
        public abstract ViewModel bindViewModel(HomePageViewModel homePageViewModel);
    }

    // Supplies the view model's class name to the set of known keys.
    @h_2
    @e_2(e.m.f.i.b.class)
    public static final class HomePageViewModelKeyProvider {
        private HomePageViewModelKeyProvider() {
        }

        @i_2
        @e.p.e_2
        @c_2.a
        public static String provideKey() {
            return "com.selvavia.shell.homepage.HomePageViewModel";
        }
    }
}
