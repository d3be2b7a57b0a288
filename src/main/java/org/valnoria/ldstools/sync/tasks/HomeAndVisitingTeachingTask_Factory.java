/*
 * Builds fully wired HomeAndVisitingTeachingTask objects for Dagger. The constructor or create()
 * stores one Provider per dependency, and each get() call constructs a fresh task and pushes a
 * value from every provider into it. The two inherited fields are injected first, through the
 * static setters of SyncServiceTask_MembersInjector, and then the task's own fields through
 * HomeAndVisitingTeachingTask_MembersInjector. Nothing is resolved when the factory is built, so
 * each provider is consulted once per field per get() call. Whether two tasks share a dependency
 * object depends only on how that provider is scoped.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;

import dagger.internal.Factory;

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

public final class HomeAndVisitingTeachingTask_Factory implements Factory<HomeAndVisitingTeachingTask> {
  /**
   * Providers are kept instead of their values so that every task built by get() draws its own
   * values; this one feeds the syncLog field that SyncServiceTask owns.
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

  /**
   * Supplies the object placed into the task's downloadTask field; one is requested for each task
   * built, so tasks may or may not share it depending on the provider.
   */
  private final Provider<DownloadTask> downloadTaskProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Gson> gsonProvider;

  public HomeAndVisitingTeachingTask_Factory(Provider<PerformanceLog> syncLogProvider,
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
    // Each provider is stored as given with no null check, so a null provider only fails later,
    // with a NullPointerException, when get() reaches it.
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

  @Override
  public HomeAndVisitingTeachingTask get() {
    // A new task is created on every call, so tasks from this factory never share instance state;
    // only the injected dependencies may be shared.
    HomeAndVisitingTeachingTask instance = new HomeAndVisitingTeachingTask();
    // SyncServiceTask fields are filled before the task's own fields, the same order injectMembers
    // uses in HomeAndVisitingTeachingTask_MembersInjector, so both paths leave a task in the same
    // state.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtAssignmentManager(
        instance, htvtAssignmentManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtCompanionshipManager(
        instance, htvtCompanionshipManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtDistrictManager(
        instance, htvtDistrictManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtTeacherManager(
        instance, htvtTeacherManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtHouseholdManager(
        instance, htvtHouseholdManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtPotentialTeacherManager(
        instance, htvtPotentialTeacherManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtUnassignedHouseholdManager(
        instance, htvtUnassignedHouseholdManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectLeaderReportManager(
        instance, leaderReportManagerProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectHtvtService(instance, htvtServiceProvider.get());
    // fileUtilProvider is asked a second time for the task's own fileUtil setter, which runs after
    // the SyncServiceTask one; if both setters write the same field, this later value is the one
    // kept, and the two values are the same object only if the provider returns one.
    HomeAndVisitingTeachingTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectDownloadTask(instance, downloadTaskProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectWebserviceUtil(
        instance, webserviceUtilProvider.get());
    HomeAndVisitingTeachingTask_MembersInjector.injectGson(instance, gsonProvider.get());
    // When the task is returned, all fifteen setters have run on it and no other method of the
    // task has been called.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; every call wraps the same fifteen providers
   * in a new factory, with nothing cached.
   */
  public static Factory<HomeAndVisitingTeachingTask> create(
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
    return new HomeAndVisitingTeachingTask_Factory(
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

  /**
   * Returns a bare task with no injection run, so none of the setters above have touched it; it
   * only becomes usable once its members are injected, for example by
   * HomeAndVisitingTeachingTask_MembersInjector.injectMembers.
   */
  public static HomeAndVisitingTeachingTask newHomeAndVisitingTeachingTask() {
    return new HomeAndVisitingTeachingTask();
  }
}
