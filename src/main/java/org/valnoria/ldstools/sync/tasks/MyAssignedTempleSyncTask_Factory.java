/*
 * Creates MyAssignedTempleSyncTask instances for Dagger. The maps service, web service util and
 * Prefs are passed to the constructor. The sync log and file util inherited from SyncServiceTask
 * are then set through SyncServiceTask_MembersInjector. userUnitId is not set anywhere here, so
 * callers still have to call init on the returned task before it runs.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.LDSMapsService;

public final class MyAssignedTempleSyncTask_Factory implements Factory<MyAssignedTempleSyncTask> {
  /**
   * Five providers: the first three feed the constructor and the last two feed the inherited
   * fields; each is queried once per get() call.
   */
  private final Provider<LDSMapsService> mapsServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MyAssignedTempleSyncTask_Factory(
      Provider<LDSMapsService> mapsServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.mapsServiceProvider = mapsServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MyAssignedTempleSyncTask get() {
    // Providers are called in argument order, and each call fetches a value for this one instance.
    MyAssignedTempleSyncTask instance = new MyAssignedTempleSyncTask(mapsServiceProvider.get(), webserviceUtilProvider.get(), prefsProvider.get());
    // The base-class fields are set only after construction because SyncServiceTask receives them
    // through field injection, not through its constructor.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<MyAssignedTempleSyncTask> create(
      Provider<LDSMapsService> mapsServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MyAssignedTempleSyncTask_Factory(mapsServiceProvider, webserviceUtilProvider, prefsProvider, syncLogProvider, fileUtilProvider);
  }

  /**
   * Builds a task without the inherited sync log and file util, and without calling init.
   */
  public static MyAssignedTempleSyncTask newMyAssignedTempleSyncTask(LDSMapsService mapsService,
      WebserviceUtil webserviceUtil, Prefs prefs) {
    return new MyAssignedTempleSyncTask(mapsService, webserviceUtil, prefs);
  }
}
