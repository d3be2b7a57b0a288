/*
 * Creates a GetFriendsInsideStakeUiStateUseCase on each get() call from the covenant-path
 * repository and the individual-photo-reference use case, both resolved from their providers at
 * that moment.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend;

import dagger.internal.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class GetFriendsInsideStakeUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetFriendsInsideStakeUiStateUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public final Object get() {
    // The repository goes first and the photo use case second, as the constructor expects. Each
    // call yields a new use case, so callers that need one instance must keep it.
    return new GetFriendsInsideStakeUiStateUseCase(covenantPathRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }
}
