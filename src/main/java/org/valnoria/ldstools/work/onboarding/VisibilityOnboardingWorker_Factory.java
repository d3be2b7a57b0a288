/*
 * Creates VisibilityOnboardingWorker objects: get pulls a SettingsRepository and ToolsConfig from
 * its providers at call time and hands them, with the caller's Context and WorkerParameters, to
 * newInstance, which calls the worker constructor. The static create builds this factory from the
 * two providers, and the assisted factory adapter forwards each job's arguments into get.
 */
package org.valnoria.ldstools.work.onboarding;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

/**
 * Dagger-generated factory for {@link VisibilityOnboardingWorker}, constructed by Hilt's
 * AssistedInject with the runtime {@code Context} and {@code WorkerParameters}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class VisibilityOnboardingWorker_Factory {
  // Providers are read only inside get, so each worker receives what the graph supplies at that
  // moment rather than a value fixed when the factory was created.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public VisibilityOnboardingWorker_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public VisibilityOnboardingWorker get(
      Context appContext,
      WorkerParameters workerParams
  ) {
    return newInstance(appContext, workerParams, settingsRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static VisibilityOnboardingWorker_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new VisibilityOnboardingWorker_Factory(settingsRepositoryProvider, toolsConfigProvider);
  }

  public static VisibilityOnboardingWorker newInstance(
      Context appContext,
      WorkerParameters workerParams,
      SettingsRepository settingsRepository,
      ToolsConfig toolsConfig) {
    return new VisibilityOnboardingWorker(appContext, workerParams, settingsRepository, toolsConfig);
  }
}
