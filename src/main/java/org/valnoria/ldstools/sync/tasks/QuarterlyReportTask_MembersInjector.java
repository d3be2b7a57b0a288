/*
 * Fills the two fields that QuarterlyReportTask inherits from SyncServiceTask, the sync log and
 * the file utility, on an instance that already exists. It resolves each provider and delegates to
 * SyncServiceTask_MembersInjector. These are the same two steps that
 * QuarterlyReportTask_Factory.get() runs after construction.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class QuarterlyReportTask_MembersInjector
    implements MembersInjector<QuarterlyReportTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public QuarterlyReportTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<QuarterlyReportTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new QuarterlyReportTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  /**
   * Both providers are resolved again on each call, so two injected instances may share objects or
   * get separate ones, depending on provider scope.
   */
  @Override
  public void injectMembers(QuarterlyReportTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
  }
}
