/*
 * Builds a GetCovenantPathProgressUiStateUseCase from seven providers: the photo reference use
 * case, the ministering flow use case, the repository, the temple help URL use case, the
 * application, config and external intents. Two of these, GetCovenantPathMinisteringFlowUseCase
 * and GetTempleHelpUrlUseCase, have their own factories in this package. Each get call fetches all
 * seven and returns a new use case.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class GetCovenantPathProgressUiStateUseCase_Factory implements Provider<GetCovenantPathProgressUiStateUseCase> {
  private javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;
  /**
   * Whether each progress use case gets its own ministering flow use case depends on this
   * provider, not on this factory.
   */
  private javax.inject.Provider<GetCovenantPathMinisteringFlowUseCase> getCovenantPathMinisteringFlowUseCaseProvider;
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<GetTempleHelpUrlUseCase> getTempleHelpUrlUseCaseProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;
  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  /**
   * Parameters are stored as given; a null provider is noticed only when get calls it.
   */
  public GetCovenantPathProgressUiStateUseCase_Factory(javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider, javax.inject.Provider<GetCovenantPathMinisteringFlowUseCase> getCovenantPathMinisteringFlowUseCaseProvider, javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider, javax.inject.Provider<GetTempleHelpUrlUseCase> getTempleHelpUrlUseCaseProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ToolsConfig> toolsConfigProvider, javax.inject.Provider<ExternalIntents> externalIntentsProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.getCovenantPathMinisteringFlowUseCaseProvider = getCovenantPathMinisteringFlowUseCaseProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.getTempleHelpUrlUseCaseProvider = getTempleHelpUrlUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }
  
  @Override
  public GetCovenantPathProgressUiStateUseCase get() {
    // Arguments go in constructor order and are fetched left to right, so the temple help URL use
    // case is resolved after the repository and before the application.
    return new GetCovenantPathProgressUiStateUseCase(getIndividualPhotoRefUseCaseProvider.get(), getCovenantPathMinisteringFlowUseCaseProvider.get(), covenantPathRepositoryProvider.get(), getTempleHelpUrlUseCaseProvider.get(), applicationProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get());
  }
}
