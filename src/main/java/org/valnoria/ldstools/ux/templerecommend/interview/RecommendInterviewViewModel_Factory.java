/*
 * Supplies a new RecommendInterviewViewModel on each get(), built from a
 * GetRecommendInterviewUiStateUseCase and an ExternalIntents instance taken from the two providers
 * stored at construction.
 */
package org.valnoria.ldstools.ux.templerecommend.interview;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;

public final class RecommendInterviewViewModel_Factory implements Provider {
  private javax.inject.Provider templeRecommendStatusUseCaseProvider;

  private javax.inject.Provider externalIntentsProvider;

  public RecommendInterviewViewModel_Factory(javax.inject.Provider templeRecommendStatusUseCaseProvider,
      javax.inject.Provider externalIntentsProvider) {
    this.templeRecommendStatusUseCaseProvider = templeRecommendStatusUseCaseProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public final Object get() {
    // The first provider is named for a status use case but must yield a
    // GetRecommendInterviewUiStateUseCase, or the cast fails.
    return new RecommendInterviewViewModel(((GetRecommendInterviewUiStateUseCase) templeRecommendStatusUseCaseProvider.get()), ((ExternalIntents) externalIntentsProvider.get()));
  }
}
