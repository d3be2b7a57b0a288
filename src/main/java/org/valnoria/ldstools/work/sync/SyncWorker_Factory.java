/*
 * Builds SyncWorker instances by combining the two values WorkManager supplies at run time, a
 * Context and WorkerParameters, with three dependencies drawn from providers. create wraps the
 * providers in a factory. get pulls one value from each provider and passes everything to
 * newInstance, which calls the constructor directly.
 */
package org.valnoria.ldstools.work.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.sync.SyncRepository;
import org.valnoria.ldstools.model.sync.ToolsSync;
import org.valnoria.ldstools.notification.ToolsNotificationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncWorker_Factory {
  // Held as providers and not as values, so nothing is fetched until get runs.
  private final Provider<ToolsSync> toolsSyncProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<ToolsNotificationManager> toolsNotificationManagerProvider;

  public SyncWorker_Factory(Provider<ToolsSync> toolsSyncProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ToolsNotificationManager> toolsNotificationManagerProvider) {
    this.toolsSyncProvider = toolsSyncProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.toolsNotificationManagerProvider = toolsNotificationManagerProvider;
  }

  // Calls each provider once per worker, so each worker receives whatever that provider returns at
  // that moment.
  public SyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, toolsSyncProvider.get(), syncRepositoryProvider.get(), toolsNotificationManagerProvider.get());
  }

  public static SyncWorker_Factory create(Provider<ToolsSync> toolsSyncProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ToolsNotificationManager> toolsNotificationManagerProvider) {
    return new SyncWorker_Factory(toolsSyncProvider, syncRepositoryProvider, toolsNotificationManagerProvider);
  }

  // The argument order must match the SyncWorker constructor.
  public static SyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      ToolsSync toolsSync, SyncRepository syncRepository,
      ToolsNotificationManager toolsNotificationManager) {
    return new SyncWorker(appContext, workerParams, toolsSync, syncRepository, toolsNotificationManager);
  }
}
