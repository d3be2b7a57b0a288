/*
 * A dagger Factory that produces MinisteringAssignedViewModel_AssistedFactory objects from three
 * stored providers. get() delegates to the static newInstance, and create() is the static way to
 * build this factory. Both pass the providers themselves rather than their values, so the
 * repository, application and analytics are not resolved until the assisted factory creates a view
 * model.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringAssignedViewModel_AssistedFactory_Factory implements Factory<MinisteringAssignedViewModel_AssistedFactory> {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Analytics> analyticsProvider;

  public MinisteringAssignedViewModel_AssistedFactory_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new assisted factory on every call, since this class caches nothing.
   */
  @Override
  public MinisteringAssignedViewModel_AssistedFactory get() {
    return newInstance(ministeringRepositoryProvider, applicationProvider, analyticsProvider);
  }

  public static MinisteringAssignedViewModel_AssistedFactory_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider) {
    return new MinisteringAssignedViewModel_AssistedFactory_Factory(ministeringRepositoryProvider, applicationProvider, analyticsProvider);
  }

  /**
   * Hands over the Provider objects without calling get(), which defers each lookup until a view
   * model is actually created.
   */
  public static MinisteringAssignedViewModel_AssistedFactory newInstance(
      Provider<MinisteringRepository> ministeringRepository, Provider<Application> application,
      Provider<Analytics> analytics) {
    return new MinisteringAssignedViewModel_AssistedFactory(ministeringRepository, application, analytics);
  }
}
