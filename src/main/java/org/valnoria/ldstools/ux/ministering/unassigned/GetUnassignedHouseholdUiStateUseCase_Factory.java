package org.valnoria.ldstools.ux.ministering.unassigned;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUnassignedHouseholdUiStateUseCase_Factory implements Provider<GetUnassignedHouseholdUiStateUseCase> {
  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final javax.inject.Provider<HouseholdRepository> householdRepositoryProvider;

  public GetUnassignedHouseholdUiStateUseCase_Factory(
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<HouseholdRepository> householdRepositoryProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  @Override
  public GetUnassignedHouseholdUiStateUseCase get() {
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), householdRepositoryProvider.get());
  }

  public static GetUnassignedHouseholdUiStateUseCase_Factory create(
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<HouseholdRepository> householdRepositoryProvider) {
    return new GetUnassignedHouseholdUiStateUseCase_Factory(getIndividualPhotoRefUseCaseProvider, householdRepositoryProvider);
  }

  public static GetUnassignedHouseholdUiStateUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      HouseholdRepository householdRepository) {
    return new GetUnassignedHouseholdUiStateUseCase(getIndividualPhotoRefUseCase, householdRepository);
  }
}
