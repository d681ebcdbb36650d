/*
 * Constructs AboutViewModel for Dagger. Providers for the Application and the ApiService are
 * stored once, and each get pulls both and passes them, application first, to newInstance,
 * producing a new view model every time.
 */
package com.selvavia.shell.settings;

import android.app.Application;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutViewModelFactory implements Factory<AboutViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> apiServiceProvider;

    public AboutViewModelFactory(Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static AboutViewModelFactory create(Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
        return new AboutViewModelFactory(applicationProvider, apiServiceProvider);
    }

    /**
     * Used by get, and callable directly when both dependencies are already available.
     */
    public static AboutViewModel newInstance(Application application, ApiService apiService) {
        return new AboutViewModel(application, apiService);
    }

    @Override // javax.inject.Provider
    public AboutViewModel get() {
        return newInstance(this.applicationProvider.get(), this.apiServiceProvider.get());
    }
}
