/*
 * Builds MembersWithCallingsUseCase objects for Dagger. get() pulls one value from each of three
 * providers and passes them to newInstance, which calls the constructor in the order repository,
 * photo-reference use case, date utility. create() only wraps the providers. newInstance can also
 * be called directly when the arguments are already in hand.
 */
package org.valnoria.ldstools.ux.members.withcallings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.position.PositionRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class MembersWithCallingsUseCase_Factory implements Factory<MembersWithCallingsUseCase> {
  private final Provider<PositionRepository> positionRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MembersWithCallingsUseCase_Factory(
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public MembersWithCallingsUseCase get() {
    // Each call asks every provider again, so whether use cases share a dependency depends on how
    // that provider is scoped.
    return newInstance(positionRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), dateUtilProvider.get());
  }

  public static MembersWithCallingsUseCase_Factory create(
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider) {
    // Stores the providers without calling them, so nothing is resolved until get().
    return new MembersWithCallingsUseCase_Factory(positionRepositoryProvider, getIndividualPhotoRefUseCaseProvider, dateUtilProvider);
  }

  public static MembersWithCallingsUseCase newInstance(PositionRepository positionRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, DateUtil dateUtil) {
    return new MembersWithCallingsUseCase(positionRepository, getIndividualPhotoRefUseCase, dateUtil);
  }
}
