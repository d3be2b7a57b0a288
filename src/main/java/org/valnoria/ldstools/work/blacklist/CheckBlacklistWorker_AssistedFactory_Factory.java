/*
 * Builds CheckBlacklistWorker_AssistedFactory objects for Dagger's Factory interface. The
 * constructor or create() stores the two providers, and each get() passes those same providers,
 * not resolved values, to newInstance, which calls the factory's constructor. The repository and
 * services are obtained later, by whatever the built factory does with its providers.
 */
package org.valnoria.ldstools.work.blacklist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.tools.ToolsRepository;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;

public final class CheckBlacklistWorker_AssistedFactory_Factory implements Factory<CheckBlacklistWorker_AssistedFactory> {
  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  public CheckBlacklistWorker_AssistedFactory_Factory(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
  }

  @Override
  public CheckBlacklistWorker_AssistedFactory get() {
    // Nothing is cached: two get() calls yield two distinct factories that share the same pair of
    // providers.
    return newInstance(toolsRepositoryProvider, ldsToolsServicesProvider);
  }

  public static CheckBlacklistWorker_AssistedFactory_Factory create(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    return new CheckBlacklistWorker_AssistedFactory_Factory(toolsRepositoryProvider, ldsToolsServicesProvider);
  }

  public static CheckBlacklistWorker_AssistedFactory newInstance(
      Provider<ToolsRepository> toolsRepository, Provider<LDSToolsServices> ldsToolsServices) {
    return new CheckBlacklistWorker_AssistedFactory(toolsRepository, ldsToolsServices);
  }
}
