/*
 * Sets syncLog and fileUtil on an existing MissionaryReferralsSyncTask, reading both providers
 * each time injectMembers runs and delegating the writes to SyncServiceTask_MembersInjector; this
 * is the same step MissionaryReferralsSyncTask_Factory.get() performs after construction, for
 * tasks created through newMissionaryReferralsSyncTask or by other means.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class MissionaryReferralsSyncTask_MembersInjector implements MembersInjector<MissionaryReferralsSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MissionaryReferralsSyncTask_MembersInjector(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MissionaryReferralsSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new MissionaryReferralsSyncTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryReferralsSyncTask instance) {
    // syncLog is injected before fileUtil, the same order the factory uses.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
