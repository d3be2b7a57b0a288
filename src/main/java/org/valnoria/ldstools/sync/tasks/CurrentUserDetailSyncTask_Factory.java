/*
 * Creates CurrentUserDetailSyncTask instances, using constructor injection and then field
 * injection. Six dependencies go through the constructor: the unit, user calling, leader report
 * and missionary progress unit managers, the directory service and the web service utility. The
 * syncLog and fileUtil fields inherited from SyncServiceTask are set afterwards. get resolves
 * every provider on each call, so whether instances are shared depends on how each provider is
 * bound.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentUserDetailSyncTask_Factory implements Factory<CurrentUserDetailSyncTask> {
  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<UserCallingManager> userCallingManagerProvider;

  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  // Only providers are kept, so no dependency is resolved until get runs.
  public CurrentUserDetailSyncTask_Factory(Provider<LdsUnitManager> unitManagerProvider,
      Provider<UserCallingManager> userCallingManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.unitManagerProvider = unitManagerProvider;
    this.userCallingManagerProvider = userCallingManagerProvider;
    this.directoryServiceProvider = directoryServiceProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.missionaryProgressUnitManagerProvider = missionaryProgressUnitManagerProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public CurrentUserDetailSyncTask get() {
    // Providers are resolved in constructor-parameter order. The base-class fields are set only
    // after the constructor returns, so the CurrentUserDetailSyncTask constructor cannot rely on
    // syncLog or fileUtil being present.
    CurrentUserDetailSyncTask instance = newCurrentUserDetailSyncTask(unitManagerProvider.get(), userCallingManagerProvider.get(), directoryServiceProvider.get(), leaderReportManagerProvider.get(), missionaryProgressUnitManagerProvider.get(), webserviceUtilProvider.get());
    // Same helper calls as CurrentUserDetailSyncTask_MembersInjector.injectMembers, keeping both
    // paths consistent for the inherited fields.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  // Parameters follow the constructor's order: the six constructor dependencies first, then the
  // two base-class field dependencies.
  public static Factory<CurrentUserDetailSyncTask> create(
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<UserCallingManager> userCallingManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new CurrentUserDetailSyncTask_Factory(unitManagerProvider, userCallingManagerProvider, directoryServiceProvider, leaderReportManagerProvider, missionaryProgressUnitManagerProvider, webserviceUtilProvider, syncLogProvider, fileUtilProvider);
  }

  // Passes its six arguments straight to the constructor. Callers can build a task without any
  // providers, but syncLog and fileUtil then remain unset until injected.
  public static CurrentUserDetailSyncTask newCurrentUserDetailSyncTask(LdsUnitManager unitManager,
      UserCallingManager userCallingManager, LDSDirectoryService directoryService,
      LeaderReportManager leaderReportManager,
      MissionaryProgressUnitManager missionaryProgressUnitManager, WebserviceUtil webserviceUtil) {
    return new CurrentUserDetailSyncTask(unitManager, userCallingManager, directoryService, leaderReportManager, missionaryProgressUnitManager, webserviceUtil);
  }
}
