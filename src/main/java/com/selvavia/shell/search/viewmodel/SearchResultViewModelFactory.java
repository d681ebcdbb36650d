/*
 * Dagger factory for SearchResultViewModel. It holds providers for the Application and the
 * ApiService, and each get fetches one of each and builds a fresh view model through newInstance.
 * Argument order matters: the application comes first and the service second, matching the
 * constructor.
 */
package com.selvavia.shell.search.viewmodel;

import android.app.Application;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchResultViewModelFactory implements Factory<SearchResultViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> apiServiceProvider;

    public SearchResultViewModelFactory(Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SearchResultViewModelFactory create(Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
        return new SearchResultViewModelFactory(applicationProvider, apiServiceProvider);
    }

    /**
     * Direct construction for callers that already have both values, and the path get itself uses.
     */
    public static SearchResultViewModel newInstance(Application application, ApiService apiService) {
        return new SearchResultViewModel(application, apiService);
    }

    @Override // javax.inject.Provider
    public SearchResultViewModel get() {
        return newInstance(this.applicationProvider.get(), this.apiServiceProvider.get());
    }
}
