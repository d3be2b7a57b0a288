/*
 * Yields AttendanceWorkSchedulerImpl instances built from a WorkManager and ToolsConfig, both
 * resolved when get() runs. It produces the concrete Impl type, which
 * ClassQuorumAttendanceUpdateWorker_Factory requests directly.
 */
package org.valnoria.ldstools.repo.attendance.work;

import androidx.work.WorkManager;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;

public final class AttendanceWorkSchedulerImpl_Factory implements Provider<AttendanceWorkSchedulerImpl> {
  private final javax.inject.Provider<WorkManager> workManagerProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public AttendanceWorkSchedulerImpl_Factory(javax.inject.Provider<WorkManager> workManagerProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.workManagerProvider = workManagerProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final AttendanceWorkSchedulerImpl get() {
    return new AttendanceWorkSchedulerImpl(workManagerProvider.get(), toolsConfigProvider.get());
  }
}
