/*
 * Provides the SearchResultViewModel key string to Dagger, delegating to the key module and
 * failing on a null result.
 */
package com.selvavia.shell.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import dagger.internal.Preconditions;

@DaggerGenerated
public final class SearchResultViewModelKeyFactory implements Factory<String> {
    /**
     * Nested holder class, so the shared instance is created lazily and only once.
     */
    private static final class Holder2 {
        private static final SearchResultViewModelKeyFactory INSTANCE = new SearchResultViewModelKeyFactory();
    }

    public static SearchResultViewModelKeyFactory create() {
        return Holder2.INSTANCE;
    }

    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(SearchResultViewModelModule.KeyModule.provideKey());
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideKey();
    }
}
