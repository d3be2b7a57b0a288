/*
 * Fills in the syncLog and fileUtil members of a MissionaryProgressLessonSyncTask that already
 * exists, reading both providers on every injectMembers call and handing the values to
 * SyncServiceTask_MembersInjector. It performs the same second step as the factory's get(), for
 * tasks built some other way, such as through newMissionaryProgressLessonSyncTask.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class MissionaryProgressLessonSyncTask_MembersInjector implements MembersInjector<MissionaryProgressLessonSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MissionaryProgressLessonSyncTask_MembersInjector(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MissionaryProgressLessonSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new MissionaryProgressLessonSyncTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressLessonSyncTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
