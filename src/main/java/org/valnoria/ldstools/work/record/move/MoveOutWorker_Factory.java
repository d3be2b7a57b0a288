/*
 * Builds MoveOutWorker objects by combining the run-time context and WorkerParameters with a
 * MoveOutRecordRepository and ToolsConfig drawn from providers. The assisted factory calls get for
 * each worker. create builds this factory from the two providers, and newInstance holds the only
 * call to the worker constructor.
 */
package org.valnoria.ldstools.work.record.move;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository;

public final class MoveOutWorker_Factory {
  /**
   * Queried on every get rather than stored as an instance. Whether workers share a repository is
   * decided by that binding's scope.
   */
  private final Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public MoveOutWorker_Factory(Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.moveOutRecordRepositoryProvider = moveOutRecordRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public MoveOutWorker get(Context appContext, WorkerParameters workerParams) {
    // The providers are read at this point, once per worker, in argument order: repository, then
    // config.
    return newInstance(appContext, workerParams, moveOutRecordRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static MoveOutWorker_Factory create(
      Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new MoveOutWorker_Factory(moveOutRecordRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Builds a worker directly from ready dependencies without providers. get delegates here as
   * well.
   */
  public static MoveOutWorker newInstance(Context appContext, WorkerParameters workerParams,
      MoveOutRecordRepository moveOutRecordRepository, ToolsConfig toolsConfig) {
    return new MoveOutWorker(appContext, workerParams, moveOutRecordRepository, toolsConfig);
  }
}
