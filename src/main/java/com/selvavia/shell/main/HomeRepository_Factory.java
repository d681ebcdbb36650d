/*
 * Builds a HomeRepository from an ApiService. The injector supplies a provider to create, and each
 * get call takes a service from it and constructs the repository through newInstance.
 */
package com.selvavia.shell.main;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeRepository_Factory implements Factory<HomeRepository> {
   private final Provider<ApiService> apiServiceProvider;

   public HomeRepository_Factory(Provider<ApiService> apiServiceProvider) {
      this.apiServiceProvider = apiServiceProvider;
   }

   public static HomeRepository_Factory create(Provider<ApiService> apiServiceProvider) {
      return new HomeRepository_Factory(apiServiceProvider);
   }

   public static HomeRepository newInstance(ApiService apiService) {
      return new HomeRepository(apiService);
   }

   @Override
   public HomeRepository get() {
      // Every call creates a new repository, unless a scoping wrapper around this factory caches
      // the result.
      return newInstance(this.apiServiceProvider.get());
   }
}
