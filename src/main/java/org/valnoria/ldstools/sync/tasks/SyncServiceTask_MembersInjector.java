/*
 * Injects the performance log and file utility into any SyncServiceTask, each from its own
 * provider. Its static setters are also called by subclass injectors to fill these two base-class
 * fields.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class SyncServiceTask_MembersInjector implements MembersInjector<SyncServiceTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public SyncServiceTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<SyncServiceTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new SyncServiceTask_MembersInjector(syncLogProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(SyncServiceTask instance) {
    // Both fields must be set before run, because run logs timing through syncLog and failure
    // handling writes through fileUtil.
    injectSyncLog(instance, syncLogProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectSyncLog(SyncServiceTask instance, PerformanceLog syncLog) {
    instance.syncLog = syncLog;
  }

  public static void injectFileUtil(SyncServiceTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
