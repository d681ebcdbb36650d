/*
 * Builds DeleteAccountRepository instances from the app's ApiService. get() takes an ApiService
 * from the held provider and passes it to newInstance, which constructs the repository.
 */
package com.selvavia.shell.login.repository;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DeleteAccountRepositoryFactory implements Factory<DeleteAccountRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public DeleteAccountRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  // Builds a new repository on every call; whether the ApiService is shared depends on the
  // provider.
  @Override
  public DeleteAccountRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static DeleteAccountRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
    return new DeleteAccountRepositoryFactory(apiServiceProvider);
  }

  // Builds a repository from an ApiService the caller already holds, with no provider.
  public static DeleteAccountRepository newInstance(ApiService apiService) {
    return new DeleteAccountRepository(apiService);
  }
}
