/*
 * Fills the injectable fields of an already constructed HomeAndVisitingTeachingTask. An instance
 * built from fifteen providers runs injectMembers. That first calls the
 * SyncServiceTask_MembersInjector setters for syncLog and fileUtil and then this class's own
 * static setters for the task's fields. HomeAndVisitingTeachingTask_Factory.get() calls the same
 * static setters directly, so the two paths assign the same fields in the same order. Each setter
 * is a plain field write into the task, which therefore has to keep those fields visible to this
 * package.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvtpotentialteacher.HtvtPotentialTeacherManager;
import org.valnoria.ldstools.domain.htvtteacher.HtvtTeacherManager;
import org.valnoria.ldstools.domain.htvtunassignedhousehold.HtvtUnassignedHouseholdManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.htvt.LDSHtvtService;

/**
 * Implements Dagger's MembersInjector contract, which supplies dependencies to a task object that
 * already exists, unlike the factory, which also constructs it.
 */
public final class HomeAndVisitingTeachingTask_MembersInjector
    implements MembersInjector<HomeAndVisitingTeachingTask> {
  /**
   * The provider fields mirror those of HomeAndVisitingTeachingTask_Factory one for one; values
   * are taken from them only inside injectMembers, never in the constructor.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

  private final Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  private final Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  private final Provider<HtvtTeacherManager> htvtTeacherManagerProvider;

  private final Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

  private final Provider<HtvtPotentialTeacherManager> htvtPotentialTeacherManagerProvider;

  private final Provider<HtvtUnassignedHouseholdManager> htvtUnassignedHouseholdManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<LDSHtvtService> htvtServiceProvider;

  private final Provider<DownloadTask> downloadTaskProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Gson> gsonProvider;

  public HomeAndVisitingTeachingTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider,
      Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider,
      Provider<HtvtDistrictManager> htvtDistrictManagerProvider,
      Provider<HtvtTeacherManager> htvtTeacherManagerProvider,
      Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider,
      Provider<HtvtPotentialTeacherManager> htvtPotentialTeacherManagerProvider,
      Provider<HtvtUnassignedHouseholdManager> htvtUnassignedHouseholdManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<LDSHtvtService> htvtServiceProvider, Provider<DownloadTask> downloadTaskProvider,
      Provider<Prefs> prefsProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Gson> gsonProvider) {
    // No provider is checked or called here; a null provider surfaces as a NullPointerException
    // when injectMembers reaches it, after the fields before it have already been assigned.
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.htvtAssignmentManagerProvider = htvtAssignmentManagerProvider;
    this.htvtCompanionshipManagerProvider = htvtCompanionshipManagerProvider;
    this.htvtDistrictManagerProvider = htvtDistrictManagerProvider;
    this.htvtTeacherManagerProvider = htvtTeacherManagerProvider;
    this.htvtHouseholdManagerProvider = htvtHouseholdManagerProvider;
    this.htvtPotentialTeacherManagerProvider = htvtPotentialTeacherManagerProvider;
    this.htvtUnassignedHouseholdManagerProvider = htvtUnassignedHouseholdManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.htvtServiceProvider = htvtServiceProvider;
    this.downloadTaskProvider = downloadTaskProvider;
    this.prefsProvider = prefsProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns a new injector on every call with nothing cached; two injectors made from the same
   * providers inject the same objects only as far as those providers return the same objects.
   */
  public static MembersInjector<HomeAndVisitingTeachingTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider,
      Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider,
      Provider<HtvtDistrictManager> htvtDistrictManagerProvider,
      Provider<HtvtTeacherManager> htvtTeacherManagerProvider,
      Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider,
      Provider<HtvtPotentialTeacherManager> htvtPotentialTeacherManagerProvider,
      Provider<HtvtUnassignedHouseholdManager> htvtUnassignedHouseholdManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<LDSHtvtService> htvtServiceProvider, Provider<DownloadTask> downloadTaskProvider,
      Provider<Prefs> prefsProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Gson> gsonProvider) {
    return new HomeAndVisitingTeachingTask_MembersInjector(
        syncLogProvider,
        fileUtilProvider,
        htvtAssignmentManagerProvider,
        htvtCompanionshipManagerProvider,
        htvtDistrictManagerProvider,
        htvtTeacherManagerProvider,
        htvtHouseholdManagerProvider,
        htvtPotentialTeacherManagerProvider,
        htvtUnassignedHouseholdManagerProvider,
        leaderReportManagerProvider,
        htvtServiceProvider,
        downloadTaskProvider,
        prefsProvider,
        webserviceUtilProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(HomeAndVisitingTeachingTask instance) {
    // The two SyncServiceTask fields go through that class's own static setters and come first, so
    // the base part of the task is filled before the subclass part.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    injectHtvtAssignmentManager(instance, htvtAssignmentManagerProvider.get());
    injectHtvtCompanionshipManager(instance, htvtCompanionshipManagerProvider.get());
    injectHtvtDistrictManager(instance, htvtDistrictManagerProvider.get());
    injectHtvtTeacherManager(instance, htvtTeacherManagerProvider.get());
    injectHtvtHouseholdManager(instance, htvtHouseholdManagerProvider.get());
    injectHtvtPotentialTeacherManager(instance, htvtPotentialTeacherManagerProvider.get());
    injectHtvtUnassignedHouseholdManager(instance, htvtUnassignedHouseholdManagerProvider.get());
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectHtvtService(instance, htvtServiceProvider.get());
    // The second use of fileUtilProvider, for the task's own setter; it runs after
    // SyncServiceTask_MembersInjector.injectFileUtil, so if both write the same field this value
    // wins.
    injectFileUtil(instance, fileUtilProvider.get());
    // The DownloadTask comes from its own provider each time, so every injected task receives
    // whatever that provider yields, possibly a new object per call.
    injectDownloadTask(instance, downloadTaskProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field with no null check: passing null clears the manager, and the reference is
   * stored as given, so the task and the caller hold the same object.
   */
  public static void injectHtvtAssignmentManager(
      HomeAndVisitingTeachingTask instance, HtvtAssignmentManager htvtAssignmentManager) {
    instance.htvtAssignmentManager = htvtAssignmentManager;
  }

  public static void injectHtvtCompanionshipManager(
      HomeAndVisitingTeachingTask instance, HtvtCompanionshipManager htvtCompanionshipManager) {
    instance.htvtCompanionshipManager = htvtCompanionshipManager;
  }

  public static void injectHtvtDistrictManager(
      HomeAndVisitingTeachingTask instance, HtvtDistrictManager htvtDistrictManager) {
    instance.htvtDistrictManager = htvtDistrictManager;
  }

  public static void injectHtvtTeacherManager(
      HomeAndVisitingTeachingTask instance, HtvtTeacherManager htvtTeacherManager) {
    instance.htvtTeacherManager = htvtTeacherManager;
  }

  public static void injectHtvtHouseholdManager(
      HomeAndVisitingTeachingTask instance, HtvtHouseholdManager htvtHouseholdManager) {
    instance.htvtHouseholdManager = htvtHouseholdManager;
  }

  public static void injectHtvtPotentialTeacherManager(
      HomeAndVisitingTeachingTask instance,
      HtvtPotentialTeacherManager htvtPotentialTeacherManager) {
    instance.htvtPotentialTeacherManager = htvtPotentialTeacherManager;
  }

  public static void injectHtvtUnassignedHouseholdManager(
      HomeAndVisitingTeachingTask instance,
      HtvtUnassignedHouseholdManager htvtUnassignedHouseholdManager) {
    instance.htvtUnassignedHouseholdManager = htvtUnassignedHouseholdManager;
  }

  public static void injectLeaderReportManager(
      HomeAndVisitingTeachingTask instance, LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  /**
   * Overwrites any service the task already holds; injectMembers and the factory both use this
   * same setter, so the two paths cannot diverge.
   */
  public static void injectHtvtService(
      HomeAndVisitingTeachingTask instance, LDSHtvtService htvtService) {
    instance.htvtService = htvtService;
  }

  /**
   * Both injection paths call this after SyncServiceTask_MembersInjector.injectFileUtil, so if the
   * two setters write the same field, the value passed here is the one that remains.
   */
  public static void injectFileUtil(HomeAndVisitingTeachingTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectDownloadTask(HomeAndVisitingTeachingTask instance, DownloadTask downloadTask) {
    instance.downloadTask = downloadTask;
  }

  /**
   * Like the other setters, a direct reference write with no validation; later calls replace the
   * earlier value.
   */
  public static void injectPrefs(HomeAndVisitingTeachingTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectWebserviceUtil(
      HomeAndVisitingTeachingTask instance, WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  /**
   * The Gson object is stored by reference, so configuration applied to it elsewhere is also seen
   * by the task.
   */
  public static void injectGson(HomeAndVisitingTeachingTask instance, Gson gson) {
    instance.gson = gson;
  }
}
