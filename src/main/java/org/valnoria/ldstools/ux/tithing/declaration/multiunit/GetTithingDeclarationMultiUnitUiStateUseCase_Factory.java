/*
 * Supplies GetTithingDeclarationMultiUnitUiStateUseCase, the only use case among these multi-unit
 * factories that takes the unit repository. get() resolves the declaration repository, unit
 * repository and date utility providers and passes them on in that order.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetTithingDeclarationMultiUnitUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  private javax.inject.Provider<UnitRepository> unitRepositoryProvider;

  private javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetTithingDeclarationMultiUnitUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<UnitRepository> unitRepositoryProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so each call constructs a new use case around whatever the three
    // providers return at that moment.
    return new GetTithingDeclarationMultiUnitUiStateUseCase(tithingDeclarationRepositoryProvider.get(), unitRepositoryProvider.get(), dateUtilProvider.get());
  }
}
