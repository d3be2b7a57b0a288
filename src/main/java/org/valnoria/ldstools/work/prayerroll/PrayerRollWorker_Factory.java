/*
 * Builds PrayerRollWorker instances by joining the per-run context and parameters with a
 * TempleRepository and ToolsConfig taken from providers. The providers themselves are stored
 * rather than their values, so each get call asks them again. Whether the same repository or
 * config comes back each time depends on how those providers are scoped.
 */
package org.valnoria.ldstools.work.prayerroll;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class PrayerRollWorker_Factory {
  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public PrayerRollWorker_Factory(Provider<TempleRepository> templeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Reads the repository provider first and then the config provider on every call, then passes
   * all four values to newInstance.
   */
  public PrayerRollWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, templeRepositoryProvider.get(), toolsConfigProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get is called.
   */
  public static PrayerRollWorker_Factory create(Provider<TempleRepository> templeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new PrayerRollWorker_Factory(templeRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Takes every dependency explicitly and does no provider lookup, calling the worker constructor
   * directly.
   */
  public static PrayerRollWorker newInstance(Context appContext, WorkerParameters workerParams,
      TempleRepository templeRepository, ToolsConfig toolsConfig) {
    return new PrayerRollWorker(appContext, workerParams, templeRepository, toolsConfig);
  }
}
