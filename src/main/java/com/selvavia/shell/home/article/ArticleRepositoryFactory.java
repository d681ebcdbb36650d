package com.selvavia.shell.home.article;

import com.selvavia.shell.ApiService;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class ArticleRepositoryFactory implements h_2<ArticleRepository> {
  private final c_2<ApiService> apiServiceProvider;

  public ArticleRepositoryFactory(c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ArticleRepository get() {
    // The service is fetched from the provider on every call, so each get() builds a separate
    // repository and nothing is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static ArticleRepositoryFactory create(c_2<ApiService> apiServiceProvider) {
    return new ArticleRepositoryFactory(apiServiceProvider);
  }

  public static ArticleRepository newInstance(ApiService apiService) {
    return new ArticleRepository(apiService);
  }
}
