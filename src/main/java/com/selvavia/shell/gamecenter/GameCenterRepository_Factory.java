/*
 * Builds GameCenterRepository instances from a provider of ApiService. create wraps the provider,
 * get resolves it and hands the service to newInstance, and newInstance calls the constructor
 * directly.
 */
package com.selvavia.shell.gamecenter;

import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameCenterRepository_Factory implements Factory<GameCenterRepository> {
  private final Provider<ApiService> serviceProvider;

  public GameCenterRepository_Factory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameCenterRepository get() {
    // The ApiService is fetched from the provider on each call, so that provider's scoping decides
    // whether repositories share one service.
    return newInstance(serviceProvider.get());
  }

  public static GameCenterRepository_Factory create(Provider<ApiService> serviceProvider) {
    return new GameCenterRepository_Factory(serviceProvider);
  }

  public static GameCenterRepository newInstance(ApiService service) {
    return new GameCenterRepository(service);
  }
}
