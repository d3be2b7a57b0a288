/*
 * Creates TithingDeclarationMultiUnitViewModel instances from six stored providers. Three are
 * repositories (feature, unit and declaration), and three are use cases: the multi-unit list
 * state, the multi-unit summary and the declaration info. get() resolves them in that order and
 * passes them to the view model constructor, building a new view model per call. The use case
 * types it takes are those made by GetTithingDeclarationMultiUnitUiStateUseCase_Factory,
 * GetMultiUnitSummaryUiStateUseCase_Factory and GetTithingDeclarationInfoUiStateUseCase_Factory.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;
import org.valnoria.ldstools.ux.tithing.declaration.info.GetTithingDeclarationInfoUiStateUseCase;

public final class TithingDeclarationMultiUnitViewModel_Factory implements Provider {
  private javax.inject.Provider<FeatureRepository> featureRepositoryProvider;

  private javax.inject.Provider<UnitRepository> unitRepositoryProvider;

  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  /**
   * Provides a GetTithingDeclarationMultiUnitUiStateUseCase, used as the fourth constructor
   * argument.
   */
  private javax.inject.Provider<GetTithingDeclarationMultiUnitUiStateUseCase> getTithingDeclarationMultiUnitListUiStateUseCaseProvider;

  /**
   * Provides the multi-unit summary use case, whose constructor takes both the combined graph and
   * table use cases; it is the fifth argument.
   */
  private javax.inject.Provider<GetMultiUnitSummaryUiStateUseCase> getDeclarationMultiUnitGraphSummaryUiStateUseCaseProvider;

  /**
   * Comes from the info package rather than multiunit and is the sixth argument.
   */
  private javax.inject.Provider<GetTithingDeclarationInfoUiStateUseCase> getTithingDeclarationInfoUiStateUseCaseProvider;

  public TithingDeclarationMultiUnitViewModel_Factory(javax.inject.Provider<FeatureRepository> featureRepositoryProvider,
      javax.inject.Provider<UnitRepository> unitRepositoryProvider,
      javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<GetTithingDeclarationMultiUnitUiStateUseCase> getTithingDeclarationMultiUnitListUiStateUseCaseProvider,
      javax.inject.Provider<GetMultiUnitSummaryUiStateUseCase> getDeclarationMultiUnitGraphSummaryUiStateUseCaseProvider,
      javax.inject.Provider<GetTithingDeclarationInfoUiStateUseCase> getTithingDeclarationInfoUiStateUseCaseProvider) {
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.getTithingDeclarationMultiUnitListUiStateUseCaseProvider = getTithingDeclarationMultiUnitListUiStateUseCaseProvider;
    this.getDeclarationMultiUnitGraphSummaryUiStateUseCaseProvider = getDeclarationMultiUnitGraphSummaryUiStateUseCaseProvider;
    this.getTithingDeclarationInfoUiStateUseCaseProvider = getTithingDeclarationInfoUiStateUseCaseProvider;
  }

  @Override
  public final Object get() {
    // Order must match the view model constructor. Each of the six parameter types differs, so a
    // swapped pair would fail to compile rather than pass the wrong object.
    return new TithingDeclarationMultiUnitViewModel(featureRepositoryProvider.get(), unitRepositoryProvider.get(), tithingDeclarationRepositoryProvider.get(), getTithingDeclarationMultiUnitListUiStateUseCaseProvider.get(), getDeclarationMultiUnitGraphSummaryUiStateUseCaseProvider.get(), getTithingDeclarationInfoUiStateUseCaseProvider.get());
  }
}
