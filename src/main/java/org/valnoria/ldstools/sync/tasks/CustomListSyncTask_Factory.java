/*
 * Produces CustomListSyncTask instances. get calls the no-arg constructor, then fills the
 * inherited syncLog and fileUtil fields and the task's customListServices and customListManager
 * fields. Each provider is resolved once per call. Field writes go through the static helpers of
 * SyncServiceTask_MembersInjector and CustomListSyncTask_MembersInjector, so this factory and the
 * injector set fields identically.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListSyncTask_Factory implements Factory<CustomListSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCustomListSync> customListServicesProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  public CustomListSyncTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCustomListSync> customListServicesProvider,
      Provider<CustomListManager> customListManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.customListServicesProvider = customListServicesProvider;
    this.customListManagerProvider = customListManagerProvider;
  }

  @Override
  public CustomListSyncTask get() {
    // All four dependency fields are null between construction and the injector calls below; the
    // task is usable only after get returns.
    CustomListSyncTask instance = newCustomListSyncTask();
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    CustomListSyncTask_MembersInjector.injectCustomListServices(instance, customListServicesProvider.get());
    CustomListSyncTask_MembersInjector.injectCustomListManager(instance, customListManagerProvider.get());
    return instance;
  }

  public static Factory<CustomListSyncTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCustomListSync> customListServicesProvider,
      Provider<CustomListManager> customListManagerProvider) {
    return new CustomListSyncTask_Factory(syncLogProvider, fileUtilProvider, customListServicesProvider, customListManagerProvider);
  }

  // Static constructor access; the returned task has no dependencies set and would fail in runTask
  // if run as is.
  public static CustomListSyncTask newCustomListSyncTask() {
    return new CustomListSyncTask();
  }
}
