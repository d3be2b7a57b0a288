/*
 * Builds MinisteringAssignedBottomSheetUseCase objects from three providers, one of which supplies
 * a MinisteringBottomSheetUseCase, a type that MinisteringBottomSheetUseCase_Factory in the
 * district package can also build. The static create method and the constructor only store the
 * providers and do not call them. Each later get call pulls one value from every provider and
 * hands the three values to newInstance, the only place here where the use case constructor is
 * called.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUseCase;

public final class MinisteringAssignedBottomSheetUseCase_Factory implements Factory<MinisteringAssignedBottomSheetUseCase> {
  private final Provider<MinisteringBottomSheetUseCase> ministeringBottomSheetUseCaseProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  public MinisteringAssignedBottomSheetUseCase_Factory(
      Provider<MinisteringBottomSheetUseCase> ministeringBottomSheetUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    this.ministeringBottomSheetUseCaseProvider = ministeringBottomSheetUseCaseProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
  }

  /**
   * Each call asks all three providers in argument order, left to right, and builds a fresh use
   * case. Nothing is cached here, so whether instances are shared depends on what the providers
   * return. If a provider field is null, the call throws NullPointerException before anything is
   * constructed.
   */
  @Override
  public MinisteringAssignedBottomSheetUseCase get() {
    return newInstance(ministeringBottomSheetUseCaseProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get());
  }

  public static MinisteringAssignedBottomSheetUseCase_Factory create(
      Provider<MinisteringBottomSheetUseCase> ministeringBottomSheetUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    return new MinisteringAssignedBottomSheetUseCase_Factory(ministeringBottomSheetUseCaseProvider, getIndividualPhotoRefUseCaseProvider, getAHeadOfHouseholdUuidUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case directly, with no
   * provider involved.
   */
  public static MinisteringAssignedBottomSheetUseCase newInstance(
      MinisteringBottomSheetUseCase ministeringBottomSheetUseCase,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase) {
    return new MinisteringAssignedBottomSheetUseCase(ministeringBottomSheetUseCase, getIndividualPhotoRefUseCase, getAHeadOfHouseholdUuidUseCase);
  }
}
