/*
 * Supplies GetHouseholdDetailUiStateUseCase instances through the Dagger Provider interface. The
 * four providers stored by the constructor are queried only when get() runs, so building the
 * factory does not yet create the repository, feature, date or file dependencies.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetHouseholdDetailUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  private javax.inject.Provider<FeatureRepository> featureRepositoryProvider;

  private javax.inject.Provider<DateUtil> dateUtilProvider;

  private javax.inject.Provider<FileUtil2> fileUtil2Provider;

  public GetHouseholdDetailUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<FeatureRepository> featureRepositoryProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider,
      javax.inject.Provider<FileUtil2> fileUtil2Provider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.fileUtil2Provider = fileUtil2Provider;
  }

  @Override
  public final Object get() {
    // Argument order must match the use case constructor: declaration repository, feature
    // repository, date utility, file utility. A new use case is created on each call.
    return new GetHouseholdDetailUiStateUseCase(tithingDeclarationRepositoryProvider.get(), featureRepositoryProvider.get(), dateUtilProvider.get(), fileUtil2Provider.get());
  }
}
