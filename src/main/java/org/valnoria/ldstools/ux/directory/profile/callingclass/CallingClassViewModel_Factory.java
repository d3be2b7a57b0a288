/*
 * Builds CallingClassViewModel instances from two providers: one for the calling-classes use case
 * and one for the saved state handle. The constructor only stores the providers. Nothing is
 * resolved until get() runs, which pulls one value from each provider and hands them to
 * newInstance.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallingClassViewModel_Factory implements Factory<CallingClassViewModel> {
  private final Provider<CallingsClassesUseCase> callingsClassesUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CallingClassViewModel_Factory(
      Provider<CallingsClassesUseCase> callingsClassesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.callingsClassesUseCaseProvider = callingsClassesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call builds a new view model, because newInstance always uses new. The use case provider
   * is read before the saved state provider.
   */
  @Override
  public CallingClassViewModel get() {
    return newInstance(callingsClassesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CallingClassViewModel_Factory create(
      Provider<CallingsClassesUseCase> callingsClassesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CallingClassViewModel_Factory(callingsClassesUseCaseProvider, savedStateHandleProvider);
  }

  public static CallingClassViewModel newInstance(CallingsClassesUseCase callingsClassesUseCase,
      SavedStateHandle savedStateHandle) {
    return new CallingClassViewModel(callingsClassesUseCase, savedStateHandle);
  }
}
