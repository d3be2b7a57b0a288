/*
 * Builds ready-to-use MissionaryTask objects for Dagger: the task is created with its no-argument
 * constructor, and then every dependency is written into its fields. The two fields inherited from
 * SyncServiceTask (sync log and file util) are set first through SyncServiceTask_MembersInjector.
 * The three MissionaryTask fields follow through the static setters of
 * MissionaryTask_MembersInjector. Each get() call asks all five providers for a value, so whether
 * two tasks share a dependency depends on how those providers are scoped.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;

public final class MissionaryTask_Factory implements Factory<MissionaryTask> {
  /**
   * Each provider is held for the factory's lifetime and queried once per get() call.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  public MissionaryTask_Factory(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
    this.directoryServiceProvider = directoryServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  @Override
  public MissionaryTask get() {
    // MissionaryTask takes nothing through its constructor, so every dependency must be supplied
    // below before the instance is returned.
    MissionaryTask instance = new MissionaryTask();
    // Base-class fields are filled before the subclass fields, the same order that
    // MissionaryTask_MembersInjector.injectMembers uses.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    MissionaryTask_MembersInjector.injectMissionaryManager(instance, missionaryManagerProvider.get());
    MissionaryTask_MembersInjector.injectDirectoryService(instance, directoryServiceProvider.get());
    MissionaryTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<MissionaryTask> create(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new MissionaryTask_Factory(syncLogProvider, fileUtilProvider, missionaryManagerProvider, directoryServiceProvider, webserviceUtilProvider);
  }

  /**
   * Returns a bare task with none of the five fields injected; a members injector has to fill them
   * before the task can use any dependency.
   */
  public static MissionaryTask newMissionaryTask() {
    return new MissionaryTask();
  }
}
