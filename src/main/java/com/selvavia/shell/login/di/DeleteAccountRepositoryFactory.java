/*
 * Supplies a DeleteAccountRepository from the ApiService provider. The other factories here call
 * LoginModule.INSTANCE, but this one calls a DeleteAccountModule instance given at construction
 * and reused on every get().
 */
package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.repository.DeleteAccountRepository;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class DeleteAccountRepositoryFactory implements dagger.internal.Factory<DeleteAccountRepository> {
  /**
   * The module that every get() delegates to; it is fixed for the life of this factory.
   */
  private final DeleteAccountModule module;

  private final javax.inject.Provider<ApiService> serviceProvider;

  public DeleteAccountRepositoryFactory(DeleteAccountModule module,
      javax.inject.Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeleteAccountRepository get() {
    return proxyProvideDeleteAccountRepository(module, serviceProvider.get());
  }

  public static DeleteAccountRepositoryFactory create(DeleteAccountModule module,
      javax.inject.Provider<ApiService> serviceProvider) {
    return new DeleteAccountRepositoryFactory(module, serviceProvider);
  }

  public static DeleteAccountRepository proxyProvideDeleteAccountRepository(
      DeleteAccountModule instance, ApiService service) {
    // The module is a parameter, so the proxy works with whatever module instance the caller
    // holds. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountRepository(service));
  }
}
