/*
 * Creates TileWorker instances from a run-time Context and WorkerParameters, plus a HomeRepository
 * and a ToolsConfig drawn from providers. get fetches both dependencies, then newInstance calls
 * the constructor.
 */
package org.valnoria.ldstools.work.tile;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.home.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TileWorker_Factory {
  // Kept as providers so the dependencies are fetched for each worker in get, not when the factory
  // is built.
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public TileWorker_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public TileWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, homeRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static TileWorker_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new TileWorker_Factory(homeRepositoryProvider, toolsConfigProvider);
  }

  // Usable without a factory when all four values are already in hand.
  public static TileWorker newInstance(Context appContext, WorkerParameters workerParams,
      HomeRepository homeRepository, ToolsConfig toolsConfig) {
    return new TileWorker(appContext, workerParams, homeRepository, toolsConfig);
  }
}
