/*
 * Builds MissionaryProgressLessonSyncTask objects for Dagger in two steps: get() passes the
 * missionary service, webservice helper and lesson principle manager to the constructor, then sets
 * syncLog and fileUtil on the new task through SyncServiceTask_MembersInjector. All five
 * dependencies are held as providers and read anew on every get(), never at construction. create()
 * only wraps the providers, while newMissionaryProgressLessonSyncTask builds from ready objects
 * and skips the second step.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;

public final class MissionaryProgressLessonSyncTask_Factory implements Factory<MissionaryProgressLessonSyncTask> {
  private final Provider<MissionaryService> missionaryServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<MissionaryProgressLessonPrincipleManager>
      lessonPrincipleManagerProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MissionaryProgressLessonSyncTask_Factory(
      Provider<MissionaryService> missionaryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryProgressLessonPrincipleManager> lessonPrincipleManagerProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.missionaryServiceProvider = missionaryServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.lessonPrincipleManagerProvider = lessonPrincipleManagerProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MissionaryProgressLessonSyncTask get() {
    // Each provider is asked once per get(), so two calls to get() yield two separate tasks, each
    // holding whatever objects its providers handed back at that moment.
    MissionaryProgressLessonSyncTask instance =
        new MissionaryProgressLessonSyncTask(
            missionaryServiceProvider.get(),
            webserviceUtilProvider.get(),
            lessonPrincipleManagerProvider.get());
    // Member injection follows construction, so neither the constructor nor any code it calls can
    // rely on syncLog or fileUtil yet.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static Factory<MissionaryProgressLessonSyncTask> create(
      Provider<MissionaryService> missionaryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryProgressLessonPrincipleManager> lessonPrincipleManagerProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MissionaryProgressLessonSyncTask_Factory(
        missionaryServiceProvider,
        webserviceUtilProvider,
        lessonPrincipleManagerProvider,
        syncLogProvider,
        fileUtilProvider);
  }

  /**
   * Unlike get(), this sets no syncLog or fileUtil on the task; a caller using it must supply
   * those itself, for example through the task's MembersInjector.
   */
  public static MissionaryProgressLessonSyncTask newMissionaryProgressLessonSyncTask(
      MissionaryService missionaryService,
      WebserviceUtil webserviceUtil,
      MissionaryProgressLessonPrincipleManager lessonPrincipleManager) {
    return new MissionaryProgressLessonSyncTask(
        missionaryService,
        webserviceUtil,
        lessonPrincipleManager);
  }
}
