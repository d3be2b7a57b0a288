package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;

/**
 * Passes the three task services through the constructor, then injects the inherited
 * SyncServiceTask fields by setter.
 */
public final class MissionaryUnitsSyncTask_Factory implements Factory<MissionaryUnitsSyncTask> {
  private final Provider<MissionaryService> missionaryServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MissionaryUnitsSyncTask_Factory(
      Provider<MissionaryService> missionaryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.missionaryServiceProvider = missionaryServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.missionaryProgressUnitManagerProvider = missionaryProgressUnitManagerProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MissionaryUnitsSyncTask get() {
    // The order of the constructor arguments must match the MissionaryUnitsSyncTask constructor
    // signature.
    MissionaryUnitsSyncTask instance = new MissionaryUnitsSyncTask(missionaryServiceProvider.get(), webserviceUtilProvider.get(), missionaryProgressUnitManagerProvider.get());
    // The base fields are set after construction, so the constructor cannot use the sync log or
    // file util.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static Factory<MissionaryUnitsSyncTask> create(
      Provider<MissionaryService> missionaryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MissionaryUnitsSyncTask_Factory(missionaryServiceProvider, webserviceUtilProvider, missionaryProgressUnitManagerProvider, syncLogProvider, fileUtilProvider);
  }

  /**
   * Returns a task whose sync log and file util are still unset.
   */
  public static MissionaryUnitsSyncTask newMissionaryUnitsSyncTask(
      MissionaryService missionaryService,
      WebserviceUtil webserviceUtil,
      MissionaryProgressUnitManager missionaryProgressUnitManager) {
    return new MissionaryUnitsSyncTask(missionaryService, webserviceUtil, missionaryProgressUnitManager);
  }
}
