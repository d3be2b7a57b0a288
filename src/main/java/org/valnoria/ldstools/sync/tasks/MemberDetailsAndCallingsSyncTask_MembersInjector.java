/*
 * Fills the dependency fields of a MemberDetailsAndCallingsSyncTask after it has been constructed,
 * following Dagger's MembersInjector contract. It keeps one javax.inject Provider per dependency,
 * captured once through the constructor or the static create factory, and asks each provider for a
 * value only when injectMembers runs. injectMembers first hands the sync log and file utility to
 * SyncServiceTask_MembersInjector for the inherited fields. It then calls this class's static
 * setters in a fixed order. Those setters write straight into package-visible fields of the task,
 * so each can also be called alone with an object that is already built.
 */
package org.valnoria.ldstools.sync.tasks;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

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
 * One injector can be reused for any number of tasks because it keeps no per-task state, only
 * final providers set once at construction.
 */
public final class MemberDetailsAndCallingsSyncTask_MembersInjector implements MembersInjector<MemberDetailsAndCallingsSyncTask> {
  /**
   * Read only inside injectMembers, and its value goes to the SyncServiceTask injector rather than
   * to a setter of this class.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  /**
   * Asked for a value twice per injection: once for the base-class file utility setter and once
   * for this class's own injectFileUtil. Unless the binding hands out one shared object, the two
   * assignments may therefore receive different FileUtil instances.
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
   * This provider and the report, teaching and sync task providers below supply whole task objects
   * that become fields of the injected task. get() runs once per injection, so whether two
   * injected tasks share a sub-task depends on how that binding is scoped.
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
   * Stores the 32 providers in parameter order without calling get() on any of them, so
   * construction does no work on the dependency graph. A null provider is stored as is and only
   * fails, with a NullPointerException, when injectMembers calls get() on it.
   */
  public MemberDetailsAndCallingsSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Application> applicationProvider,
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
      Provider<DownloadTask> downloadTaskProvider, Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    // The parameter order here must match create and the field list. Every Provider type argument
    // differs, so swapping two arguments of different types would not compile.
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
   * Static factory that forwards its arguments unchanged to the constructor. Each call builds a
   * new injector, so a caller that injects many tasks can keep one result and reuse it.
   */
  public static MembersInjector<MemberDetailsAndCallingsSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<Application> applicationProvider, Provider<LdsUnitManager> unitManagerProvider,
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
      Provider<DownloadTask> downloadTaskProvider, Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    // The 32 arguments are passed by position, in the same order the constructor declares them.
    return new MemberDetailsAndCallingsSyncTask_MembersInjector(syncLogProvider, fileUtilProvider, applicationProvider, unitManagerProvider, leaderReportManagerProvider, ordinanceManagerProvider, marriageManagerProvider, templeRecommendManagerProvider, missionaryProgressUnitManagerProvider, missionaryTaskProvider, reportActionInterviewTaskProvider, reportUnitStatisticsTaskProvider, reportMembersMovedOutTaskProvider, reportNewMemberTaskProvider, quarterlyReportTaskProvider, homeAndVisitingTeachingTaskProvider, missionaryProgressSyncTaskProvider, individualThumbnailsSyncTaskProvider, householdManagerProvider, individualManagerProvider, organizationManagerProvider, callingManagerProvider, directoryStreamingServiceProvider, memberDetailsParserProvider, unitClassManagerProvider, unitClassRollManagerProvider, unitClassTypeManagerProvider, downloadTaskProvider, ldsToolsConfigProvider, webserviceUtilProvider, prefsProvider, gsonProvider);
  }

  /**
   * Resolves every provider at call time, in the listed order, and writes each value into the
   * given task. instance must not be null, because the setters of this class dereference it. If
   * any get() throws, injection stops there: fields set earlier keep their new values and later
   * fields keep whatever they held before.
   */
  @Override
  public void injectMembers(MemberDetailsAndCallingsSyncTask instance) {
    // Base-class fields go first, through the injector for SyncServiceTask, so the inherited sync
    // log and file utility are in place before the task's own fields are written.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // From here on each value comes from its own get() call and nothing is cached between
    // injections, so injecting a second task asks every provider again.
    injectApplication(instance, applicationProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectOrdinanceManager(instance, ordinanceManagerProvider.get());
    injectMarriageManager(instance, marriageManagerProvider.get());
    injectTempleRecommendManager(instance, templeRecommendManagerProvider.get());
    injectMissionaryProgressUnitManager(instance, missionaryProgressUnitManagerProvider.get());
    injectMissionaryTask(instance, missionaryTaskProvider.get());
    injectReportActionInterviewTask(instance, reportActionInterviewTaskProvider.get());
    injectReportUnitStatisticsTask(instance, reportUnitStatisticsTaskProvider.get());
    injectReportMembersMovedOutTask(instance, reportMembersMovedOutTaskProvider.get());
    injectReportNewMemberTask(instance, reportNewMemberTaskProvider.get());
    injectQuarterlyReportTask(instance, quarterlyReportTaskProvider.get());
    injectHomeAndVisitingTeachingTask(instance, homeAndVisitingTeachingTaskProvider.get());
    injectMissionaryProgressSyncTask(instance, missionaryProgressSyncTaskProvider.get());
    injectIndividualThumbnailsSyncTask(instance, individualThumbnailsSyncTaskProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectOrganizationManager(instance, organizationManagerProvider.get());
    injectCallingManager(instance, callingManagerProvider.get());
    injectDirectoryStreamingService(instance, directoryStreamingServiceProvider.get());
    injectMemberDetailsParser(instance, memberDetailsParserProvider.get());
    injectUnitClassManager(instance, unitClassManagerProvider.get());
    injectUnitClassRollManager(instance, unitClassRollManagerProvider.get());
    injectUnitClassTypeManager(instance, unitClassTypeManagerProvider.get());
    // Second FileUtil assignment. This class's own setter writes instance.fileUtil and calls
    // fileUtilProvider.get() again instead of reusing the value passed to the base-class setter
    // above.
    injectFileUtil(instance, fileUtilProvider.get());
    injectDownloadTask(instance, downloadTaskProvider.get());
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Like every static setter below, this writes the argument into the task's field with no check,
   * so a null argument is stored as null. Being public and static, these setters can be called
   * without an injector instance.
   */
  public static void injectApplication(MemberDetailsAndCallingsSyncTask instance,
      Application application) {
    instance.application = application;
  }

  public static void injectUnitManager(MemberDetailsAndCallingsSyncTask instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectLeaderReportManager(MemberDetailsAndCallingsSyncTask instance,
      LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  public static void injectOrdinanceManager(MemberDetailsAndCallingsSyncTask instance,
      OrdinanceManager ordinanceManager) {
    instance.ordinanceManager = ordinanceManager;
  }

  public static void injectMarriageManager(MemberDetailsAndCallingsSyncTask instance,
      MarriageManager marriageManager) {
    instance.marriageManager = marriageManager;
  }

  public static void injectTempleRecommendManager(MemberDetailsAndCallingsSyncTask instance,
      TempleRecommendManager templeRecommendManager) {
    instance.templeRecommendManager = templeRecommendManager;
  }

  public static void injectMissionaryProgressUnitManager(MemberDetailsAndCallingsSyncTask instance,
      MissionaryProgressUnitManager missionaryProgressUnitManager) {
    instance.missionaryProgressUnitManager = missionaryProgressUnitManager;
  }

  /**
   * Stores the sub-task object as given, without calling any of its methods, so any further setup
   * of it is left to the receiving task.
   */
  public static void injectMissionaryTask(MemberDetailsAndCallingsSyncTask instance,
      MissionaryTask missionaryTask) {
    instance.missionaryTask = missionaryTask;
  }

  public static void injectReportActionInterviewTask(MemberDetailsAndCallingsSyncTask instance,
      ReportActionInterviewTask reportActionInterviewTask) {
    instance.reportActionInterviewTask = reportActionInterviewTask;
  }

  public static void injectReportUnitStatisticsTask(MemberDetailsAndCallingsSyncTask instance,
      ReportUnitStatisticsTask reportUnitStatisticsTask) {
    instance.reportUnitStatisticsTask = reportUnitStatisticsTask;
  }

  public static void injectReportMembersMovedOutTask(MemberDetailsAndCallingsSyncTask instance,
      ReportMembersMovedOutTask reportMembersMovedOutTask) {
    instance.reportMembersMovedOutTask = reportMembersMovedOutTask;
  }

  public static void injectReportNewMemberTask(MemberDetailsAndCallingsSyncTask instance,
      ReportNewMemberTask reportNewMemberTask) {
    instance.reportNewMemberTask = reportNewMemberTask;
  }

  public static void injectQuarterlyReportTask(MemberDetailsAndCallingsSyncTask instance,
      QuarterlyReportTask quarterlyReportTask) {
    instance.quarterlyReportTask = quarterlyReportTask;
  }

  public static void injectHomeAndVisitingTeachingTask(MemberDetailsAndCallingsSyncTask instance,
      HomeAndVisitingTeachingTask homeAndVisitingTeachingTask) {
    instance.homeAndVisitingTeachingTask = homeAndVisitingTeachingTask;
  }

  public static void injectMissionaryProgressSyncTask(MemberDetailsAndCallingsSyncTask instance,
      MissionaryProgressSyncTask missionaryProgressSyncTask) {
    instance.missionaryProgressSyncTask = missionaryProgressSyncTask;
  }

  public static void injectIndividualThumbnailsSyncTask(MemberDetailsAndCallingsSyncTask instance,
      IndividualThumbnailsSyncTask individualThumbnailsSyncTask) {
    instance.individualThumbnailsSyncTask = individualThumbnailsSyncTask;
  }

  public static void injectHouseholdManager(MemberDetailsAndCallingsSyncTask instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectIndividualManager(MemberDetailsAndCallingsSyncTask instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectOrganizationManager(MemberDetailsAndCallingsSyncTask instance,
      OrganizationManager organizationManager) {
    instance.organizationManager = organizationManager;
  }

  public static void injectCallingManager(MemberDetailsAndCallingsSyncTask instance,
      CallingManager callingManager) {
    instance.callingManager = callingManager;
  }

  /**
   * Each setter replaces whatever the field already holds. Calling this after injectMembers
   * therefore swaps in a different streaming service for that one task only.
   */
  public static void injectDirectoryStreamingService(MemberDetailsAndCallingsSyncTask instance,
      LDSDirectoryStreamingService directoryStreamingService) {
    instance.directoryStreamingService = directoryStreamingService;
  }

  public static void injectMemberDetailsParser(MemberDetailsAndCallingsSyncTask instance,
      MemberDetailsParser memberDetailsParser) {
    instance.memberDetailsParser = memberDetailsParser;
  }

  public static void injectUnitClassManager(MemberDetailsAndCallingsSyncTask instance,
      UnitClassManager unitClassManager) {
    instance.unitClassManager = unitClassManager;
  }

  public static void injectUnitClassRollManager(MemberDetailsAndCallingsSyncTask instance,
      UnitClassRollManager unitClassRollManager) {
    instance.unitClassRollManager = unitClassRollManager;
  }

  public static void injectUnitClassTypeManager(MemberDetailsAndCallingsSyncTask instance,
      UnitClassTypeManager unitClassTypeManager) {
    instance.unitClassTypeManager = unitClassTypeManager;
  }

  /**
   * injectMembers calls this after the base-class file utility setter. If both write the same
   * field, the value set here is the one that remains.
   */
  public static void injectFileUtil(MemberDetailsAndCallingsSyncTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectDownloadTask(MemberDetailsAndCallingsSyncTask instance,
      DownloadTask downloadTask) {
    instance.downloadTask = downloadTask;
  }

  public static void injectLdsToolsConfig(MemberDetailsAndCallingsSyncTask instance,
      LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectWebserviceUtil(MemberDetailsAndCallingsSyncTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  public static void injectPrefs(MemberDetailsAndCallingsSyncTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Last setter called by injectMembers, so once it returns every listed field has been written.
   */
  public static void injectGson(MemberDetailsAndCallingsSyncTask instance, Gson gson) {
    instance.gson = gson;
  }
}
