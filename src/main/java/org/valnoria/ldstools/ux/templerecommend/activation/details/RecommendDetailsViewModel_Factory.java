/*
 * Supplies RecommendDetailsViewModel instances from four providers: a SavedStateHandle, the detail
 * UI state use case, the temple recommend repository and ExternalIntents. The constructor stores
 * them, and every get() resolves all four and builds a new view model.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.ux.templerecommend.activation.GetRecommendActivationDetailUiStateUseCase;

public final class RecommendDetailsViewModel_Factory implements Provider<RecommendDetailsViewModel> {
  private javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private javax.inject.Provider<GetRecommendActivationDetailUiStateUseCase> getRecommendActivationDetailUiStateProvider;

  private javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  public RecommendDetailsViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetRecommendActivationDetailUiStateUseCase> getRecommendActivationDetailUiStateProvider,
      javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<ExternalIntents> externalIntentsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRecommendActivationDetailUiStateProvider = getRecommendActivationDetailUiStateProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public final RecommendDetailsViewModel get() {
    // The SavedStateHandle provider is called on each get(), so the handle a view model receives
    // is whatever that provider returns at that moment. The arguments follow the constructor's
    // order, and an exception from any provider propagates before the view model exists.
    return new RecommendDetailsViewModel(savedStateHandleProvider.get(), getRecommendActivationDetailUiStateProvider.get(), templeRecommendRepositoryProvider.get(), externalIntentsProvider.get());
  }
}
