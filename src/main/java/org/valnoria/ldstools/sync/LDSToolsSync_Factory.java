/*
 * Builds LDSToolsSync objects for Dagger. The constructor or create() captures twenty-six
 * Providers in final fields without resolving any of them. Each get() call then resolves
 * twenty-five of them and builds a new LDSToolsSync from the results. The
 * MemberDetailsAndCallingsSyncTask provider is not resolved; the Provider object itself is passed
 * on. Nothing changes after construction, so get() may be called any number of times. Whether two
 * calls share the same dependency objects depends only on how each Provider is bound, not on this
 * factory.
 */
package org.valnoria.ldstools.sync;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organizationstructure.OrganizationStructureManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.tasks.AllTempleDetailsSyncTask;
import org.valnoria.ldstools.sync.tasks.AllTempleSchedulesSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarInitTask;
import org.valnoria.ldstools.sync.tasks.CurrentUserDetailSyncTask;
import org.valnoria.ldstools.sync.tasks.CustomListSyncTask;
import org.valnoria.ldstools.sync.tasks.DatabaseCleanupTask;
import org.valnoria.ldstools.sync.tasks.ImageCleanupCacheTask;
import org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask;
import org.valnoria.ldstools.sync.tasks.MissionaryReferralsSyncTask;
import org.valnoria.ldstools.sync.tasks.MissionaryUnitsSyncTask;
import org.valnoria.ldstools.sync.tasks.MyAssignedTempleSyncTask;
import org.valnoria.ldstools.sync.tasks.MyHtvtSyncTask;
import org.valnoria.ldstools.sync.tasks.ReportStakeStatisticsTask;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

/**
 * Because it implements Dagger's Factory<LDSToolsSync>, the component can use it wherever a
 * Provider<LDSToolsSync> is expected and call get() to obtain a sync object.
 */
public final class LDSToolsSync_Factory implements Factory<LDSToolsSync> {
  /**
   * Every field holds a Provider rather than a value, so building the factory obtains no
   * dependency at all. Each value is requested only inside get(), once per call.
   */
  private final Provider<Application> applicationProvider;
  
  private final Provider<DatabaseManager> databaseManagerProvider;
  
  private final Provider<Prefs> prefsProvider;
  
  private final Provider<LDSToolsServices> ldsToolsServicesProvider;
  
  private final Provider<FileUtil> fileUtilProvider;
  
  /**
   * Supplies the PerformanceLog that get() passes as the sixth LDSToolsSync argument; the field is
   * named syncLogProvider although its type is PerformanceLog.
   */
  private final Provider<PerformanceLog> syncLogProvider;
  
  private final Provider<CalendarInitTask> calendarInitTaskProvider;
  
  private final Provider<ReportStakeStatisticsTask> reportStakeStatisticsTaskProvider;
  
  private final Provider<DatabaseCleanupTask> databaseCleanupTaskProvider;
  
  private final Provider<ImageCleanupCacheTask> imageCleanupCacheTaskProvider;
  
  private final Provider<CurrentUserDetailSyncTask> currentUserDetailSyncTaskProvider;
  
  private final Provider<MissionaryUnitsSyncTask> missionaryUnitsSyncTaskProvider;
  
  /**
   * Supplies MemberDetailsAndCallingsSyncTask under the name unitSyncTaskProvider. It is the only
   * field that get() never resolves: the Provider itself becomes the thirteenth argument, so
   * LDSToolsSync decides when, and how often, to call get() on it.
   */
  private final Provider<MemberDetailsAndCallingsSyncTask> unitSyncTaskProvider;
  
  /**
   * The webservice-level LDSCustomListSync and the task-level CustomListSyncTask are distinct
   * types with distinct providers, and get() resolves both for every LDSToolsSync it builds.
   */
  private final Provider<LDSCustomListSync> customListSyncProvider;
  
  private final Provider<LDSCalendarSync> calendarSyncProvider;
  
  private final Provider<CustomListSyncTask> customListSyncTaskProvider;
  
  private final Provider<OrganizationStructureManager> organizationStructureManagerProvider;
  
  private final Provider<LdsUnitManager> unitManagerProvider;
  
  private final Provider<Analytics> analyticsProvider;
  
  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;
  
