/*
 * Builds MoveInWorker objects by pairing the run-time context and WorkerParameters with a
 * MoveInRecordRepository and ToolsConfig taken from providers. The assisted factory calls get once
 * per worker. create builds this factory from the two providers, and newInstance is the one place
 * the worker constructor is called.
 */
package org.valnoria.ldstools.work.record.move;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository;

public final class MoveInWorker_Factory {
  /**
   * This provider is read on each get call rather than when the factory is built. Whether workers
   * share a repository therefore depends on how that binding is scoped.
   */
  private final Provider<MoveInRecordRepository> moveInRecordRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public MoveInWorker_Factory(Provider<MoveInRecordRepository> moveInRecordRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.moveInRecordRepositoryProvider = moveInRecordRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public MoveInWorker get(Context appContext, WorkerParameters workerParams) {
    // Both dependencies are resolved here, just before construction, in argument order: repository
    // first, then config.
    return newInstance(appContext, workerParams, moveInRecordRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static MoveInWorker_Factory create(
      Provider<MoveInRecordRepository> moveInRecordRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new MoveInWorker_Factory(moveInRecordRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a worker without providers. get also
   * goes through this method.
   */
  public static MoveInWorker newInstance(Context appContext, WorkerParameters workerParams,
      MoveInRecordRepository moveInRecordRepository, ToolsConfig toolsConfig) {
    return new MoveInWorker(appContext, workerParams, moveInRecordRepository, toolsConfig);
  }
}
