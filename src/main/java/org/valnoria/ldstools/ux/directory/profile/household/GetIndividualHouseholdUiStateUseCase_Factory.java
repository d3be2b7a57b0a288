/*
 * Builds GetIndividualHouseholdUiStateUseCase for Dagger from four Providers: two repositories and
 * two member use cases that deal with household profile images and individual photo references.
 * create() only stores the providers; get() resolves each one and forwards them to newInstance,
 * which calls the use case constructor, so every get() yields a new use case object.
 */
package org.valnoria.ldstools.ux.directory.profile.household;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class GetIndividualHouseholdUiStateUseCase_Factory implements Factory<GetIndividualHouseholdUiStateUseCase> {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  /**
   * The two use-case providers let Dagger build those collaborators on demand, so this factory
   * never needs to know their own dependencies.
   */
  private final Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetIndividualHouseholdUiStateUseCase_Factory(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.getHouseholdProfileImageRequestBuilderUseCaseProvider = getHouseholdProfileImageRequestBuilderUseCaseProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetIndividualHouseholdUiStateUseCase get() {
    // Resolution follows constructor order: household repository, individual repository, image
    // request builder, then photo reference; if one Provider throws, the ones after it are never
    // asked.
    return newInstance(householdRepositoryProvider.get(), individualRepositoryProvider.get(), getHouseholdProfileImageRequestBuilderUseCaseProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetIndividualHouseholdUiStateUseCase_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    // Stores the four Provider references unchanged and resolves none of them, leaving all the
    // work to get().
    return new GetIndividualHouseholdUiStateUseCase_Factory(householdRepositoryProvider, individualRepositoryProvider, getHouseholdProfileImageRequestBuilderUseCaseProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetIndividualHouseholdUiStateUseCase newInstance(
      HouseholdRepository householdRepository, IndividualRepository individualRepository,
      GetHouseholdProfileImageRequestBuilderUseCase getHouseholdProfileImageRequestBuilderUseCase,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    // Skips the Providers entirely, so callers that already hold the four dependencies get a use
    // case without going through Dagger.
    return new GetIndividualHouseholdUiStateUseCase(householdRepository, individualRepository, getHouseholdProfileImageRequestBuilderUseCase, getIndividualPhotoRefUseCase);
  }
}
