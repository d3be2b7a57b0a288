/*
 * Builds a CovenantPathMissionaryUseCase from a MissionaryRepository provider and a ToolsConfig
 * provider, resolving both only when get runs.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;

public final class CovenantPathMissionaryUseCase_Factory implements Provider<CovenantPathMissionaryUseCase> {
  private javax.inject.Provider<MissionaryRepository> missionaryRepositoryProvider;
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  /**
   * A null provider is not rejected here; it fails only when get calls it.
   */
  public CovenantPathMissionaryUseCase_Factory(
      javax.inject.Provider<MissionaryRepository> missionaryRepositoryProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }
  
  @Override
  public CovenantPathMissionaryUseCase get() {
    // Every call returns a new use case. The repository is fetched before the config, matching the
    // constructor's parameter order.
    return new CovenantPathMissionaryUseCase(missionaryRepositoryProvider.get(), toolsConfigProvider.get());
  }
}
