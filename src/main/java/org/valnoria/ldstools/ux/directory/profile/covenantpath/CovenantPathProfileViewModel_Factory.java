/*
 * Constructs CovenantPathProfileViewModel for Dagger and Hilt from nine providers. These cover the
 * phone and email utilities, external intents, the profile details and actions use cases, a
 * missionary use case, a number picker use case, the friend bottom sheet use case and a
 * SavedStateHandle. get() resolves every provider in declaration order and forwards the results to
 * newInstance(), the only call site of the view model constructor. Nothing is cached here, so each
 * get() produces a separate view model with its own resolved dependencies.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathMissionaryUseCase;
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUseCase;

public final class CovenantPathProfileViewModel_Factory implements Factory<CovenantPathProfileViewModel> {
  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  /**
   * The details, actions and missionary use cases are injected as whole objects. The view model
   * therefore receives ready-built collaborators rather than the repositories those use cases
   * depend on.
   */
  private final Provider<CovenantPathProfileDetailsUseCase> progressRecordProfileDetailsUseCaseProvider;

  private final Provider<CovenantPathProfileDetailsActionsUseCase> progressRecordProfileDetailsActionsUseCaseProvider;

  private final Provider<CovenantPathMissionaryUseCase> progressRecordMissionaryUseCaseProvider;

  private final Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider;

  private final Provider<ProfileFriendBottomSheetUseCase> profileFriendBottomSheetUseCaseProvider;

  /**
   * The SavedStateHandle is resolved inside get() like the other dependencies. Each view model
   * built here receives whatever handle the provider returns at that moment, so two get() calls
   * can yield two view models with different handles.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CovenantPathProfileViewModel_Factory(Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<CovenantPathProfileDetailsUseCase> progressRecordProfileDetailsUseCaseProvider,
      Provider<CovenantPathProfileDetailsActionsUseCase> progressRecordProfileDetailsActionsUseCaseProvider,
      Provider<CovenantPathMissionaryUseCase> progressRecordMissionaryUseCaseProvider,
      Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider,
      Provider<ProfileFriendBottomSheetUseCase> profileFriendBottomSheetUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.progressRecordProfileDetailsUseCaseProvider = progressRecordProfileDetailsUseCaseProvider;
    this.progressRecordProfileDetailsActionsUseCaseProvider = progressRecordProfileDetailsActionsUseCaseProvider;
    this.progressRecordMissionaryUseCaseProvider = progressRecordMissionaryUseCaseProvider;
    this.missionaryNumberPickerUseCaseProvider = missionaryNumberPickerUseCaseProvider;
    this.profileFriendBottomSheetUseCaseProvider = profileFriendBottomSheetUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the nine providers left to right and returns a new view model on every call. Keeping
   * a single instance per owner is the job of the ViewModelStore that calls this factory, not of
   * the factory itself.
   */
  @Override
  public CovenantPathProfileViewModel get() {
    return newInstance(phoneUtilProvider.get(), emailUtilProvider.get(), externalIntentsProvider.get(), progressRecordProfileDetailsUseCaseProvider.get(), progressRecordProfileDetailsActionsUseCaseProvider.get(), progressRecordMissionaryUseCaseProvider.get(), missionaryNumberPickerUseCaseProvider.get(), profileFriendBottomSheetUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the nine providers as given, without
   * resolving or validating any of them.
   */
  public static CovenantPathProfileViewModel_Factory create(
      Provider<PhoneNumberUtil> phoneUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<CovenantPathProfileDetailsUseCase> progressRecordProfileDetailsUseCaseProvider,
      Provider<CovenantPathProfileDetailsActionsUseCase> progressRecordProfileDetailsActionsUseCaseProvider,
      Provider<CovenantPathMissionaryUseCase> progressRecordMissionaryUseCaseProvider,
      Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider,
      Provider<ProfileFriendBottomSheetUseCase> profileFriendBottomSheetUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CovenantPathProfileViewModel_Factory(phoneUtilProvider, emailUtilProvider, externalIntentsProvider, progressRecordProfileDetailsUseCaseProvider, progressRecordProfileDetailsActionsUseCaseProvider, progressRecordMissionaryUseCaseProvider, missionaryNumberPickerUseCaseProvider, profileFriendBottomSheetUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes already-resolved dependencies in the view model constructor's order. All nine parameter
   * types are distinct, so a misordered call is a compile error rather than a swapped dependency.
   */
  public static CovenantPathProfileViewModel newInstance(PhoneNumberUtil phoneUtil,
      EmailUtil emailUtil, ExternalIntents externalIntents,
      CovenantPathProfileDetailsUseCase progressRecordProfileDetailsUseCase,
      CovenantPathProfileDetailsActionsUseCase progressRecordProfileDetailsActionsUseCase,
      CovenantPathMissionaryUseCase progressRecordMissionaryUseCase,
      MissionaryNumberPickerUseCase missionaryNumberPickerUseCase,
      ProfileFriendBottomSheetUseCase profileFriendBottomSheetUseCase,
      SavedStateHandle savedStateHandle) {
    return new CovenantPathProfileViewModel(phoneUtil, emailUtil, externalIntents, progressRecordProfileDetailsUseCase, progressRecordProfileDetailsActionsUseCase, progressRecordMissionaryUseCase, missionaryNumberPickerUseCase, profileFriendBottomSheetUseCase, savedStateHandle);
  }
}
