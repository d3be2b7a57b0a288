/*
 * Creates AllTempleSchedulesSyncTask instances for Dagger by combining constructor and field
 * injection. The schedules sync goes into the constructor, then the performance log and file
 * utility are set on the base class through SyncServiceTask_MembersInjector. The three providers
 * are held unchanged and queried on every get call.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.sync.AllTempleSchedulesSync;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class AllTempleSchedulesSyncTask_Factory implements Factory<AllTempleSchedulesSyncTask> {
  private final Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public AllTempleSchedulesSyncTask_Factory(
      Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.allTempleSchedulesSyncProvider = allTempleSchedulesSyncProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public AllTempleSchedulesSyncTask get() {
    AllTempleSchedulesSyncTask instance = newAllTempleSchedulesSyncTask(allTempleSchedulesSyncProvider.get());
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers in a new factory, and nothing is resolved until get runs.
   */
  public static Factory<AllTempleSchedulesSyncTask> create(
      Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new AllTempleSchedulesSyncTask_Factory(allTempleSchedulesSyncProvider, syncLogProvider, fileUtilProvider);
  }

  /**
   * Builds the task from an already resolved sync object, without touching any provider or setting
   * the base-class fields.
   */
  public static AllTempleSchedulesSyncTask newAllTempleSchedulesSyncTask(
      AllTempleSchedulesSync allTempleSchedulesSync) {
    return new AllTempleSchedulesSyncTask(allTempleSchedulesSync);
  }
}
