/*
 * Builds ClassQuorumAttendanceUpdateWorker objects by joining the run-time context and
 * WorkerParameters with a ClassQuorumAttendanceRepository and ToolsConfig obtained from providers.
 * The assisted factory calls get once for each worker it creates. create assembles this factory
 * from the two providers, and newInstance is the only place the worker constructor is invoked, so
 * a constructor change needs edits there.
 */
package org.valnoria.ldstools.work.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassQuorumAttendanceUpdateWorker_Factory {
  /**
   * Read lazily on each get call, so the factory can be built before the repository is, and
   * sharing between workers follows the binding's scope.
   */
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public ClassQuorumAttendanceUpdateWorker_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public ClassQuorumAttendanceUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // Both providers are queried here for each new worker, repository before config, matching the
    // constructor's parameter order.
    return newInstance(appContext, workerParams, classQuorumAttendanceRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static ClassQuorumAttendanceUpdateWorker_Factory create(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new ClassQuorumAttendanceUpdateWorker_Factory(classQuorumAttendanceRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Constructs a worker from already resolved dependencies, so callers holding a repository and
   * config need no providers. get goes through this method.
   */
  public static ClassQuorumAttendanceUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams, ClassQuorumAttendanceRepository classQuorumAttendanceRepository,
      ToolsConfig toolsConfig) {
    return new ClassQuorumAttendanceUpdateWorker(appContext, workerParams, classQuorumAttendanceRepository, toolsConfig);
  }
}
