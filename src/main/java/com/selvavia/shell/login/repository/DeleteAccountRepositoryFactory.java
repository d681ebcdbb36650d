package com.selvavia.shell.login.repository;

import com.selvavia.shell.ApiService;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DeleteAccountRepositoryFactory implements h_2<DeleteAccountRepository> {
  private final c_2<ApiService> apiServiceProvider;

  public DeleteAccountRepositoryFactory(c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteAccountRepository get() {
    // Every call builds a new repository and asks the provider again; nothing is cached.
    return newInstance(apiServiceProvider.get());
  }

  public static DeleteAccountRepositoryFactory create(c_2<ApiService> apiServiceProvider) {
    return new DeleteAccountRepositoryFactory(apiServiceProvider);
  }

  // Builds the repository from a service the caller already holds, bypassing the provider.
  public static DeleteAccountRepository newInstance(ApiService apiService) {
    return new DeleteAccountRepository(apiService);
  }
}