  private final Provider<MissionaryReferralsSyncTask> missionaryReferralsSyncTaskProvider;
  
  private final Provider<AllTempleDetailsSyncTask> allTempleDetailsSyncTaskProvider;
  
  private final Provider<AllTempleSchedulesSyncTask> allTempleScheduleSyncTaskProvider;
  
  private final Provider<MyAssignedTempleSyncTask> myAssignedTempleSyncTaskProvider;
  
  private final Provider<MyHtvtSyncTask> myHtvtSyncTaskProvider;
  
  /**
   * DrawerMenu, from the UI package, is the last argument, so its provider is the last one asked
   * in each get() call, after every sync task and manager.
   */
  private final Provider<DrawerMenu> drawerMenuProvider;
  
  /**
   * Copies each argument into its same-named field with no null checks. A null provider is kept
   * and only fails, with a NullPointerException, when get() dereferences it. The exception is
   * unitSyncTaskProvider: get() hands it over without calling it, so a null there reaches
   * LDSToolsSync as null.
   */
  public LDSToolsSync_Factory(Provider<Application> applicationProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<Prefs> prefsProvider, Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<FileUtil> fileUtilProvider, Provider<PerformanceLog> syncLogProvider, Provider<CalendarInitTask> calendarInitTaskProvider, Provider<ReportStakeStatisticsTask> reportStakeStatisticsTaskProvider, Provider<DatabaseCleanupTask> databaseCleanupTaskProvider, Provider<ImageCleanupCacheTask> imageCleanupCacheTaskProvider, Provider<CurrentUserDetailSyncTask> currentUserDetailSyncTaskProvider, Provider<MissionaryUnitsSyncTask> missionaryUnitsSyncTaskProvider, Provider<MemberDetailsAndCallingsSyncTask> unitSyncTaskProvider, Provider<LDSCustomListSync> customListSyncProvider, Provider<LDSCalendarSync> calendarSyncProvider, Provider<CustomListSyncTask> customListSyncTaskProvider, Provider<OrganizationStructureManager> organizationStructureManagerProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Analytics> analyticsProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<MissionaryReferralsSyncTask> missionaryReferralsSyncTaskProvider, Provider<AllTempleDetailsSyncTask> allTempleDetailsSyncTaskProvider, Provider<AllTempleSchedulesSyncTask> allTempleScheduleSyncTaskProvider, Provider<MyAssignedTempleSyncTask> myAssignedTempleSyncTaskProvider, Provider<MyHtvtSyncTask> myHtvtSyncTaskProvider, Provider<DrawerMenu> drawerMenuProvider) {
    this.applicationProvider = applicationProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.prefsProvider = prefsProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.syncLogProvider = syncLogProvider;
    this.calendarInitTaskProvider = calendarInitTaskProvider;
    this.reportStakeStatisticsTaskProvider = reportStakeStatisticsTaskProvider;
    this.databaseCleanupTaskProvider = databaseCleanupTaskProvider;
    this.imageCleanupCacheTaskProvider = imageCleanupCacheTaskProvider;
    this.currentUserDetailSyncTaskProvider = currentUserDetailSyncTaskProvider;
    this.missionaryUnitsSyncTaskProvider = missionaryUnitsSyncTaskProvider;
    this.unitSyncTaskProvider = unitSyncTaskProvider;
    this.customListSyncProvider = customListSyncProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.customListSyncTaskProvider = customListSyncTaskProvider;
    this.organizationStructureManagerProvider = organizationStructureManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.missionaryReferralsSyncTaskProvider = missionaryReferralsSyncTaskProvider;
    this.allTempleDetailsSyncTaskProvider = allTempleDetailsSyncTaskProvider;
    this.allTempleScheduleSyncTaskProvider = allTempleScheduleSyncTaskProvider;
    this.myAssignedTempleSyncTaskProvider = myAssignedTempleSyncTaskProvider;
    this.myHtvtSyncTaskProvider = myHtvtSyncTaskProvider;
    this.drawerMenuProvider = drawerMenuProvider;
  }
  
