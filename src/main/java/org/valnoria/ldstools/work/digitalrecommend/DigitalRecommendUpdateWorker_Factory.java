/*
 * Builds DigitalRecommendUpdateWorker by joining the run-time context and WorkerParameters with a
 * TempleRecommendRepository and a ToolsConfig taken from providers. The get method resolves both
 * providers and passes everything to newInstance, which only calls the worker constructor. The
 * create method is a static wrapper around the constructor.
 */
package org.valnoria.ldstools.work.digitalrecommend;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class DigitalRecommendUpdateWorker_Factory {
  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public DigitalRecommendUpdateWorker_Factory(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public DigitalRecommendUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // Both providers are resolved on each call rather than once at construction. How they are
    // scoped decides whether successive workers share the same repository and config instances.
    return newInstance(appContext, workerParams, templeRecommendRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static DigitalRecommendUpdateWorker_Factory create(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new DigitalRecommendUpdateWorker_Factory(templeRecommendRepositoryProvider, toolsConfigProvider);
  }

  public static DigitalRecommendUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams, TempleRecommendRepository templeRecommendRepository,
      ToolsConfig toolsConfig) {
    return new DigitalRecommendUpdateWorker(appContext, workerParams, templeRecommendRepository, toolsConfig);
  }
}
