/*
 * Builds MinisteringUnassignedBottomSheetUseCase objects from providers of
 * GetIndividualPhotoRefUseCase and HouseholdRepository. The photo use case type is the same one
 * the assigned bottom sheet and organization factories also take. The providers are stored by the
 * constructor or by create, and they are resolved only inside get.
 */
package org.valnoria.ldstools.ux.ministering.unassigned;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;

public final class MinisteringUnassignedBottomSheetUseCase_Factory implements Factory<MinisteringUnassignedBottomSheetUseCase> {
  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  public MinisteringUnassignedBottomSheetUseCase_Factory(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<HouseholdRepository> householdRepositoryProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  /**
   * Resolves the photo use case and then the household repository, and passes both to newInstance.
   * No instance is kept, so each call yields a separate use case.
   */
  @Override
  public MinisteringUnassignedBottomSheetUseCase get() {
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), householdRepositoryProvider.get());
  }

  public static MinisteringUnassignedBottomSheetUseCase_Factory create(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<HouseholdRepository> householdRepositoryProvider) {
    return new MinisteringUnassignedBottomSheetUseCase_Factory(getIndividualPhotoRefUseCaseProvider, householdRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies without touching any provider.
   */
  public static MinisteringUnassignedBottomSheetUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      HouseholdRepository householdRepository) {
    return new MinisteringUnassignedBottomSheetUseCase(getIndividualPhotoRefUseCase, householdRepository);
  }
}
