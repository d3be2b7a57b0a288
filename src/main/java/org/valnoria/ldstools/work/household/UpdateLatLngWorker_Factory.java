/*
 * Builds UpdateLatLngWorker instances by pairing the runtime Context and WorkerParameters with a
 * household repository, a tools config and analytics taken from providers. The factory holds
 * providers rather than values, so each get call asks them again, and their own scoping decides
 * whether the objects are shared. newInstance is the one place that calls the worker's
 * constructor.
 */
package org.valnoria.ldstools.work.household;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;

public final class UpdateLatLngWorker_Factory {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public UpdateLatLngWorker_Factory(Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<Analytics> analyticsProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves all three providers at call time, in the order of the constructor's parameters, and
   * then delegates to newInstance.
   */
  public UpdateLatLngWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, householdRepositoryProvider.get(), toolsConfigProvider.get(), analyticsProvider.get());
  }

  /**
   * This static entry point does the same as calling the constructor.
   */
  public static UpdateLatLngWorker_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<Analytics> analyticsProvider) {
    return new UpdateLatLngWorker_Factory(householdRepositoryProvider, toolsConfigProvider, analyticsProvider);
  }

  /**
   * Constructs the worker directly from dependencies that are already built, without going through
   * any provider.
   */
  public static UpdateLatLngWorker newInstance(Context context, WorkerParameters workerParams,
      HouseholdRepository householdRepository, ToolsConfig toolsConfig, Analytics analytics) {
    return new UpdateLatLngWorker(context, workerParams, householdRepository, toolsConfig, analytics);
  }
}
