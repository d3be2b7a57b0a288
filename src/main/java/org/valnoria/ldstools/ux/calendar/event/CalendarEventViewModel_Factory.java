/*
 * Supplies CalendarEventViewModel objects by pairing a CalendarEventUiStateUseCase with a
 * SavedStateHandle, each drawn from its own provider. get() resolves both and delegates to
 * newInstance, the only place in this class that calls the view model constructor. create() wraps
 * the providers in a new factory.
 */
package org.valnoria.ldstools.ux.calendar.event;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarEventViewModel_Factory implements Factory<CalendarEventViewModel> {
  private final Provider<CalendarEventUiStateUseCase> calendarEventUiStateUseCaseProvider;

  /**
   * Resolved again on every get(), so each view model gets the handle the provider returns for
   * that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CalendarEventViewModel_Factory(
      Provider<CalendarEventUiStateUseCase> calendarEventUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.calendarEventUiStateUseCaseProvider = calendarEventUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CalendarEventViewModel get() {
    return newInstance(calendarEventUiStateUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CalendarEventViewModel_Factory create(
      Provider<CalendarEventUiStateUseCase> calendarEventUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CalendarEventViewModel_Factory(calendarEventUiStateUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, with the use case first and the
   * handle second.
   */
  public static CalendarEventViewModel newInstance(
      CalendarEventUiStateUseCase calendarEventUiStateUseCase, SavedStateHandle savedStateHandle) {
    return new CalendarEventViewModel(calendarEventUiStateUseCase, savedStateHandle);
  }
}
