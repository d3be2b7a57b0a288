/*
 * Fills the injectable fields of a MissionaryTask that already exists. injectMembers takes one
 * value from each of five providers. Two values go into the base SyncServiceTask fields through
 * its own injector. Three are assigned straight into MissionaryTask fields, so those fields have
 * to stay reachable from this package. The static inject methods set a single field without
 * needing an injector instance, and MissionaryTask_Factory uses them to fill a task it has just
 * constructed.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;

public final class MissionaryTask_MembersInjector implements MembersInjector<MissionaryTask> {
  /**
   * The providers are kept and queried again on every injectMembers call, so injecting twice
   * fetches fresh values and overwrites earlier ones.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  public MissionaryTask_MembersInjector(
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

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MissionaryTask> create(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new MissionaryTask_MembersInjector(syncLogProvider, fileUtilProvider, missionaryManagerProvider, directoryServiceProvider, webserviceUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryTask instance) {
    // Inherited fields come first, then the subclass fields, giving the same final state as
    // MissionaryTask_Factory.get().
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // Direct field writes depend on package-level access to these MissionaryTask fields; making
    // them private would break this code and the static setters below.
    instance.missionaryManager = missionaryManagerProvider.get();
    instance.directoryService = directoryServiceProvider.get();
    instance.webserviceUtil = webserviceUtilProvider.get();
  }

  /**
   * Overwrites the field with whatever is passed, including null, with no check.
   */
  public static void injectMissionaryManager(MissionaryTask instance,
      MissionaryManager missionaryManager) {
    instance.missionaryManager = missionaryManager;
  }

  public static void injectDirectoryService(MissionaryTask instance,
      LDSDirectoryService directoryService) {
    instance.directoryService = directoryService;
  }

  public static void injectWebserviceUtil(MissionaryTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }
}
