/*
 * Builds AllTempleDetailsSyncTask instances for Dagger. get constructs the task with the sync
 * object from its provider, then fills the two base-class fields, the performance log and file
 * utility, through SyncServiceTask_MembersInjector. Each get call asks every provider for a value,
 * and whether those values are shared depends on the providers' own bindings.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.sync.AllTempleDetailsSync;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class AllTempleDetailsSyncTask_Factory implements Factory<AllTempleDetailsSyncTask> {
  private final Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public AllTempleDetailsSyncTask_Factory(
      Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.allTempleDetailsSyncProvider = allTempleDetailsSyncProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public AllTempleDetailsSyncTask get() {
    // Constructor injection comes first because the field setters need an existing instance, and
    // the sync dependency is final in the task, so it can only arrive here.
    AllTempleDetailsSyncTask instance = newAllTempleDetailsSyncTask(allTempleDetailsSyncProvider.get());
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static Factory<AllTempleDetailsSyncTask> create(
      Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new AllTempleDetailsSyncTask_Factory(allTempleDetailsSyncProvider, syncLogProvider, fileUtilProvider);
  }

  public static AllTempleDetailsSyncTask newAllTempleDetailsSyncTask(
      AllTempleDetailsSync allTempleDetailsSync) {
    return new AllTempleDetailsSyncTask(allTempleDetailsSync);
  }
}
