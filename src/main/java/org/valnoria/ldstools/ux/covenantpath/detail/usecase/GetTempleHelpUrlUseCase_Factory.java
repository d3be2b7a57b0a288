/*
 * Builds a GetTempleHelpUrlUseCase from providers for the covenant path, settings and individual
 * repositories and the app config, resolving them only when get is called.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class GetTempleHelpUrlUseCase_Factory implements Provider<GetTempleHelpUrlUseCase> {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;
  private javax.inject.Provider<IndividualRepository> individualRepositoryProvider;

  /**
   * The constructor puts config before the individual repository, and get passes the values in
   * that same order.
   */
  public GetTempleHelpUrlUseCase_Factory(javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<IndividualRepository> individualRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
  }
  
  @Override
  public GetTempleHelpUrlUseCase get() {
    // Returns a new use case on each call. The four values are fetched left to right, so a failing
    // settings provider stops the config and individual lookups.
    return new GetTempleHelpUrlUseCase(covenantPathRepositoryProvider.get(), settingsRepositoryProvider.get(), toolsConfigProvider.get(), individualRepositoryProvider.get());
  }
}
