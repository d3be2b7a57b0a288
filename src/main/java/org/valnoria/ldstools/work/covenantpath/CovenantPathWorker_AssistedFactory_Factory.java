/*
 * Builds CovenantPathWorker_AssistedFactory objects for Dagger's Factory interface. It keeps
 * providers for CovenantPathRepository and ToolsConfig, set once in the constructor, and each
 * get() hands both, unresolved, to newInstance, which constructs a new factory every time. The
 * argument order is repository provider first, config provider second, matching the target
 * constructor.
 */
package org.valnoria.ldstools.work.covenantpath;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class CovenantPathWorker_AssistedFactory_Factory implements Factory<CovenantPathWorker_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public CovenantPathWorker_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * No caching: repeated get() calls return distinct factories that share the same two provider
   * objects.
   */
  @Override
  public CovenantPathWorker_AssistedFactory get() {
    return newInstance(covenantPathRepositoryProvider, toolsConfigProvider);
  }

  public static CovenantPathWorker_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new CovenantPathWorker_AssistedFactory_Factory(covenantPathRepositoryProvider, toolsConfigProvider);
  }

  public static CovenantPathWorker_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepository, Provider<ToolsConfig> toolsConfig) {
    return new CovenantPathWorker_AssistedFactory(covenantPathRepository, toolsConfig);
  }
}
