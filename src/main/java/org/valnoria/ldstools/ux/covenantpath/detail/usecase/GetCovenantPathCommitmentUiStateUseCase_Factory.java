/*
 * Builds a GetCovenantPathCommitmentUiStateUseCase from providers for the repository, application,
 * date utility, external intents and config. Construction only stores them; each get fetches all
 * five and makes a new use case.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class GetCovenantPathCommitmentUiStateUseCase_Factory implements Provider<GetCovenantPathCommitmentUiStateUseCase> {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<DateUtil> dateUtilProvider;
  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  /**
   * Parameter order matches the field order and the order in which get passes values to the use
   * case, so any reordering must be made in all three places.
   */
  public GetCovenantPathCommitmentUiStateUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider,
      javax.inject.Provider<ExternalIntents> externalIntentsProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }
  
  @Override
  public GetCovenantPathCommitmentUiStateUseCase get() {
    // Values are fetched left to right: repository, application, date utility, intents, config. A
    // provider that throws stops the rest.
    return new GetCovenantPathCommitmentUiStateUseCase(covenantPathRepositoryProvider.get(), applicationProvider.get(), dateUtilProvider.get(), externalIntentsProvider.get(), toolsConfigProvider.get());
  }
}
