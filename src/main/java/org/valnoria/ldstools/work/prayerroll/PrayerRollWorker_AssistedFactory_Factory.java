/*
 * Gives Dagger a Factory for PrayerRollWorker_AssistedFactory, built from a temple repository
 * provider and a tools config provider. create stores both providers, and each get call passes
 * them through newInstance, so every call yields a fresh assisted factory and none is cached.
 */
package org.valnoria.ldstools.work.prayerroll;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrayerRollWorker_AssistedFactory_Factory implements Factory<PrayerRollWorker_AssistedFactory> {
  // This is kept as a provider, as is the config one below, so the repository is resolved only
  // when something calls its get, not when this factory is built.
  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public PrayerRollWorker_AssistedFactory_Factory(
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public PrayerRollWorker_AssistedFactory get() {
    return newInstance(templeRepositoryProvider, toolsConfigProvider);
  }

  public static PrayerRollWorker_AssistedFactory_Factory create(
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new PrayerRollWorker_AssistedFactory_Factory(templeRepositoryProvider, toolsConfigProvider);
  }

  public static PrayerRollWorker_AssistedFactory newInstance(
      Provider<TempleRepository> templeRepository, Provider<ToolsConfig> toolsConfig) {
    return new PrayerRollWorker_AssistedFactory(templeRepository, toolsConfig);
  }
}
