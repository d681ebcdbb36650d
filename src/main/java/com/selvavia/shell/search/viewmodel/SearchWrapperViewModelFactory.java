/*
 * Dagger factory for SearchWrapperViewModel. It keeps an Application provider and builds a new
 * view model from it on every get, holding no instance between calls.
 */
package com.selvavia.shell.search.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchWrapperViewModelFactory implements Factory<SearchWrapperViewModel> {
    private final Provider<Application> applicationProvider;

    public SearchWrapperViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SearchWrapperViewModelFactory create(Provider<Application> applicationProvider) {
        return new SearchWrapperViewModelFactory(applicationProvider);
    }

    /**
     * Static creation path used by get, and usable directly with an Application already at hand.
     */
    public static SearchWrapperViewModel newInstance(Application application) {
        return new SearchWrapperViewModel(application);
    }

    @Override // javax.inject.Provider
    public SearchWrapperViewModel get() {
        return newInstance(this.applicationProvider.get());
    }
}
