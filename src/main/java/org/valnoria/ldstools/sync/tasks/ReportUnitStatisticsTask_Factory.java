/*
 * Dagger factory that builds ReportUnitStatisticsTask instances. get() creates the task with its
 * no-argument constructor and then sets each injected field through the generated members
 * injectors. It sets the base SyncServiceTask fields for the sync log and the file utility first,
 * then the task's own seven services. Each call to get() makes a new instance and calls every
 * provider's get() once for it.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.domain.unitstatisticsindividual.UnitStatisticsIndividualManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;

/**
 * Holds one provider per field to inject; the nine providers map to the two base-class fields
 * followed by the task's own fields.
 */
public final class ReportUnitStatisticsTask_Factory implements Factory<ReportUnitStatisticsTask> {
  /**
   * The providers are only stored here and are resolved on each call to get(), not when the
   * factory is built.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<UnitStatisticsManager> unitStatisticsManagerProvider;

  private final Provider<UnitStatisticsIndividualManager> unitStatisticsIndividualManagerProvider;

  private final Provider<LDSClerkService> clerkServiceProvider;

  private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * The argument order must match the order create passes them in, since all of them are Provider
   * types and a swap of the same type would not be caught.
   */
  public ReportUnitStatisticsTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UnitStatisticsManager> unitStatisticsManagerProvider,
      Provider<UnitStatisticsIndividualManager> unitStatisticsIndividualManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.unitStatisticsManagerProvider = unitStatisticsManagerProvider;
    this.unitStatisticsIndividualManagerProvider = unitStatisticsIndividualManagerProvider;
    this.clerkServiceProvider = clerkServiceProvider;
    this.userLdsPositionViewManagerProvider = userLdsPositionViewManagerProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The unit is not set here; the caller still has to call createTask on the returned task before
   * running it.
   */
  @Override
  public ReportUnitStatisticsTask get() {
    ReportUnitStatisticsTask instance = new ReportUnitStatisticsTask();
    // The base-class fields are injected before the subclass fields, in the same order the
    // providers are declared.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectUnitStatisticsManager(instance, unitStatisticsManagerProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectUnitStatisticsIndividualManager(instance, unitStatisticsIndividualManagerProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectClerkService(instance, clerkServiceProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectUserLdsPositionViewManager(instance, userLdsPositionViewManagerProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    ReportUnitStatisticsTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes its arguments straight to the constructor in the same order.
   */
  public static Factory<ReportUnitStatisticsTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UnitStatisticsManager> unitStatisticsManagerProvider,
      Provider<UnitStatisticsIndividualManager> unitStatisticsIndividualManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider) {
    return new ReportUnitStatisticsTask_Factory(syncLogProvider, fileUtilProvider, leaderReportManagerProvider, unitStatisticsManagerProvider, unitStatisticsIndividualManagerProvider, clerkServiceProvider, userLdsPositionViewManagerProvider, webserviceUtilProvider, prefsProvider);
  }

  /**
   * Returns a task with every injected field left null; it cannot run until those fields are set
   * and createTask has been called.
   */
  public static ReportUnitStatisticsTask newReportUnitStatisticsTask() {
    return new ReportUnitStatisticsTask();
  }
}
