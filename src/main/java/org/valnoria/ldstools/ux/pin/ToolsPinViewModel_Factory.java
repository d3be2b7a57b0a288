/*
 * Builds ToolsPinViewModel instances for Dagger from providers of ProfileInfoUseCase,
 * SettingsRepository and SavedStateHandle. get() resolves each provider once per call and passes
 * the results to newInstance(), which calls the view model constructor.
 */
package org.valnoria.ldstools.ux.pin;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

public final class ToolsPinViewModel_Factory implements Factory<ToolsPinViewModel> {
  private final Provider<ProfileInfoUseCase> profileInfoUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ToolsPinViewModel_Factory(Provider<ProfileInfoUseCase> profileInfoUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileInfoUseCaseProvider = profileInfoUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Providers are read left to right, so a failure in the profile use case provider ends the call
   * before the settings or saved-state providers are touched.
   */
  @Override
  public ToolsPinViewModel get() {
    return newInstance(profileInfoUseCaseProvider.get(), settingsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on each call; equivalent to the public constructor.
   */
  public static ToolsPinViewModel_Factory create(
      Provider<ProfileInfoUseCase> profileInfoUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ToolsPinViewModel_Factory(profileInfoUseCaseProvider, settingsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Parameters map one to one onto the ToolsPinViewModel constructor, in the same order.
   */
  public static ToolsPinViewModel newInstance(ProfileInfoUseCase profileInfoUseCase,
      SettingsRepository settingsRepository, SavedStateHandle savedStateHandle) {
    return new ToolsPinViewModel(profileInfoUseCase, settingsRepository, savedStateHandle);
  }
}
