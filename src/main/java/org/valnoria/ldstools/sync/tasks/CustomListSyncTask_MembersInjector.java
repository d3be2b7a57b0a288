/*
 * Sets the dependency fields of an existing CustomListSyncTask. The constructor or create stores
 * four providers, and injectMembers resolves each one once. The inherited syncLog and fileUtil are
 * written first through SyncServiceTask_MembersInjector, then customListServices and
 * customListManager through this class's static helpers. CustomListSyncTask_Factory.get calls
 * those same helpers in the same order after construction.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListSyncTask_MembersInjector implements MembersInjector<CustomListSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCustomListSync> customListServicesProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  public CustomListSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCustomListSync> customListServicesProvider,
      Provider<CustomListManager> customListManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.customListServicesProvider = customListServicesProvider;
    this.customListManagerProvider = customListManagerProvider;
  }

  public static MembersInjector<CustomListSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LDSCustomListSync> customListServicesProvider,
      Provider<CustomListManager> customListManagerProvider) {
    return new CustomListSyncTask_MembersInjector(syncLogProvider, fileUtilProvider, customListServicesProvider, customListManagerProvider);
  }

  @Override
  public void injectMembers(CustomListSyncTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // runTask uses customListServices for both syncs and customListManager for the orphan cleanup,
    // so both must be set before the task runs.
    injectCustomListServices(instance, customListServicesProvider.get());
    injectCustomListManager(instance, customListManagerProvider.get());
  }

  public static void injectCustomListServices(CustomListSyncTask instance,
      LDSCustomListSync customListServices) {
    // Direct write to the package-visible field; no null check is made here.
    instance.customListServices = customListServices;
  }

  public static void injectCustomListManager(CustomListSyncTask instance,
      CustomListManager customListManager) {
    // Same direct write for the manager that performs the orphan deletion.
    instance.customListManager = customListManager;
  }
}
