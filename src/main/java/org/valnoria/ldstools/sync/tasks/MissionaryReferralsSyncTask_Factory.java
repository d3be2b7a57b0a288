/*
 * Builds MissionaryReferralsSyncTask objects for Dagger: get() constructs the task with a
 * MissionaryReferralsSync from its provider, then sets syncLog and fileUtil via
 * SyncServiceTask_MembersInjector. The three providers are stored as given and read only when
 * get() runs.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.sync.MissionaryReferralsSync;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class MissionaryReferralsSyncTask_Factory implements Factory<MissionaryReferralsSyncTask> {
  private final Provider<MissionaryReferralsSync> missionaryReferralsSyncProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MissionaryReferralsSyncTask_Factory(
      Provider<MissionaryReferralsSync> missionaryReferralsSyncProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.missionaryReferralsSyncProvider = missionaryReferralsSyncProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MissionaryReferralsSyncTask get() {
    // Providers are read anew on every get(); injection happens after the constructor, so the
    // constructor cannot use syncLog or fileUtil.
    MissionaryReferralsSyncTask instance =
        new MissionaryReferralsSyncTask(missionaryReferralsSyncProvider.get());
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static Factory<MissionaryReferralsSyncTask> create(
      Provider<MissionaryReferralsSync> missionaryReferralsSyncProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MissionaryReferralsSyncTask_Factory(
        missionaryReferralsSyncProvider, syncLogProvider, fileUtilProvider);
  }

  /**
   * Like get(), it leaves the init call to the caller; unlike get(), it sets no syncLog or
   * fileUtil.
   */
  public static MissionaryReferralsSyncTask newMissionaryReferralsSyncTask(
      MissionaryReferralsSync missionaryReferralsSync) {
    return new MissionaryReferralsSyncTask(missionaryReferralsSync);
  }
}
