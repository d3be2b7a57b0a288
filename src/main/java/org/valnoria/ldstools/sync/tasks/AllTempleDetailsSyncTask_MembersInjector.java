/*
 * Fills only the base-class fields, the performance log and file utility, on an existing
 * AllTempleDetailsSyncTask. The task's own sync dependency is a final constructor argument and is
 * not touched here.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class AllTempleDetailsSyncTask_MembersInjector implements MembersInjector<AllTempleDetailsSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public AllTempleDetailsSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<AllTempleDetailsSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new AllTempleDetailsSyncTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(AllTempleDetailsSyncTask instance) {
    // Each call fetches values from both providers and delegates to the base-class injector,
    // setting the log before the file utility.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
