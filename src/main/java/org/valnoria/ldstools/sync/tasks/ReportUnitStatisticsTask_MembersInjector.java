/*
 * Fills the dependency fields of a ReportUnitStatisticsTask from nine providers, for use by the
 * dependency injection framework. The injector holds one provider per dependency, passed in
 * through the constructor or the static create method, and injectMembers takes one value from each
 * and assigns it. The two dependencies declared on the SyncServiceTask base class are set through
 * that class's injector. The other seven go through the static inject methods here, which write
 * package-private fields directly, so this class must share the task's package.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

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
 * Implements the framework's MembersInjector contract, so it only sets fields on an instance that
 * already exists and never constructs a ReportUnitStatisticsTask itself.
 */
public final class ReportUnitStatisticsTask_MembersInjector
    implements MembersInjector<ReportUnitStatisticsTask> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for the value again,
   * and the binding's scope decides whether tasks share the same instance.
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

  public ReportUnitStatisticsTask_MembersInjector(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UnitStatisticsManager> unitStatisticsManagerProvider,
      Provider<UnitStatisticsIndividualManager> unitStatisticsIndividualManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider) {
    // Each provider is stored unchanged and without null checks; a null provider only fails later,
    // when injectMembers calls get on it.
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
   * Static factory taking the constructor's parameters in the same positional order; every
   * parameter is a Provider of a different type, so a swapped argument fails to compile rather
   * than wiring the wrong field.
   */
  public static MembersInjector<ReportUnitStatisticsTask> create(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UnitStatisticsManager> unitStatisticsManagerProvider,
      Provider<UnitStatisticsIndividualManager> unitStatisticsIndividualManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider) {
    return new ReportUnitStatisticsTask_MembersInjector(
        syncLogProvider, 
        fileUtilProvider, 
        leaderReportManagerProvider, 
        unitStatisticsManagerProvider, 
        unitStatisticsIndividualManagerProvider, 
        clerkServiceProvider, 
        userLdsPositionViewManagerProvider, 
        webserviceUtilProvider, 
        prefsProvider);
  }

  @Override
  public void injectMembers(ReportUnitStatisticsTask instance) {
    // The base-class fields syncLog and fileUtil are written through
    // SyncServiceTask_MembersInjector, so the assignment code for them is shared with that
    // injector's own injectMembers.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // The remaining assignments target fields declared on ReportUnitStatisticsTask itself; their
    // order has no effect on the result because each setter writes a separate field.
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectUnitStatisticsManager(instance, unitStatisticsManagerProvider.get());
    injectUnitStatisticsIndividualManager(instance, unitStatisticsIndividualManagerProvider.get());
    injectClerkService(instance, clerkServiceProvider.get());
    injectUserLdsPositionViewManager(instance, userLdsPositionViewManagerProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public and static so a factory or another injector can set this one field without building an
   * injector instance; the value is stored as given, including null.
   */
  public static void injectLeaderReportManager(
      ReportUnitStatisticsTask instance, LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  public static void injectUnitStatisticsManager(
      ReportUnitStatisticsTask instance, UnitStatisticsManager unitStatisticsManager) {
    instance.unitStatisticsManager = unitStatisticsManager;
  }

  public static void injectUnitStatisticsIndividualManager(
      ReportUnitStatisticsTask instance,
      UnitStatisticsIndividualManager unitStatisticsIndividualManager) {
    instance.unitStatisticsIndividualManager = unitStatisticsIndividualManager;
  }

  public static void injectClerkService(
      ReportUnitStatisticsTask instance, LDSClerkService clerkService) {
    instance.clerkService = clerkService;
  }

  public static void injectUserLdsPositionViewManager(
      ReportUnitStatisticsTask instance,
      UserLdsPositionViewManager userLdsPositionViewManager) {
    instance.userLdsPositionViewManager = userLdsPositionViewManager;
  }

  public static void injectWebserviceUtil(
      ReportUnitStatisticsTask instance, WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  /**
   * Same pattern as the other setters: a direct write to the task's package-private prefs field.
   */
  public static void injectPrefs(ReportUnitStatisticsTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
