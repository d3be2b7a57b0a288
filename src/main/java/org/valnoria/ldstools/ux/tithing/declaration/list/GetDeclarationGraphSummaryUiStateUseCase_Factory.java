/*
 * Wraps two providers, the declaration repository and the date utility. On each get() it creates a
 * GetDeclarationGraphSummaryUiStateUseCase from their current values.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetDeclarationGraphSummaryUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  private javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetDeclarationGraphSummaryUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public final Object get() {
    // Neither dependency is requested until get() runs, and a fresh use case is returned every
    // time.
    return new GetDeclarationGraphSummaryUiStateUseCase(tithingDeclarationRepositoryProvider.get(), dateUtilProvider.get());
  }
}
