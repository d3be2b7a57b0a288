/*
 * Builds ImageCleanupCacheTask objects for Dagger. It holds five providers, and on each get() it
 * constructs a new task, fills the inherited SyncServiceTask fields, then the task's own
 * photoUtil, fileUtil, individualManager and householdManager. No database name is injected, so
 * the task still needs createTask before it runs.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.PhotoUtil;

public final class ImageCleanupCacheTask_Factory implements Factory<ImageCleanupCacheTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  public ImageCleanupCacheTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
  }

  @Override
  public ImageCleanupCacheTask get() {
    ImageCleanupCacheTask instance = new ImageCleanupCacheTask();
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ImageCleanupCacheTask_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // fileUtilProvider is read a second time, for the fileUtil field that ImageCleanupCacheTask
    // declares itself, which is separate from anything
    // SyncServiceTask_MembersInjector.injectFileUtil sets. The two get the same object only if the
    // provider returns one.
    ImageCleanupCacheTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ImageCleanupCacheTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    ImageCleanupCacheTask_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; each call returns a new factory.
   */
  public static Factory<ImageCleanupCacheTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider) {
    return new ImageCleanupCacheTask_Factory(
        syncLogProvider,
        fileUtilProvider,
        photoUtilProvider,
        individualManagerProvider,
        householdManagerProvider);
  }

  public static ImageCleanupCacheTask newImageCleanupCacheTask() {
    return new ImageCleanupCacheTask();
  }
}
