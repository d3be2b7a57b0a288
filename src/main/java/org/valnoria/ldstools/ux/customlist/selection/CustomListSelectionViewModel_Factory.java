/*
 * Supplies CustomListSelectionViewModel objects for Dagger by combining a
 * CustomListSelectionUseCase with a SavedStateHandle. Both come from providers that are stored at
 * construction and queried only when get is called.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomListSelectionViewModel_Factory implements Factory<CustomListSelectionViewModel> {
  private final Provider<CustomListSelectionUseCase> customListSelectionUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CustomListSelectionViewModel_Factory(
      Provider<CustomListSelectionUseCase> customListSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.customListSelectionUseCaseProvider = customListSelectionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomListSelectionViewModel get() {
    // A new view model is built on every call, with the use case and saved state handle the
    // providers return at that moment.
    return newInstance(customListSelectionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static wiring entry point that just stores the two providers without resolving them.
   */
  public static CustomListSelectionViewModel_Factory create(
      Provider<CustomListSelectionUseCase> customListSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomListSelectionViewModel_Factory(customListSelectionUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Construction path for resolved values; get routes through it, so this is the single place that
   * calls the view model constructor.
   */
  public static CustomListSelectionViewModel newInstance(
      CustomListSelectionUseCase customListSelectionUseCase, SavedStateHandle savedStateHandle) {
    return new CustomListSelectionViewModel(customListSelectionUseCase, savedStateHandle);
  }
}
