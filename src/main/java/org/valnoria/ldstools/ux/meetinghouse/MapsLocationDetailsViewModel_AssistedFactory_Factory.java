/*
 * Supplies MapsLocationDetailsViewModel_AssistedFactory instances to Dagger as a Factory. get
 * passes the two stored Providers unresolved to newInstance, which builds a new assisted factory
 * around them, and the static create builds this Factory from the same pair.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;

public final class MapsLocationDetailsViewModel_AssistedFactory_Factory implements Factory<MapsLocationDetailsViewModel_AssistedFactory> {
  private final Provider<MapsRepository> mapsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public MapsLocationDetailsViewModel_AssistedFactory_Factory(
      Provider<MapsRepository> mapsRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.mapsRepositoryProvider = mapsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MapsLocationDetailsViewModel_AssistedFactory get() {
    // Returns a new assisted factory on each call, and every one shares this Factory's two
    // Provider objects.
    return newInstance(mapsRepositoryProvider, analyticsProvider);
  }

  public static MapsLocationDetailsViewModel_AssistedFactory_Factory create(
      Provider<MapsRepository> mapsRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new MapsLocationDetailsViewModel_AssistedFactory_Factory(mapsRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the assisted factory straight from the two Providers without needing a Factory
   * instance.
   */
  public static MapsLocationDetailsViewModel_AssistedFactory newInstance(
      Provider<MapsRepository> mapsRepository, Provider<Analytics> analytics) {
    return new MapsLocationDetailsViewModel_AssistedFactory(mapsRepository, analytics);
  }
}
