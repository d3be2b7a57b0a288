/*
 * Builds fully injected MemberDetailsAndCallingsSyncTask objects for Dagger's Factory interface.
 * The constructor, or the static create method, stores thirty-two Provider references and nothing
 * else. Each call to get makes a new task with the no-argument constructor, pulls one value from
 * every provider and passes it to a static member-injection method. The two
 * SyncServiceTask_MembersInjector calls run before the thirty
 * MemberDetailsAndCallingsSyncTask_MembersInjector calls. No provider is queried until get runs,
 * so building the factory itself never creates any dependency.
 */
package org.valnoria.ldstools.sync.tasks;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager;
import org.valnoria.ldstools.domain.unitclass.UnitClassManager;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.ldstools.webservice.directory.parser.MemberDetailsParser;

/**
 * The factory holds no task or dependency instances, only providers, and its fields are final and
 * set once in the constructor. Whether two tasks from separate get calls share a collaborator
 * therefore depends only on how each provider is scoped, not on this class.
 */
public final class MemberDetailsAndCallingsSyncTask_Factory implements Factory<MemberDetailsAndCallingsSyncTask> {
  /**
   * Read only by the SyncServiceTask_MembersInjector.injectSyncLog call in get, never by the
   * task's own injector.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  /**
   * Read twice in every get call: once for SyncServiceTask_MembersInjector.injectFileUtil and
   * again for MemberDetailsAndCallingsSyncTask_MembersInjector.injectFileUtil.
   */
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<OrdinanceManager> ordinanceManagerProvider;

  private final Provider<MarriageManager> marriageManagerProvider;

  private final Provider<TempleRecommendManager> templeRecommendManagerProvider;

  private final Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider;

  /**
   * This and the following task providers supply other task objects that become fields of the new
   * task. Because get asks each provider anew, two tasks built by this factory hold the same
   * sub-task only when that provider hands back the same object.
   */
  private final Provider<MissionaryTask> missionaryTaskProvider;

  private final Provider<ReportActionInterviewTask> reportActionInterviewTaskProvider;

  private final Provider<ReportUnitStatisticsTask> reportUnitStatisticsTaskProvider;

  private final Provider<ReportMembersMovedOutTask> reportMembersMovedOutTaskProvider;

  private final Provider<ReportNewMemberTask> reportNewMemberTaskProvider;

  private final Provider<QuarterlyReportTask> quarterlyReportTaskProvider;

  private final Provider<HomeAndVisitingTeachingTask> homeAndVisitingTeachingTaskProvider;

  private final Provider<MissionaryProgressSyncTask> missionaryProgressSyncTaskProvider;

  private final Provider<IndividualThumbnailsSyncTask> individualThumbnailsSyncTaskProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<CallingManager> callingManagerProvider;

  private final Provider<LDSDirectoryStreamingService> directoryStreamingServiceProvider;

  private final Provider<MemberDetailsParser> memberDetailsParserProvider;

  private final Provider<UnitClassManager> unitClassManagerProvider;

  private final Provider<UnitClassRollManager> unitClassRollManagerProvider;

  private final Provider<UnitClassTypeManager> unitClassTypeManagerProvider;

