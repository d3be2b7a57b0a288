/*
 * Provides ReturningMemberDateViewModel instances, each built around a use case fetched from the
 * single provider supplied at construction.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember;

import dagger.internal.Provider;

public final class ReturningMemberDateViewModel_Factory implements Provider<ReturningMemberDateViewModel> {
  private final javax.inject.Provider<GetReturningMemberDateUiStateUseCase> getReturningMemberDateUiStateUseCaseProvider;

  public ReturningMemberDateViewModel_Factory(
      javax.inject.Provider<GetReturningMemberDateUiStateUseCase> getReturningMemberDateUiStateUseCaseProvider) {
    this.getReturningMemberDateUiStateUseCaseProvider = getReturningMemberDateUiStateUseCaseProvider;
  }

  @Override
  public final ReturningMemberDateViewModel get() {
    // The provider is queried on every call, so each ViewModel receives whatever instance it
    // returns at that moment.
    return new ReturningMemberDateViewModel(getReturningMemberDateUiStateUseCaseProvider.get());
  }
}
