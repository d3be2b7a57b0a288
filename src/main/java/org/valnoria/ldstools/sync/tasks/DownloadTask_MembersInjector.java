/*
 * Injects the two inherited fields of a DownloadTask, the performance log and the file utility, by
 * delegating to SyncServiceTask_MembersInjector. The Gson dependency is absent here because it
 * arrives through the constructor, as DownloadTask_Factory shows. The providers are stored at
 * construction and queried on each injectMembers call.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

@SuppressWarnings("WeakerAccess")
public final class DownloadTask_MembersInjector implements MembersInjector<DownloadTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public DownloadTask_MembersInjector(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<DownloadTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new DownloadTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(DownloadTask instance) {

    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());

    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
