/*
 * Produces MissionaryListViewModel instances from seven Providers: phone and email helpers,
 * external intents, three use cases and a SavedStateHandle. create and the constructor only store
 * the providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * passes them to newInstance in the constructor's parameter order.
 * MissionaryListViewModel_HiltModules registers the same view model under its class-name key.
 */
package org.valnoria.ldstools.ux.missionary.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.ux.missionary.MissionaryUnitSelectionUseCase;

public final class MissionaryListViewModel_Factory implements Factory<MissionaryListViewModel> {
  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<MissionaryUnitSelectionUseCase> missionaryUnitSelectionUseCaseProvider;

  private final Provider<MissionaryListUseCase> missionaryListUseCaseProvider;

  private final Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider;

  /**
   * Resolved with the other providers in get(), so the view model receives whatever handle this
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MissionaryListViewModel_Factory(Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<MissionaryUnitSelectionUseCase> missionaryUnitSelectionUseCaseProvider,
      Provider<MissionaryListUseCase> missionaryListUseCaseProvider,
      Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.missionaryUnitSelectionUseCaseProvider = missionaryUnitSelectionUseCaseProvider;
    this.missionaryListUseCaseProvider = missionaryListUseCaseProvider;
    this.missionaryNumberPickerUseCaseProvider = missionaryNumberPickerUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MissionaryListViewModel get() {
    // Resolves all seven providers left to right on each call and returns a new view model. Every
    // parameter has a distinct type, so passing arguments in the wrong order fails to compile
    // instead of silently swapping values.
    return newInstance(phoneUtilProvider.get(), emailUtilProvider.get(), externalIntentsProvider.get(), missionaryUnitSelectionUseCaseProvider.get(), missionaryListUseCaseProvider.get(), missionaryNumberPickerUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static MissionaryListViewModel_Factory create(Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<MissionaryUnitSelectionUseCase> missionaryUnitSelectionUseCaseProvider,
      Provider<MissionaryListUseCase> missionaryListUseCaseProvider,
      Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stores the providers only; calling create never instantiates any dependency.
    return new MissionaryListViewModel_Factory(phoneUtilProvider, emailUtilProvider, externalIntentsProvider, missionaryUnitSelectionUseCaseProvider, missionaryListUseCaseProvider, missionaryNumberPickerUseCaseProvider, savedStateHandleProvider);
  }

  public static MissionaryListViewModel newInstance(PhoneNumberUtil phoneUtil, EmailUtil emailUtil,
      ExternalIntents externalIntents,
      MissionaryUnitSelectionUseCase missionaryUnitSelectionUseCase,
      MissionaryListUseCase missionaryListUseCase,
      MissionaryNumberPickerUseCase missionaryNumberPickerUseCase,
      SavedStateHandle savedStateHandle) {
    // Direct construction path that skips the providers, for callers that already hold all seven
    // dependencies.
    return new MissionaryListViewModel(phoneUtil, emailUtil, externalIntents, missionaryUnitSelectionUseCase, missionaryListUseCase, missionaryNumberPickerUseCase, savedStateHandle);
  }
}
