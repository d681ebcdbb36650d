package com.selvavia.shell.login.di;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.login.repository.DeleteAccountRepository;

import e.n.q;

/**
 * Builds the delete-account repository from the module instance held in this factory, unlike the
 * other factories here, which call LoginModule.INSTANCE.
 */
@e.n.e_2
public final class DeleteAccountRepositoryFactory implements e.n.h_2<DeleteAccountRepository> {
  private final DeleteAccountModule module;

  private final i.b.c_2<ApiService> serviceProvider;

  public DeleteAccountRepositoryFactory(DeleteAccountModule module,
      i.b.c_2<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeleteAccountRepository get() {
    // The provider is asked for the service on every call, so this factory caches nothing.
    return proxyProvideDeleteAccountRepository(module, serviceProvider.get());
  }

  public static DeleteAccountRepositoryFactory create(DeleteAccountModule module,
      i.b.c_2<ApiService> serviceProvider) {
    return new DeleteAccountRepositoryFactory(module, serviceProvider);
  }

  public static DeleteAccountRepository proxyProvideDeleteAccountRepository(
      DeleteAccountModule instance, ApiService service) {
    return q.f(instance.provideDeleteAccountRepository(service));
  }
}
