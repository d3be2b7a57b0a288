/*
 * Supplies GetRecommendActivationListUiStateUseCase instances from two stored providers: one for
 * the temple recommend repository and one for the profile image request builder use case. Both are
 * resolved only when get() is called.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

import dagger.internal.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class GetRecommendActivationListUiStateUseCase_Factory implements Provider<GetRecommendActivationListUiStateUseCase> {
  private javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  public GetRecommendActivationListUiStateUseCase_Factory(javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
  }

  @Override
  public final GetRecommendActivationListUiStateUseCase get() {
    // Each call builds a fresh use case. The repository is fetched first and the image request
    // builder second, matching the constructor's parameter order. An exception from either
    // provider escapes before construction.
    return new GetRecommendActivationListUiStateUseCase(templeRecommendRepositoryProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get());
  }
}
