/*
 * Builds DownloadTask instances: get constructs the task with a Gson taken from its provider and
 * then fills the inherited sync log and file utility fields through
 * SyncServiceTask_MembersInjector before returning it. Every get call creates a new task and asks
 * all three providers again.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadTask_Factory implements Factory<DownloadTask> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public DownloadTask_Factory(Provider<Gson> gsonProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.gsonProvider = gsonProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public DownloadTask get() {
    // Constructor injection has to come first, because the field helpers need an existing instance
    // to write into.
    DownloadTask instance = newDownloadTask(gsonProvider.get());
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static Factory<DownloadTask> create(Provider<Gson> gsonProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new DownloadTask_Factory(gsonProvider, syncLogProvider, fileUtilProvider);
  }

  // Static, so code that already holds a Gson can build a task without creating a factory.
  public static DownloadTask newDownloadTask(Gson gson) {
    return new DownloadTask(gson);
  }
}
