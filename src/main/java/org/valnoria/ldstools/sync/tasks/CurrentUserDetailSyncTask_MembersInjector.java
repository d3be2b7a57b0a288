/*
 * Sets only the two fields CurrentUserDetailSyncTask inherits from SyncServiceTask, syncLog and
 * fileUtil; its other dependencies arrive through its constructor. injectMembers delegates both
 * writes to SyncServiceTask_MembersInjector, the same calls CurrentUserDetailSyncTask_Factory.get
 * makes after construction.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentUserDetailSyncTask_MembersInjector implements MembersInjector<CurrentUserDetailSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public CurrentUserDetailSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<CurrentUserDetailSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new CurrentUserDetailSyncTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(CurrentUserDetailSyncTask instance) {
    // Each call resolves both providers again, so injecting twice may replace the earlier values.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
