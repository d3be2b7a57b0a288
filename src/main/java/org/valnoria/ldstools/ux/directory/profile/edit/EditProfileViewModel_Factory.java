/*
 * Builds EditProfileViewModel instances for Dagger from eight providers, among them the Android
 * Application, a SavedStateHandle, the EditProfileUseCase and a PrivacyUseCase. The constructor
 * and create only capture the providers. get pulls one value from each provider in constructor
 * order and passes them to newInstance, which calls the view model constructor. Each get returns a
 * new view model, and the EditProfileUseCase it receives is whatever editProfileUseCaseProvider
 * supplies at that moment.
 */
package org.valnoria.ldstools.ux.directory.profile.edit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.ux.onboarding.visibility.PrivacyUseCase;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Because Dagger's Factory extends Provider, a Factory for EditProfileUseCase can fill this slot
   * directly.
   */
  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  private final Provider<PrivacyUseCase> privacyUseCaseProvider;

  /**
   * Keep this parameter order in step with create, get and newInstance when the view model's
   * dependencies change.
   */
  public EditProfileViewModel_Factory(Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<PrivacyUseCase> privacyUseCaseProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
    this.privacyUseCaseProvider = privacyUseCaseProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // If a provider throws, this call stops before the view model exists, and the providers after
    // it in the list are not asked.
    return newInstance(householdRepositoryProvider.get(), photoRepositoryProvider.get(), externalIntentsProvider.get(), toolsConfigProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), editProfileUseCaseProvider.get(), privacyUseCaseProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<PrivacyUseCase> privacyUseCaseProvider) {
    return new EditProfileViewModel_Factory(householdRepositoryProvider, photoRepositoryProvider, externalIntentsProvider, toolsConfigProvider, applicationProvider, savedStateHandleProvider, editProfileUseCaseProvider, privacyUseCaseProvider);
  }

  /**
   * Arguments pass by position to the EditProfileViewModel constructor, so this order must match
   * that constructor.
   */
  public static EditProfileViewModel newInstance(HouseholdRepository householdRepository,
      PhotoRepository photoRepository, ExternalIntents externalIntents, ToolsConfig toolsConfig,
      Application application, SavedStateHandle savedStateHandle,
      EditProfileUseCase editProfileUseCase, PrivacyUseCase privacyUseCase) {
    return new EditProfileViewModel(householdRepository, photoRepository, externalIntents, toolsConfig, application, savedStateHandle, editProfileUseCase, privacyUseCase);
  }
}
