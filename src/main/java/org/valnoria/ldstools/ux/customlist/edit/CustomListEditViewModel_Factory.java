/*
 * Supplies CustomListEditViewModel objects for Dagger by pairing a CustomListEditUseCase with a
 * SavedStateHandle, each drawn from its provider when get is called.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomListEditViewModel_Factory implements Factory<CustomListEditViewModel> {
  private final Provider<CustomListEditUseCase> customListEditUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CustomListEditViewModel_Factory(
      Provider<CustomListEditUseCase> customListEditUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.customListEditUseCaseProvider = customListEditUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomListEditViewModel get() {
    // Both providers are queried on each call, so every view model gets whatever use case and
    // saved state handle the providers yield at that moment.
    return newInstance(customListEditUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CustomListEditViewModel_Factory create(
      Provider<CustomListEditUseCase> customListEditUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomListEditViewModel_Factory(customListEditUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Construction path that takes resolved values instead of providers; get routes through it so
   * there is a single place that calls the constructor.
   */
  public static CustomListEditViewModel newInstance(CustomListEditUseCase customListEditUseCase,
      SavedStateHandle savedStateHandle) {
    return new CustomListEditViewModel(customListEditUseCase, savedStateHandle);
  }
}
