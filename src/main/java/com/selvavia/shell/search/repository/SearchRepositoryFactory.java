/*
 * Dagger factory for SearchRepository. It keeps an ApiService provider and, on each get, builds a
 * new repository around whatever that provider returns.
 */
package com.selvavia.shell.search.repository;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
    private final Provider<ApiService> apiServiceProvider;

    public SearchRepositoryFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SearchRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
        return new SearchRepositoryFactory(apiServiceProvider);
    }

    /**
     * Static constructor path shared by get and by callers that already hold an ApiService.
     */
    public static SearchRepository newInstance(ApiService apiService) {
        return new SearchRepository(apiService);
    }

    @Override // javax.inject.Provider
    public SearchRepository get() {
        return newInstance(this.apiServiceProvider.get());
    }
}
