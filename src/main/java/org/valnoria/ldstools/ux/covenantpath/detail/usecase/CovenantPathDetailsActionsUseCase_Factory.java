/*
 * Builds a CovenantPathDetailsActionsUseCase from five stored providers: repository, analytics,
 * application, config and external intents. Nothing is resolved at construction; each get call
 * fetches all five and returns a new use case.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class CovenantPathDetailsActionsUseCase_Factory implements Provider<CovenantPathDetailsActionsUseCase> {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<Analytics> analyticsProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;
  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  /**
   * Providers are stored unchanged; a null one fails only later, when get dereferences it.
   */
  public CovenantPathDetailsActionsUseCase_Factory(javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ToolsConfig> toolsConfigProvider, javax.inject.Provider<ExternalIntents> externalIntentsProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }
  
  @Override
  public CovenantPathDetailsActionsUseCase get() {
    // Argument order must match the use case constructor: repository, analytics, application,
    // config, intents. The values are fetched in that same order.
    return new CovenantPathDetailsActionsUseCase(covenantPathRepositoryProvider.get(), analyticsProvider.get(), applicationProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get());
  }
}
