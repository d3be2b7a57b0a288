/*
 * Builds CovenantPathMissionaryUseCase from a missionary repository and a tools configuration.
 * Both providers are held from construction. Every get() pulls one value from each and passes them
 * to newInstance, which calls the use case's constructor. Whether those values are shared or fresh
 * depends on the providers, not on this class.
 */
package org.valnoria.ldstools.ux.covenantpath.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;

/**
 * A provider-instance that has a reference to a {@link Provider} for each dependency
 * defined by {@link CovenantPathMissionaryUseCase}.
 */
public final class CovenantPathMissionaryUseCase_Factory implements Factory<CovenantPathMissionaryUseCase> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public CovenantPathMissionaryUseCase_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public CovenantPathMissionaryUseCase get() {
    // Arguments are fetched in constructor order, repository first. No instance is cached, so each
    // call yields a new use case.
    return newInstance(missionaryRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static CovenantPathMissionaryUseCase_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new CovenantPathMissionaryUseCase_Factory(missionaryRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case directly, without
   * providers.
   */
  public static CovenantPathMissionaryUseCase newInstance(MissionaryRepository missionaryRepository,
      ToolsConfig toolsConfig) {
    return new CovenantPathMissionaryUseCase(missionaryRepository, toolsConfig);
  }
}
