/*
 * Injects the performance log and file utility into an already built AllTempleSchedulesSyncTask by
 * delegating to the base-class injector. The schedules sync is not set here, because the task
 * receives it as a final field through its constructor.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class AllTempleSchedulesSyncTask_MembersInjector implements MembersInjector<AllTempleSchedulesSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public AllTempleSchedulesSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Wraps the two providers without resolving them, and values are fetched only when injectMembers
   * runs.
   */
  public static MembersInjector<AllTempleSchedulesSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new AllTempleSchedulesSyncTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(AllTempleSchedulesSyncTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
