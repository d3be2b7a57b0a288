/*
 * Builds MinisteringInterviewUpdateWorker instances from the runtime Context and WorkerParameters
 * together with a ministering repository and tools config, both taken from providers. The
 * providers are held and resolved only inside get, so each worker creation asks them again.
 * newInstance holds the actual constructor call, and callers with dependencies already in hand can
 * use it directly.
 */
package org.valnoria.ldstools.work.ministering;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringInterviewUpdateWorker_Factory {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public MinisteringInterviewUpdateWorker_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Resolves the repository first, then the config, matching the constructor's parameter order,
   * and passes both to newInstance.
   */
  public MinisteringInterviewUpdateWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, ministeringRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static MinisteringInterviewUpdateWorker_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new MinisteringInterviewUpdateWorker_Factory(ministeringRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Constructs the worker from dependencies that are already resolved, without consulting any
   * provider.
   */
  public static MinisteringInterviewUpdateWorker newInstance(Context context,
      WorkerParameters workerParams, MinisteringRepository ministeringRepository,
      ToolsConfig toolsConfig) {
    return new MinisteringInterviewUpdateWorker(context, workerParams, ministeringRepository, toolsConfig);
  }
}
