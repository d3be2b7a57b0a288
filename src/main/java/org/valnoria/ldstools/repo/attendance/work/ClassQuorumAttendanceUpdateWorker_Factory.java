/*
 * Builds ClassQuorumAttendanceUpdateWorker instances from the Context and WorkerParameters
 * supplied for each run, plus three injected dependencies: the attendance repository, ToolsConfig
 * and the attendance work scheduler. The providers are resolved on every get() call, so each
 * worker receives whatever instances they hand out at that moment.
 */
package org.valnoria.ldstools.repo.attendance.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassQuorumAttendanceUpdateWorker_Factory {
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  /**
   * Asks for the concrete AttendanceWorkSchedulerImpl rather than the AttendanceWorkScheduler
   * abstraction that the repository factory uses.
   */
  private final Provider<AttendanceWorkSchedulerImpl> attendanceWorkSchedulerProvider;

  public ClassQuorumAttendanceUpdateWorker_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<AttendanceWorkSchedulerImpl> attendanceWorkSchedulerProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.attendanceWorkSchedulerProvider = attendanceWorkSchedulerProvider;
  }

  public final ClassQuorumAttendanceUpdateWorker get(Context context, WorkerParameters workerParams) {
    return new ClassQuorumAttendanceUpdateWorker(context, workerParams, classQuorumAttendanceRepositoryProvider.get(), toolsConfigProvider.get(), attendanceWorkSchedulerProvider.get());
  }
}