  private final Provider<DownloadTask> downloadTaskProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Parameters are stored positionally, in the same order that create forwards them and get reads
   * them. Every parameter has a different Provider type argument, so passing two of them in
   * swapped positions fails to compile instead of silently injecting the wrong object. No null
   * check is made here, so a null provider only shows up as a NullPointerException when get later
   * calls it.
   */
  public MemberDetailsAndCallingsSyncTask_Factory(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<Application> applicationProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<OrdinanceManager> ordinanceManagerProvider,
      Provider<MarriageManager> marriageManagerProvider,
      Provider<TempleRecommendManager> templeRecommendManagerProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<MissionaryTask> missionaryTaskProvider,
      Provider<ReportActionInterviewTask> reportActionInterviewTaskProvider,
      Provider<ReportUnitStatisticsTask> reportUnitStatisticsTaskProvider,
      Provider<ReportMembersMovedOutTask> reportMembersMovedOutTaskProvider,
      Provider<ReportNewMemberTask> reportNewMemberTaskProvider,
      Provider<QuarterlyReportTask> quarterlyReportTaskProvider,
      Provider<HomeAndVisitingTeachingTask> homeAndVisitingTeachingTaskProvider,
      Provider<MissionaryProgressSyncTask> missionaryProgressSyncTaskProvider,
      Provider<IndividualThumbnailsSyncTask> individualThumbnailsSyncTaskProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<CallingManager> callingManagerProvider,
      Provider<LDSDirectoryStreamingService> directoryStreamingServiceProvider,
      Provider<MemberDetailsParser> memberDetailsParserProvider,
      Provider<UnitClassManager> unitClassManagerProvider,
      Provider<UnitClassRollManager> unitClassRollManagerProvider,
      Provider<UnitClassTypeManager> unitClassTypeManagerProvider,
      Provider<DownloadTask> downloadTaskProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.applicationProvider = applicationProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.ordinanceManagerProvider = ordinanceManagerProvider;
    this.marriageManagerProvider = marriageManagerProvider;
    this.templeRecommendManagerProvider = templeRecommendManagerProvider;
    this.missionaryProgressUnitManagerProvider = missionaryProgressUnitManagerProvider;
    this.missionaryTaskProvider = missionaryTaskProvider;
    this.reportActionInterviewTaskProvider = reportActionInterviewTaskProvider;
    this.reportUnitStatisticsTaskProvider = reportUnitStatisticsTaskProvider;
    this.reportMembersMovedOutTaskProvider = reportMembersMovedOutTaskProvider;
    this.reportNewMemberTaskProvider = reportNewMemberTaskProvider;
    this.quarterlyReportTaskProvider = quarterlyReportTaskProvider;
    this.homeAndVisitingTeachingTaskProvider = homeAndVisitingTeachingTaskProvider;
    this.missionaryProgressSyncTaskProvider = missionaryProgressSyncTaskProvider;
    this.individualThumbnailsSyncTaskProvider = individualThumbnailsSyncTaskProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.callingManagerProvider = callingManagerProvider;
    this.directoryStreamingServiceProvider = directoryStreamingServiceProvider;
    this.memberDetailsParserProvider = memberDetailsParserProvider;
    this.unitClassManagerProvider = unitClassManagerProvider;
    this.unitClassRollManagerProvider = unitClassRollManagerProvider;
    this.unitClassTypeManagerProvider = unitClassTypeManagerProvider;
    this.downloadTaskProvider = downloadTaskProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call returns a distinct, newly constructed task. The order is fixed: construct, run the
   * two SyncServiceTask injections, run the thirty task-specific injections, then return. Each
   * provider's get is invoked once per call, except fileUtilProvider, which is invoked twice.
   */
  @Override
  public MemberDetailsAndCallingsSyncTask get() {
    // The object is created through the no-argument constructor before any injection, so code in
    // that constructor sees none of the injected fields set yet.
    MemberDetailsAndCallingsSyncTask instance = new MemberDetailsAndCallingsSyncTask();
    // The SyncServiceTask injector runs first, so its syncLog and fileUtil fields are in place
    // before any of the task-specific fields are filled.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // From here on every field goes through MemberDetailsAndCallingsSyncTask_MembersInjector. If
    // any provider throws, the exception leaves get at that call, and the partly injected instance
    // is dropped rather than returned.
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectUnitManager(
        instance, unitManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectLeaderReportManager(
        instance, leaderReportManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectOrdinanceManager(
        instance, ordinanceManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectMarriageManager(
        instance, marriageManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectTempleRecommendManager(
        instance, templeRecommendManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectMissionaryProgressUnitManager(
        instance, missionaryProgressUnitManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectMissionaryTask(
        instance, missionaryTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectReportActionInterviewTask(
        instance, reportActionInterviewTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectReportUnitStatisticsTask(
        instance, reportUnitStatisticsTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectReportMembersMovedOutTask(
        instance, reportMembersMovedOutTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectReportNewMemberTask(
        instance, reportNewMemberTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectQuarterlyReportTask(
        instance, quarterlyReportTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectHomeAndVisitingTeachingTask(
        instance, homeAndVisitingTeachingTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectMissionaryProgressSyncTask(
        instance, missionaryProgressSyncTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectIndividualThumbnailsSyncTask(
        instance, individualThumbnailsSyncTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectHouseholdManager(
        instance, householdManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectOrganizationManager(
        instance, organizationManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectCallingManager(
        instance, callingManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectDirectoryStreamingService(
        instance, directoryStreamingServiceProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectMemberDetailsParser(
        instance, memberDetailsParserProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectUnitClassManager(
        instance, unitClassManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectUnitClassRollManager(
        instance, unitClassRollManagerProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectUnitClassTypeManager(
        instance, unitClassTypeManagerProvider.get());
    // This is the second request to fileUtilProvider in the same get call. With an unscoped
    // provider, the task ends up holding two different FileUtil objects, one per injector. With a
    // provider that returns one shared object, both fields point to that same object.
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectFileUtil(
        instance, fileUtilProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectDownloadTask(
        instance, downloadTaskProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectLdsToolsConfig(
        instance, ldsToolsConfigProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectWebserviceUtil(
        instance, webserviceUtilProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_MembersInjector.injectGson(
        instance, gsonProvider.get());
    // Only reached after all thirty-two injection calls have completed without throwing.
    return instance;
  }

  /**
   * Static entry point that returns the factory typed as
   * Factory<MemberDetailsAndCallingsSyncTask>. It forwards the thirty-two providers to the
   * constructor unchanged and in the same order, and performs no checks or lookups of its own.
   */
  public static Factory<MemberDetailsAndCallingsSyncTask> create(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<Application> applicationProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<OrdinanceManager> ordinanceManagerProvider,
      Provider<MarriageManager> marriageManagerProvider,
      Provider<TempleRecommendManager> templeRecommendManagerProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<MissionaryTask> missionaryTaskProvider,
      Provider<ReportActionInterviewTask> reportActionInterviewTaskProvider,
      Provider<ReportUnitStatisticsTask> reportUnitStatisticsTaskProvider,
      Provider<ReportMembersMovedOutTask> reportMembersMovedOutTaskProvider,
      Provider<ReportNewMemberTask> reportNewMemberTaskProvider,
      Provider<QuarterlyReportTask> quarterlyReportTaskProvider,
      Provider<HomeAndVisitingTeachingTask> homeAndVisitingTeachingTaskProvider,
      Provider<MissionaryProgressSyncTask> missionaryProgressSyncTaskProvider,
      Provider<IndividualThumbnailsSyncTask> individualThumbnailsSyncTaskProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<CallingManager> callingManagerProvider,
      Provider<LDSDirectoryStreamingService> directoryStreamingServiceProvider,
      Provider<MemberDetailsParser> memberDetailsParserProvider,
      Provider<UnitClassManager> unitClassManagerProvider,
      Provider<UnitClassRollManager> unitClassRollManagerProvider,
      Provider<UnitClassTypeManager> unitClassTypeManagerProvider,
      Provider<DownloadTask> downloadTaskProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    // The arguments here must keep the constructor's parameter order. The distinct Provider types
    // make a mismatch a compile error.
    return new MemberDetailsAndCallingsSyncTask_Factory(syncLogProvider, fileUtilProvider, applicationProvider, unitManagerProvider, leaderReportManagerProvider, ordinanceManagerProvider, marriageManagerProvider, templeRecommendManagerProvider, missionaryProgressUnitManagerProvider, missionaryTaskProvider, reportActionInterviewTaskProvider, reportUnitStatisticsTaskProvider, reportMembersMovedOutTaskProvider, reportNewMemberTaskProvider, quarterlyReportTaskProvider, homeAndVisitingTeachingTaskProvider, missionaryProgressSyncTaskProvider, individualThumbnailsSyncTaskProvider, householdManagerProvider, individualManagerProvider, organizationManagerProvider, callingManagerProvider, directoryStreamingServiceProvider, memberDetailsParserProvider, unitClassManagerProvider, unitClassRollManagerProvider, unitClassTypeManagerProvider, downloadTaskProvider, ldsToolsConfigProvider, webserviceUtilProvider, prefsProvider, gsonProvider);
  }

  /** Proxies {@link MemberDetailsAndCallingsSyncTask#MemberDetailsAndCallingsSyncTask()}. */
  public static MemberDetailsAndCallingsSyncTask newMemberDetailsAndCallingsSyncTask() {
    // Unlike get, this runs none of the thirty-two injection calls, so the returned task is only
    // constructed. Every injected field stays unset until the caller fills it some other way, for
    // example through the MembersInjector methods used in get.
    return new MemberDetailsAndCallingsSyncTask();
  }
}
