/*
 * A dagger Factory that yields MinisteringDistrictViewModel_AssistedFactory objects from two
 * stored providers. get() routes through the static newInstance, and create() builds this factory.
 * Only the providers are passed, not their values, so lookups wait until a view model is created.
 */
package org.valnoria.ldstools.ux.ministering.district;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringDistrictViewModel_AssistedFactory_Factory implements Factory<MinisteringDistrictViewModel_AssistedFactory> {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public MinisteringDistrictViewModel_AssistedFactory_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Makes a new assisted factory on each call, since this class caches nothing.
   */
  @Override
  public MinisteringDistrictViewModel_AssistedFactory get() {
    return newInstance(ministeringRepositoryProvider, analyticsProvider);
  }

  public static MinisteringDistrictViewModel_AssistedFactory_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MinisteringDistrictViewModel_AssistedFactory_Factory(ministeringRepositoryProvider, analyticsProvider);
  }

  /**
   * Passes the Provider objects unresolved, which defers the repository and analytics lookups to
   * view-model creation.
   */
  public static MinisteringDistrictViewModel_AssistedFactory newInstance(
      Provider<MinisteringRepository> ministeringRepository, Provider<Analytics> analytics) {
    return new MinisteringDistrictViewModel_AssistedFactory(ministeringRepository, analytics);
  }
}
