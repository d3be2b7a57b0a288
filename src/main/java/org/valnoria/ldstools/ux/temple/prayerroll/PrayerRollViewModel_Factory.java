/*
 * Supplies PrayerRollViewModel instances to Dagger by pairing a SavedStateHandle with a
 * PrayerRollUseCase. Both are fetched from their providers only when get runs. create just wraps
 * the two providers, and newInstance performs the construction that get delegates to.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayerRollViewModel_Factory implements Factory<PrayerRollViewModel> {
  /**
   * Queried again on every get, so each view model receives the handle the provider returns at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PrayerRollUseCase> prayerRollUseCaseProvider;

  public PrayerRollViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PrayerRollUseCase> prayerRollUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.prayerRollUseCaseProvider = prayerRollUseCaseProvider;
  }

  @Override
  public PrayerRollViewModel get() {
    // Argument order follows the PrayerRollViewModel constructor: saved state handle first, then
    // use case.
    return newInstance(savedStateHandleProvider.get(), prayerRollUseCaseProvider.get());
  }

  public static PrayerRollViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PrayerRollUseCase> prayerRollUseCaseProvider) {
    return new PrayerRollViewModel_Factory(savedStateHandleProvider, prayerRollUseCaseProvider);
  }

  /**
   * Lets a caller build the view model directly from ready dependencies, skipping the providers.
   */
  public static PrayerRollViewModel newInstance(SavedStateHandle savedStateHandle,
      PrayerRollUseCase prayerRollUseCase) {
    return new PrayerRollViewModel(savedStateHandle, prayerRollUseCase);
  }
}
