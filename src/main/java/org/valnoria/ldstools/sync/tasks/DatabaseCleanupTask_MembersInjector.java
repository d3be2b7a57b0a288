/*
 * Fills the injected fields of an already constructed DatabaseCleanupTask from four providers.
 * create and the constructor only store the providers; nothing is fetched until injectMembers
 * runs. The performance log and file utility go into inherited fields through
 * SyncServiceTask_MembersInjector's static helpers, and the individual and organization managers
 * go in through this class's own static helpers. Each injectMembers call asks every provider
 * again, so whether two tasks share a manager depends on how those providers are scoped.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

@SuppressWarnings("WeakerAccess")
public final class DatabaseCleanupTask_MembersInjector implements MembersInjector<DatabaseCleanupTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  public DatabaseCleanupTask_MembersInjector(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
  }

  public static MembersInjector<DatabaseCleanupTask> create(
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    return new DatabaseCleanupTask_MembersInjector(
        syncLogProvider, fileUtilProvider, individualManagerProvider, organizationManagerProvider);
  }

  @Override
  public void injectMembers(DatabaseCleanupTask instance) {

    // The inherited fields are filled through the same helper the parent task type uses, so those
    // assignments stay in one place for every task subclass.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());

    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());

    injectIndividualManager(instance, individualManagerProvider.get());

    injectOrganizationManager(instance, organizationManagerProvider.get());
  }

  public static void injectIndividualManager(
      DatabaseCleanupTask instance, IndividualManager individualManager) {
    // The field is written directly, so it must stay visible to this package; being static lets
    // other injectors or factories reuse the assignment.
    instance.individualManager = individualManager;
  }

  public static void injectOrganizationManager(
      DatabaseCleanupTask instance, OrganizationManager organizationManager) {
    // Same direct field write as injectIndividualManager, for the organization manager.
    instance.organizationManager = organizationManager;
  }
}
