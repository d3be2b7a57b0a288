/*
 * Creates MissionaryProgressSyncTask objects for Dagger: get() resolves thirteen constructor
 * dependencies from their providers, passes the lesson sync task provider through unresolved, and
 * then sets syncLog and fileUtil on the new task via SyncServiceTask_MembersInjector. The sixteen
 * providers are stored at construction and only read inside get(), so building the factory creates
 * no dependency. create() is a static wrapper around the constructor, and
 * newMissionaryProgressSyncTask builds a task from ready objects without the member-injection
 * step.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;

public final class MissionaryProgressSyncTask_Factory implements Factory<MissionaryProgressSyncTask> {
  private final Provider<MissionaryService> missionaryServiceProvider;

  /**
   * The unit, contact, visit, fellowshipper, phone, email, missionary and sacrament attendance
   * manager providers each feed exactly one constructor argument and are read once per get().
   */
  private final Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider;

  private final Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  /**
   * Read once per get(), so the built task holds the one DownloadTask this provider returned at
   * build time rather than a way to get more.
   */
  private final Provider<DownloadTask> downloadTaskProvider;

  /**
   * MissionaryProgressLessonSyncTask_Factory also takes a WebserviceUtil provider; each factory
   * reads its own, so whether both tasks share one helper depends on how that provider is scoped.
   */
  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<MissionaryProgressVisitManager> visitManagerProvider;

  private final Provider<MissionaryProgressFellowshipperManager> fellowshipperManagerProvider;

  private final Provider<MissionaryProgressPhoneManager> phoneManagerProvider;

  private final Provider<MissionaryProgressEmailManager> emailManagerProvider;

  private final Provider<MissionaryProgressMissionaryManager>
      missionaryProgressMissionaryManagerProvider;

  private final Provider<MissionaryProgressSacramentAttendanceManager>
      missionaryProgressSacramentAttendanceManagerProvider;

  /**
   * Unlike the other dependencies, this provider is handed to the task itself rather than read
   * here, so the sync task decides when, and how many times, to obtain a
   * MissionaryProgressLessonSyncTask.
   */
  private final Provider<MissionaryProgressLessonSyncTask>
      missionaryProgressLessonSyncTaskProvider;

  /**
   * Read once per get(); the task receives the Gson object as its final constructor argument,
   * right after the lesson task provider.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * syncLog and fileUtil are not constructor arguments; get() applies them to the finished task
   * the same way MissionaryProgressSyncTask_MembersInjector does.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * Only stores the providers; none is read here, so a provider that fails or is not ready yet is
   * not touched until the first get().
   */
  public MissionaryProgressSyncTask_Factory(
      Provider<MissionaryService> missionaryServiceProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<DownloadTask> downloadTaskProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryProgressVisitManager> visitManagerProvider,
      Provider<MissionaryProgressFellowshipperManager> fellowshipperManagerProvider,
      Provider<MissionaryProgressPhoneManager> phoneManagerProvider,
      Provider<MissionaryProgressEmailManager> emailManagerProvider,
      Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider,
      Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider,
      Provider<MissionaryProgressLessonSyncTask> missionaryProgressLessonSyncTaskProvider,
      Provider<Gson> gsonProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.missionaryServiceProvider = missionaryServiceProvider;
    this.missionaryProgressUnitManagerProvider = missionaryProgressUnitManagerProvider;
    this.missionaryProgressContactManagerProvider = missionaryProgressContactManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.downloadTaskProvider = downloadTaskProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.visitManagerProvider = visitManagerProvider;
    this.fellowshipperManagerProvider = fellowshipperManagerProvider;
    this.phoneManagerProvider = phoneManagerProvider;
    this.emailManagerProvider = emailManagerProvider;
    this.missionaryProgressMissionaryManagerProvider = missionaryProgressMissionaryManagerProvider;
    this.missionaryProgressSacramentAttendanceManagerProvider = missionaryProgressSacramentAttendanceManagerProvider;
    this.missionaryProgressLessonSyncTaskProvider = missionaryProgressLessonSyncTaskProvider;
    this.gsonProvider = gsonProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MissionaryProgressSyncTask get() {
    // Arguments follow the constructor's parameter order, which matches the field order except
    // that the lesson task provider is passed itself instead of its get() result; a provider that
    // throws here aborts get() before any member is injected.
    MissionaryProgressSyncTask instance =
        new MissionaryProgressSyncTask(
            missionaryServiceProvider.get(),
            missionaryProgressUnitManagerProvider.get(),
            missionaryProgressContactManagerProvider.get(),
            leaderReportManagerProvider.get(),
            downloadTaskProvider.get(),
            webserviceUtilProvider.get(),
            visitManagerProvider.get(),
            fellowshipperManagerProvider.get(),
            phoneManagerProvider.get(),
            emailManagerProvider.get(),
            missionaryProgressMissionaryManagerProvider.get(),
            missionaryProgressSacramentAttendanceManagerProvider.get(),
            missionaryProgressLessonSyncTaskProvider,
            gsonProvider.get());
    // Injection runs only after the constructor returns, so the constructor cannot use syncLog or
    // fileUtil; syncLog is set before fileUtil.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  /**
   * Static entry point that returns a factory over the same sixteen providers, taken in the same
   * order as the constructor takes them.
   */
  public static Factory<MissionaryProgressSyncTask> create(
      Provider<MissionaryService> missionaryServiceProvider,
      Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<DownloadTask> downloadTaskProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryProgressVisitManager> visitManagerProvider,
      Provider<MissionaryProgressFellowshipperManager> fellowshipperManagerProvider,
      Provider<MissionaryProgressPhoneManager> phoneManagerProvider,
      Provider<MissionaryProgressEmailManager> emailManagerProvider,
      Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider,
      Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider,
      Provider<MissionaryProgressLessonSyncTask> missionaryProgressLessonSyncTaskProvider,
      Provider<Gson> gsonProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MissionaryProgressSyncTask_Factory(
        missionaryServiceProvider,
        missionaryProgressUnitManagerProvider,
        missionaryProgressContactManagerProvider,
        leaderReportManagerProvider,
        downloadTaskProvider,
        webserviceUtilProvider,
        visitManagerProvider,
        fellowshipperManagerProvider,
        phoneManagerProvider,
        emailManagerProvider,
        missionaryProgressMissionaryManagerProvider,
        missionaryProgressSacramentAttendanceManagerProvider,
        missionaryProgressLessonSyncTaskProvider,
        gsonProvider,
        syncLogProvider,
        fileUtilProvider);
  }

  /**
   * Builds a task straight from already resolved objects; no syncLog or fileUtil is set, and the
   * lesson sync task is still passed as a Provider so the task can obtain lesson tasks later.
   */
  public static MissionaryProgressSyncTask newMissionaryProgressSyncTask(
      MissionaryService missionaryService,
      MissionaryProgressUnitManager missionaryProgressUnitManager,
      MissionaryProgressContactManager missionaryProgressContactManager,
      LeaderReportManager leaderReportManager,
      DownloadTask downloadTask,
      WebserviceUtil webserviceUtil,
      MissionaryProgressVisitManager visitManager,
      MissionaryProgressFellowshipperManager fellowshipperManager,
      MissionaryProgressPhoneManager phoneManager,
      MissionaryProgressEmailManager emailManager,
      MissionaryProgressMissionaryManager missionaryProgressMissionaryManager,
      MissionaryProgressSacramentAttendanceManager missionaryProgressSacramentAttendanceManager,
      Provider<MissionaryProgressLessonSyncTask> missionaryProgressLessonSyncTaskProvider,
      Gson gson) {
    return new MissionaryProgressSyncTask(
        missionaryService,
        missionaryProgressUnitManager,
        missionaryProgressContactManager,
        leaderReportManager,
        downloadTask,
        webserviceUtil,
        visitManager,
        fellowshipperManager,
        phoneManager,
        emailManager,
        missionaryProgressMissionaryManager,
        missionaryProgressSacramentAttendanceManager,
        missionaryProgressLessonSyncTaskProvider,
        gson);
  }
}
