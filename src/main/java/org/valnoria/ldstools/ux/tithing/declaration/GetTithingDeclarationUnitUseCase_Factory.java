/*
 * Builds a GetTithingDeclarationUnitUseCase from a FeatureRepository and a UnitRepository,
 * querying both stored providers on every get() and keeping no instance itself.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;

public final class GetTithingDeclarationUnitUseCase_Factory implements Provider {
  private javax.inject.Provider featureRepositoryProvider;

  private javax.inject.Provider unitRepositoryProvider;

  public GetTithingDeclarationUnitUseCase_Factory(javax.inject.Provider featureRepositoryProvider,
      javax.inject.Provider unitRepositoryProvider) {
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The argument order is feature repository, then unit repository; swapping the providers would
    // make the casts fail with ClassCastException.
    return new GetTithingDeclarationUnitUseCase(((FeatureRepository) featureRepositoryProvider.get()), ((UnitRepository) unitRepositoryProvider.get()));
  }
}
