/*
 * Assembles a TithingDeclarationViewModel from eight providers captured by the constructor: list,
 * detail and info UI-state use cases, a unit use case, an individual contact use case, the saved
 * state handle, the Application and a household repository. The constructor only stores the
 * providers and queries none of them, so a missing or failing binding shows up when a view model
 * is created rather than when this factory is built.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUseCase;
import org.valnoria.ldstools.ux.tithing.declaration.detail.GetTithingDeclarationDetailUiStateUseCase;
import org.valnoria.ldstools.ux.tithing.declaration.info.GetTithingDeclarationInfoUiStateUseCase;
import org.valnoria.ldstools.ux.tithing.declaration.list.GetTithingDeclarationListUiStateUseCase;

/**
 * Eight dependencies are resolved on every get(), including the per-view-model SavedStateHandle,
 * so every call yields a fresh view model.
 */
public final class TithingDeclarationViewModel_Factory implements Provider {
  /**
   * These fields match the constructor parameters one for one and are read only in get().
   */
  private javax.inject.Provider getTithingDeclarationListUiStateUseCaseProvider;

  private javax.inject.Provider getTithingDeclarationDetailUiStateUseCaseProvider;

  private javax.inject.Provider getTithingDeclarationUnitUseCaseProvider;

  /**
   * Named like a getter, but it must provide an IndividualContactUseCase, the type that get()
   * casts its result to.
   */
  private javax.inject.Provider getIndividualContactUseCaseProvider;

  private javax.inject.Provider getTithingDeclarationInfoUiStateUseCaseProvider;

  /**
   * Must yield a SavedStateHandle; the scope of that handle is decided by whoever supplies this
   * provider.
   */
  private javax.inject.Provider savedStateHandleProvider;

  private javax.inject.Provider applicationProvider;

  private javax.inject.Provider householdRepositoryProvider;

  public TithingDeclarationViewModel_Factory(javax.inject.Provider getTithingDeclarationListUiStateUseCaseProvider,
      javax.inject.Provider getTithingDeclarationDetailUiStateUseCaseProvider,
      javax.inject.Provider getTithingDeclarationUnitUseCaseProvider,
      javax.inject.Provider getIndividualContactUseCaseProvider,
      javax.inject.Provider getTithingDeclarationInfoUiStateUseCaseProvider,
      javax.inject.Provider savedStateHandleProvider,
      javax.inject.Provider applicationProvider,
      javax.inject.Provider householdRepositoryProvider) {
    // Plain assignments with no null checks; a null provider only fails at get(), with a
    // NullPointerException.
    this.getTithingDeclarationListUiStateUseCaseProvider = getTithingDeclarationListUiStateUseCaseProvider;
    this.getTithingDeclarationDetailUiStateUseCaseProvider = getTithingDeclarationDetailUiStateUseCaseProvider;
    this.getTithingDeclarationUnitUseCaseProvider = getTithingDeclarationUnitUseCaseProvider;
    this.getIndividualContactUseCaseProvider = getIndividualContactUseCaseProvider;
    this.getTithingDeclarationInfoUiStateUseCaseProvider = getTithingDeclarationInfoUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  /**
   * Java evaluates the eight provider calls left to right, so if one throws, the providers after
   * it are never called and no view model is created.
   */
  @Override
  public final Object get() {
    // Casts must match the constructor order exactly: list, detail, unit, contact, info, saved
    // state, application, household repository.
    return new TithingDeclarationViewModel(((GetTithingDeclarationListUiStateUseCase) getTithingDeclarationListUiStateUseCaseProvider.get()), ((GetTithingDeclarationDetailUiStateUseCase) getTithingDeclarationDetailUiStateUseCaseProvider.get()), ((GetTithingDeclarationUnitUseCase) getTithingDeclarationUnitUseCaseProvider.get()), ((IndividualContactUseCase) getIndividualContactUseCaseProvider.get()), ((GetTithingDeclarationInfoUiStateUseCase) getTithingDeclarationInfoUiStateUseCaseProvider.get()), ((SavedStateHandle) savedStateHandleProvider.get()), ((Application) applicationProvider.get()), ((HouseholdRepository) householdRepositoryProvider.get()));
  }
}
