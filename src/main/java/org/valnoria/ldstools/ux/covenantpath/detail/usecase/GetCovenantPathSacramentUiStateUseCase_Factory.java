/*
 * Builds a GetCovenantPathSacramentUiStateUseCase from repository, application and date utility
 * providers, resolving them only when get runs.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class GetCovenantPathSacramentUiStateUseCase_Factory implements Provider<GetCovenantPathSacramentUiStateUseCase> {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<DateUtil> dateUtilProvider;

  /**
   * Keeps the providers themselves, so no dependency is created while the factory is being built.
   */
  public GetCovenantPathSacramentUiStateUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
  }
  
  @Override
  public GetCovenantPathSacramentUiStateUseCase get() {
    // Returns a new use case on every call, with values fetched in constructor order; if the
    // repository provider throws, the other two are not asked.
    return new GetCovenantPathSacramentUiStateUseCase(covenantPathRepositoryProvider.get(), applicationProvider.get(), dateUtilProvider.get());
  }
}
