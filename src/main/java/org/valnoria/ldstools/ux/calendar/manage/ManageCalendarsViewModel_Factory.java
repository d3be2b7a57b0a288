/*
 * Builds ManageCalendarsViewModel objects from two providers: the use case that produces the
 * screen's UI state and the use case for calendar unit selection. The constructor only stores the
 * providers. get() resolves both in order and hands them to newInstance, which calls the view
 * model constructor. Each call creates a new view model, and create() is a static wrapper around
 * the constructor.
 */
package org.valnoria.ldstools.ux.calendar.manage;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.ManageCalendarsUiStateUseCase;
import org.valnoria.ldstools.model.repository.calendar.CalendarUnitSelectionUseCase;

public final class ManageCalendarsViewModel_Factory implements Factory<ManageCalendarsViewModel> {
  private final Provider<ManageCalendarsUiStateUseCase> manageCalendarsUiStateUseCaseProvider;

  private final Provider<CalendarUnitSelectionUseCase> calendarUnitSelectionUseCaseProvider;

  public ManageCalendarsViewModel_Factory(
      Provider<ManageCalendarsUiStateUseCase> manageCalendarsUiStateUseCaseProvider,
      Provider<CalendarUnitSelectionUseCase> calendarUnitSelectionUseCaseProvider) {
    this.manageCalendarsUiStateUseCaseProvider = manageCalendarsUiStateUseCaseProvider;
    this.calendarUnitSelectionUseCaseProvider = calendarUnitSelectionUseCaseProvider;
  }

  @Override
  public ManageCalendarsViewModel get() {
    // Both providers are resolved per call, so dependencies are fetched only when a view model is
    // requested, not when the factory is built.
    return newInstance(manageCalendarsUiStateUseCaseProvider.get(), calendarUnitSelectionUseCaseProvider.get());
  }

  public static ManageCalendarsViewModel_Factory create(
      Provider<ManageCalendarsUiStateUseCase> manageCalendarsUiStateUseCaseProvider,
      Provider<CalendarUnitSelectionUseCase> calendarUnitSelectionUseCaseProvider) {
    return new ManageCalendarsViewModel_Factory(manageCalendarsUiStateUseCaseProvider, calendarUnitSelectionUseCaseProvider);
  }

  /**
   * The argument order here, state use case then selection use case, mirrors the view model
   * constructor and must stay in step with it.
   */
  public static ManageCalendarsViewModel newInstance(
      ManageCalendarsUiStateUseCase manageCalendarsUiStateUseCase,
      CalendarUnitSelectionUseCase calendarUnitSelectionUseCase) {
    return new ManageCalendarsViewModel(manageCalendarsUiStateUseCase, calendarUnitSelectionUseCase);
  }
}
