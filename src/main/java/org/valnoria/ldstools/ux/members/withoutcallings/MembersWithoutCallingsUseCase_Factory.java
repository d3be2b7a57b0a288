/*
 * Builds MembersWithoutCallingsUseCase objects for Dagger from two providers, a position
 * repository and a photo-reference use case. Unlike the with-callings factory, it passes no date
 * utility. get() resolves both providers and delegates to newInstance, which invokes the
 * constructor directly. create() just stores the providers for later.
 */
package org.valnoria.ldstools.ux.members.withoutcallings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.position.PositionRepository;

public final class MembersWithoutCallingsUseCase_Factory implements Factory<MembersWithoutCallingsUseCase> {
  private final Provider<PositionRepository> positionRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public MembersWithoutCallingsUseCase_Factory(
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public MembersWithoutCallingsUseCase get() {
    // Both providers are queried on each call, so every new use case receives whatever those
    // providers return at that moment.
    return newInstance(positionRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static MembersWithoutCallingsUseCase_Factory create(
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new MembersWithoutCallingsUseCase_Factory(positionRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static MembersWithoutCallingsUseCase newInstance(PositionRepository positionRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    // The arguments follow the constructor's declared order, with the repository first and the
    // photo-reference use case second.
    return new MembersWithoutCallingsUseCase(positionRepository, getIndividualPhotoRefUseCase);
  }
}