  /**
   * Java evaluates arguments left to right, so the providers are asked in field order,
   * applicationProvider first and drawerMenuProvider last. If any provider's get() throws, the
   * exception propagates and no LDSToolsSync is built; values already obtained in that call are
   * simply dropped. The arguments must stay in the order in which LDSToolsSync's constructor
   * declares its parameters. Each call builds a new LDSToolsSync, but it may still share
   * dependency instances with earlier results if their providers return shared objects.
   */
  @Override
  public LDSToolsSync get() {
    // The unit sync task is handed over as its Provider, not as an instance
    return new LDSToolsSync(applicationProvider.get(), databaseManagerProvider.get(), prefsProvider.get(), ldsToolsServicesProvider.get(), fileUtilProvider.get(), syncLogProvider.get(), calendarInitTaskProvider.get(), reportStakeStatisticsTaskProvider.get(), databaseCleanupTaskProvider.get(), imageCleanupCacheTaskProvider.get(), currentUserDetailSyncTaskProvider.get(), missionaryUnitsSyncTaskProvider.get(), unitSyncTaskProvider, customListSyncProvider.get(), calendarSyncProvider.get(), customListSyncTaskProvider.get(), organizationStructureManagerProvider.get(), unitManagerProvider.get(), analyticsProvider.get(), templeRecommendUtilProvider.get(), missionaryReferralsSyncTaskProvider.get(), allTempleDetailsSyncTaskProvider.get(), allTempleScheduleSyncTaskProvider.get(), myAssignedTempleSyncTaskProvider.get(), myHtvtSyncTaskProvider.get(), drawerMenuProvider.get());
  }
  
  /**
   * Static entry point equivalent to calling the constructor. It returns the Factory interface
   * type, so callers depend only on get(). Each call makes a new factory over the same Provider
   * objects passed in, so two factories built from identical providers produce LDSToolsSync
   * objects backed by the same bindings.
   */
  public static Factory<LDSToolsSync> create(Provider<Application> applicationProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<Prefs> prefsProvider, Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<FileUtil> fileUtilProvider, Provider<PerformanceLog> syncLogProvider, Provider<CalendarInitTask> calendarInitTaskProvider, Provider<ReportStakeStatisticsTask> reportStakeStatisticsTaskProvider, Provider<DatabaseCleanupTask> databaseCleanupTaskProvider, Provider<ImageCleanupCacheTask> imageCleanupCacheTaskProvider, Provider<CurrentUserDetailSyncTask> currentUserDetailSyncTaskProvider, Provider<MissionaryUnitsSyncTask> missionaryUnitsSyncTaskProvider, Provider<MemberDetailsAndCallingsSyncTask> unitSyncTaskProvider, Provider<LDSCustomListSync> customListSyncProvider, Provider<LDSCalendarSync> calendarSyncProvider, Provider<CustomListSyncTask> customListSyncTaskProvider, Provider<OrganizationStructureManager> organizationStructureManagerProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Analytics> analyticsProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<MissionaryReferralsSyncTask> missionaryReferralsSyncTaskProvider, Provider<AllTempleDetailsSyncTask> allTempleDetailsSyncTaskProvider, Provider<AllTempleSchedulesSyncTask> allTempleScheduleSyncTaskProvider, Provider<MyAssignedTempleSyncTask> myAssignedTempleSyncTaskProvider, Provider<MyHtvtSyncTask> myHtvtSyncTaskProvider, Provider<DrawerMenu> drawerMenuProvider) {
    return new LDSToolsSync_Factory(applicationProvider, databaseManagerProvider, prefsProvider, ldsToolsServicesProvider, fileUtilProvider, syncLogProvider, calendarInitTaskProvider, reportStakeStatisticsTaskProvider, databaseCleanupTaskProvider, imageCleanupCacheTaskProvider, currentUserDetailSyncTaskProvider, missionaryUnitsSyncTaskProvider, unitSyncTaskProvider, customListSyncProvider, calendarSyncProvider, customListSyncTaskProvider, organizationStructureManagerProvider, unitManagerProvider, analyticsProvider, templeRecommendUtilProvider, missionaryReferralsSyncTaskProvider, allTempleDetailsSyncTaskProvider, allTempleScheduleSyncTaskProvider, myAssignedTempleSyncTaskProvider, myHtvtSyncTaskProvider, drawerMenuProvider);
  }
}
