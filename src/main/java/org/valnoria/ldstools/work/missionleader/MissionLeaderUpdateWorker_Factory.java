/*
 * Builds MissionLeaderUpdateWorker objects by combining the runtime Context and WorkerParameters
 * with a SettingsRepository and ToolsConfig taken from providers. get reads both providers at call
 * time, then newInstance calls the constructor, while the static create builds this factory from
 * the two providers.
 */
package org.valnoria.ldstools.work.missionleader;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class MissionLeaderUpdateWorker_Factory {
  // Kept as providers and read only in get, so dependencies are resolved for each worker rather
  // than when this factory is built.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public MissionLeaderUpdateWorker_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public MissionLeaderUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // The argument order matches newInstance: context, parameters, settings, then config.
    return newInstance(appContext, workerParams, settingsRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static MissionLeaderUpdateWorker_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<ToolsConfig> toolsConfigProvider) {
    return new MissionLeaderUpdateWorker_Factory(settingsRepositoryProvider, toolsConfigProvider);
  }

  public static MissionLeaderUpdateWorker newInstance(Context appContext, WorkerParameters workerParams,
      SettingsRepository settingsRepository, ToolsConfig toolsConfig) {
    return new MissionLeaderUpdateWorker(appContext, workerParams, settingsRepository, toolsConfig);
  }
}
