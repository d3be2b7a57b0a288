/*
 * Applies the two members that MissionaryProgressSyncTask does not take through its constructor,
 * syncLog and fileUtil, to an already built task by reading each provider on every injectMembers
 * call and passing the values to SyncServiceTask_MembersInjector. It repeats the last step of the
 * factory's get() for tasks made by newMissionaryProgressSyncTask or elsewhere.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class MissionaryProgressSyncTask_MembersInjector implements MembersInjector<MissionaryProgressSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MissionaryProgressSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MissionaryProgressSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new MissionaryProgressSyncTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressSyncTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
