package org.valnoria.ldstools.ux.ministering.assigned;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.ux.ministering.district.GetDistrictCompanionshipUiStateUseCase;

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
public final class GetAssignedHouseholdUiStateUseCase_Factory implements Provider<GetAssignedHouseholdUiStateUseCase> {
  private final javax.inject.Provider<GetDistrictCompanionshipUiStateUseCase> getDistrictCompanionshipUiStateUseCaseProvider;

  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  public GetAssignedHouseholdUiStateUseCase_Factory(
      javax.inject.Provider<GetDistrictCompanionshipUiStateUseCase> getDistrictCompanionshipUiStateUseCaseProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    this.getDistrictCompanionshipUiStateUseCaseProvider = getDistrictCompanionshipUiStateUseCaseProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
  }

  @Override
  public GetAssignedHouseholdUiStateUseCase get() {
    return newInstance(getDistrictCompanionshipUiStateUseCaseProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get());
  }

  public static GetAssignedHouseholdUiStateUseCase_Factory create(
      javax.inject.Provider<GetDistrictCompanionshipUiStateUseCase> getDistrictCompanionshipUiStateUseCaseProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    return new GetAssignedHouseholdUiStateUseCase_Factory(getDistrictCompanionshipUiStateUseCaseProvider, getIndividualPhotoRefUseCaseProvider, getAHeadOfHouseholdUuidUseCaseProvider);
  }

  public static GetAssignedHouseholdUiStateUseCase newInstance(
      GetDistrictCompanionshipUiStateUseCase getDistrictCompanionshipUiStateUseCase,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase) {
    return new GetAssignedHouseholdUiStateUseCase(getDistrictCompanionshipUiStateUseCase, getIndividualPhotoRefUseCase, getAHeadOfHouseholdUuidUseCase);
  }
}
