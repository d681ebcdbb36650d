/*
 * Builds DownloadCenterRepository instances from a DownloadDao provider and a DownloadRepository
 * provider. create stores both providers, get resolves them, and newInstance passes the two values
 * straight to the constructor.
 */
package com.selvavia.shell.gamecenter.downloadcenter;

import com.selvavia.core.download.DownloadDao;
import com.selvavia.core.download.data.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadCenterRepository_Factory implements Factory<DownloadCenterRepository> {
  private final Provider<DownloadDao> daoProvider;

  private final Provider<DownloadRepository> repositoryProvider;

  public DownloadCenterRepository_Factory(Provider<DownloadDao> daoProvider,
      Provider<DownloadRepository> repositoryProvider) {
    this.daoProvider = daoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadCenterRepository get() {
    // The DAO is resolved before the repository, and the values are passed in that order, which
    // must match the constructor's parameter order. Each call fetches both values again from their
    // providers.
    return newInstance(daoProvider.get(), repositoryProvider.get());
  }

  public static DownloadCenterRepository_Factory create(Provider<DownloadDao> daoProvider,
      Provider<DownloadRepository> repositoryProvider) {
    return new DownloadCenterRepository_Factory(daoProvider, repositoryProvider);
  }

  public static DownloadCenterRepository newInstance(DownloadDao dao,
      DownloadRepository repository) {
    return new DownloadCenterRepository(dao, repository);
  }
}
