/*
 * Builds UpdateLatLngWorker_AssistedFactory objects for Dagger's Factory interface. Three
 * providers, for HouseholdRepository, ToolsConfig and Analytics, are stored in final fields at
 * construction; get() forwards them, unresolved, to newInstance, which constructs a new factory on
 * each call. The order household, config, analytics is kept in the constructor, create(), get()
 * and newInstance, and since each provider has a distinct type, a swapped argument fails to
 * compile.
 */
package org.valnoria.ldstools.work.household;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;

public final class UpdateLatLngWorker_AssistedFactory_Factory implements Factory<UpdateLatLngWorker_AssistedFactory> {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public UpdateLatLngWorker_AssistedFactory_Factory(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<Analytics> analyticsProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateLatLngWorker_AssistedFactory get() {
    // Passes the providers themselves, so any call to their get() happens later inside the built
    // factory, if at all.
    return newInstance(householdRepositoryProvider, toolsConfigProvider, analyticsProvider);
  }

  public static UpdateLatLngWorker_AssistedFactory_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<Analytics> analyticsProvider) {
    return new UpdateLatLngWorker_AssistedFactory_Factory(householdRepositoryProvider, toolsConfigProvider, analyticsProvider);
  }

  public static UpdateLatLngWorker_AssistedFactory newInstance(
      Provider<HouseholdRepository> householdRepository, Provider<ToolsConfig> toolsConfig,
      Provider<Analytics> analytics) {
    return new UpdateLatLngWorker_AssistedFactory(householdRepository, toolsConfig, analytics);
  }
}
