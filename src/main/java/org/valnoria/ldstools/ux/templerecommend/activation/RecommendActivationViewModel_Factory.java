/*
 * Supplies RecommendActivationViewModel instances from four providers: the list UI state use case,
 * the detail UI state use case, the ward activation list use case and ExternalIntents. The
 * constructor only stores them, and they are queried when get() runs.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;

public final class RecommendActivationViewModel_Factory implements Provider<RecommendActivationViewModel> {
  private javax.inject.Provider<GetRecommendActivationListUiStateUseCase> getRecommendActivationListUiStateProvider;

  private javax.inject.Provider<GetRecommendActivationDetailUiStateUseCase> getRecommendActivationDetailUiStateProvider;

  private javax.inject.Provider<GetWardActivationListUseCase> getWardActivationListUseCaseProvider;

  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  public RecommendActivationViewModel_Factory(javax.inject.Provider<GetRecommendActivationListUiStateUseCase> getRecommendActivationListUiStateProvider,
      javax.inject.Provider<GetRecommendActivationDetailUiStateUseCase> getRecommendActivationDetailUiStateProvider,
      javax.inject.Provider<GetWardActivationListUseCase> getWardActivationListUseCaseProvider,
      javax.inject.Provider<ExternalIntents> externalIntentsProvider) {
    this.getRecommendActivationListUiStateProvider = getRecommendActivationListUiStateProvider;
    this.getRecommendActivationDetailUiStateProvider = getRecommendActivationDetailUiStateProvider;
    this.getWardActivationListUseCaseProvider = getWardActivationListUseCaseProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public final RecommendActivationViewModel get() {
    // Creates a new view model on every call and fetches all four dependencies in constructor
    // order. The use case providers are evaluated here each time, so a view model gets fresh use
    // cases whenever those providers create new ones. A failure in any provider stops
    // construction.
    return new RecommendActivationViewModel(getRecommendActivationListUiStateProvider.get(), getRecommendActivationDetailUiStateProvider.get(), getWardActivationListUseCaseProvider.get(), externalIntentsProvider.get());
  }
}
