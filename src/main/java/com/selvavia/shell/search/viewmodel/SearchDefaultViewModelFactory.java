/*
 * Creates SearchDefaultViewModel instances for Dagger from a SearchRepository provider. Each get
 * asks the provider for a repository and wraps it in a new view model, and this class caches
 * nothing.
 */
package com.selvavia.shell.search.viewmodel;

import com.selvavia.shell.search.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchDefaultViewModelFactory implements Factory<SearchDefaultViewModel> {
    private final Provider<SearchRepository> searchRepositoryProvider;

    public SearchDefaultViewModelFactory(Provider<SearchRepository> searchRepositoryProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static SearchDefaultViewModelFactory create(Provider<SearchRepository> searchRepositoryProvider) {
        return new SearchDefaultViewModelFactory(searchRepositoryProvider);
    }

    public static SearchDefaultViewModel newInstance(SearchRepository searchRepository) {
        return new SearchDefaultViewModel(searchRepository);
    }

    @Override // javax.inject.Provider
    public SearchDefaultViewModel get() {
        // The repository is fetched from the provider on every call, so whether view models share
        // one depends on how SearchRepository is bound.
        return newInstance(this.searchRepositoryProvider.get());
    }
}
