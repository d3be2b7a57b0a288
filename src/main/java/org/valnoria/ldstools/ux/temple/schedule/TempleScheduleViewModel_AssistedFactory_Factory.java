/*
 * Lets Dagger obtain TempleScheduleViewModel_AssistedFactory objects: it stores the
 * TempleRepository and Analytics Providers and, on each get, builds a new assisted factory around
 * them. The static create builds this Factory from the two Providers, while newInstance skips the
 * Factory and constructs the assisted factory directly.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class TempleScheduleViewModel_AssistedFactory_Factory implements Factory<TempleScheduleViewModel_AssistedFactory> {
  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public TempleScheduleViewModel_AssistedFactory_Factory(
      Provider<TempleRepository> templeRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TempleScheduleViewModel_AssistedFactory get() {
    // Hands both Providers over unresolved, so the repository and analytics are only fetched
    // later, inside the assisted factory's create.
    return newInstance(templeRepositoryProvider, analyticsProvider);
  }

  public static TempleScheduleViewModel_AssistedFactory_Factory create(
      Provider<TempleRepository> templeRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new TempleScheduleViewModel_AssistedFactory_Factory(templeRepositoryProvider, analyticsProvider);
  }

  public static TempleScheduleViewModel_AssistedFactory newInstance(
      Provider<TempleRepository> templeRepository, Provider<Analytics> analytics) {
    return new TempleScheduleViewModel_AssistedFactory(templeRepository, analytics);
  }
}
