/*
 * Builds SacramentAttendanceUpdateWorker objects by joining the run-time context and
 * WorkerParameters with a SacramentAttendanceRepository and ToolsConfig taken from providers. The
 * assisted factory calls get once for each worker. create assembles this factory from the two
 * providers, and newInstance holds the only call to the worker constructor, so constructor changes
 * land there.
 */
package org.valnoria.ldstools.work.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository;

public final class SacramentAttendanceUpdateWorker_Factory {
  /**
   * Queried lazily on every get, which lets the factory exist before the repository does. Sharing
   * across workers follows the binding's scope.
   */
  private final Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public SacramentAttendanceUpdateWorker_Factory(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.sacramentAttendanceRepositoryProvider = sacramentAttendanceRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public SacramentAttendanceUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // Both providers are read here per worker, repository before config, in the order the
    // constructor expects.
    return newInstance(appContext, workerParams, sacramentAttendanceRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static SacramentAttendanceUpdateWorker_Factory create(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new SacramentAttendanceUpdateWorker_Factory(sacramentAttendanceRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Builds a worker straight from resolved dependencies, for callers that already hold a
   * repository and config. get delegates here too.
   */
  public static SacramentAttendanceUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams, SacramentAttendanceRepository sacramentAttendanceRepository,
      ToolsConfig toolsConfig) {
    return new SacramentAttendanceUpdateWorker(appContext, workerParams, sacramentAttendanceRepository, toolsConfig);
  }
}
