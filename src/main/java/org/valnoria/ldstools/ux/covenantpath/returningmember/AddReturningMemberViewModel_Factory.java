/*
 * Builds AddReturningMemberViewModel for dependency injection, pulling its use case from the
 * stored provider only when a view model is made.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember;

import dagger.internal.Provider;

public final class AddReturningMemberViewModel_Factory implements Provider<AddReturningMemberViewModel> {
  private final javax.inject.Provider<GetAddReturningMemberUiStateUseCase> getAddReturningMemberUiStateUseCaseProvider;

  public AddReturningMemberViewModel_Factory(
      javax.inject.Provider<GetAddReturningMemberUiStateUseCase> getAddReturningMemberUiStateUseCaseProvider) {
    this.getAddReturningMemberUiStateUseCaseProvider = getAddReturningMemberUiStateUseCaseProvider;
  }

  @Override
  public final AddReturningMemberViewModel get() {
    // Each call builds a new view model and asks the provider for the use case again, so nothing
    // is cached here.
    return new AddReturningMemberViewModel(getAddReturningMemberUiStateUseCaseProvider.get());
  }
}
