package com.selvavia.shell.main;

import com.selvavia.shell.ApiService;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class HomeRepository_Factory implements h_2<HomeRepository> {
   private final c_2<ApiService> apiServiceProvider;

   public HomeRepository_Factory(c_2<ApiService> apiServiceProvider) {
      this.apiServiceProvider = apiServiceProvider;
   }

   public static HomeRepository_Factory create(c_2<ApiService> apiServiceProvider) {
      return new HomeRepository_Factory(apiServiceProvider);
   }

   public static HomeRepository newInstance(ApiService apiService) {
      return new HomeRepository(apiService);
   }

   @Override
   public HomeRepository get() {
      // Each call builds a new HomeRepository around whatever ApiService the provider returns. The
      // factory holds no repository itself.
      return newInstance(this.apiServiceProvider.get());
   }
}
