/*
 * Supplies the RecommendPageViewModel key string to Dagger by delegating to the key module's
 * provider method and rejecting a null return.
 */
package com.selvavia.shell.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import dagger.internal.Preconditions;

@DaggerGenerated
public final class RecommendPageViewModelKeyFactory implements Factory<String> {
    /**
     * Lazy holder, so the single shared instance is created on the first create call, with class
     * loading making that thread-safe.
     */
    private static final class Holder2 {
        private static final RecommendPageViewModelKeyFactory INSTANCE = new RecommendPageViewModelKeyFactory();
    }

    public static RecommendPageViewModelKeyFactory create() {
        return Holder2.INSTANCE;
    }

    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(RecommendPageViewModelModule.KeyModule.provideKey());
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideKey();
    }
}
