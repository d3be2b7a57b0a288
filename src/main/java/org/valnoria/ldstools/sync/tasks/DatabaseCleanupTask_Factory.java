/*
 * Produces DatabaseCleanupTask instances. get calls the no-arg constructor, then sets the
 * inherited syncLog and fileUtil fields and the task's individualManager and organizationManager
 * fields. Each provider is resolved once per get call. The writes go through the static helpers of
 * SyncServiceTask_MembersInjector and DatabaseCleanupTask_MembersInjector.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseCleanupTask_Factory implements Factory<DatabaseCleanupTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  // Only providers are stored, so no manager is created until get runs.
  public DatabaseCleanupTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<IndividualManager> individualManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
  }

  @Override
  public DatabaseCleanupTask get() {
    // Between this line and the return, the task's dependency fields are still null; runTask would
    // fail if it ran in that window.
    DatabaseCleanupTask instance = newDatabaseCleanupTask();
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    DatabaseCleanupTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    DatabaseCleanupTask_MembersInjector.injectOrganizationManager(instance, organizationManagerProvider.get());
    return instance;
  }

  public static Factory<DatabaseCleanupTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<IndividualManager> individualManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    return new DatabaseCleanupTask_Factory(syncLogProvider, fileUtilProvider, individualManagerProvider, organizationManagerProvider);
  }

  // Static, so a task can be constructed without a factory instance, but all of its dependencies
  // are unset.
  public static DatabaseCleanupTask newDatabaseCleanupTask() {
    return new DatabaseCleanupTask();
  }
}
