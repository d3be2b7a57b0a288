package org.valnoria.ldstools.ux.ministering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUseCase;
import org.valnoria.ldstools.ux.ministering.assigned.GetAssignedHouseholdUiStateUseCase;
import org.valnoria.ldstools.ux.ministering.district.GetDistrictCompanionshipUiStateUseCase;
import org.valnoria.ldstools.ux.ministering.unassigned.GetUnassignedHouseholdUiStateUseCase;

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
public final class GetSelectionUseCase_Factory implements Provider<GetSelectionUseCase> {
  private final javax.inject.Provider<GetAssignedHouseholdUiStateUseCase> getAssignedHouseholdUiStateProvider;

  private final javax.inject.Provider<GetUnassignedHouseholdUiStateUseCase> getUnassignedHouseholdUiStateProvider;

  private final javax.inject.Provider<GetDistrictCompanionshipUiStateUseCase> getDistrictCompanionshipUiStateProvider;

  private final javax.inject.Provider<IndividualContactUseCase> getIndividualContactUseCaseProvider;

  public GetSelectionUseCase_Factory(
      javax.inject.Provider<GetAssignedHouseholdUiStateUseCase> getAssignedHouseholdUiStateProvider,
      javax.inject.Provider<GetUnassignedHouseholdUiStateUseCase> getUnassignedHouseholdUiStateProvider,
      javax.inject.Provider<GetDistrictCompanionshipUiStateUseCase> getDistrictCompanionshipUiStateProvider,
      javax.inject.Provider<IndividualContactUseCase> getIndividualContactUseCaseProvider) {
    this.getAssignedHouseholdUiStateProvider = getAssignedHouseholdUiStateProvider;
    this.getUnassignedHouseholdUiStateProvider = getUnassignedHouseholdUiStateProvider;
    this.getDistrictCompanionshipUiStateProvider = getDistrictCompanionshipUiStateProvider;
    this.getIndividualContactUseCaseProvider = getIndividualContactUseCaseProvider;
  }

  @Override
  public GetSelectionUseCase get() {
    return newInstance(getAssignedHouseholdUiStateProvider.get(), getUnassignedHouseholdUiStateProvider.get(), getDistrictCompanionshipUiStateProvider.get(), getIndividualContactUseCaseProvider.get());
  }

  public static GetSelectionUseCase_Factory create(
      javax.inject.Provider<GetAssignedHouseholdUiStateUseCase> getAssignedHouseholdUiStateProvider,
      javax.inject.Provider<GetUnassignedHouseholdUiStateUseCase> getUnassignedHouseholdUiStateProvider,
      javax.inject.Provider<GetDistrictCompanionshipUiStateUseCase> getDistrictCompanionshipUiStateProvider,
      javax.inject.Provider<IndividualContactUseCase> getIndividualContactUseCaseProvider) {
    return new GetSelectionUseCase_Factory(getAssignedHouseholdUiStateProvider, getUnassignedHouseholdUiStateProvider, getDistrictCompanionshipUiStateProvider, getIndividualContactUseCaseProvider);
  }

  public static GetSelectionUseCase newInstance(
      GetAssignedHouseholdUiStateUseCase getAssignedHouseholdUiState,
      GetUnassignedHouseholdUiStateUseCase getUnassignedHouseholdUiState,
      GetDistrictCompanionshipUiStateUseCase getDistrictCompanionshipUiState,
      IndividualContactUseCase getIndividualContactUseCase) {
    return new GetSelectionUseCase(getAssignedHouseholdUiState, getUnassignedHouseholdUiState, getDistrictCompanionshipUiState, getIndividualContactUseCase);
  }
}
