/*
 * Builds ManageCalendarsUiStateUseCase instances for Dagger from three Providers: a calendar
 * repository, a unit repository and a coroutine dispatcher. The factory stores the providers at
 * construction and asks them for values only when get is called, so creating the factory fetches
 * no dependencies.
 */
package org.valnoria.ldstools.domain.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.model.repository.calendar.CalendarRepository;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;

public final class ManageCalendarsUiStateUseCase_Factory implements Factory<ManageCalendarsUiStateUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ManageCalendarsUiStateUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ManageCalendarsUiStateUseCase get() {
    // Each call pulls values from all three providers in constructor order and builds a new use
    // case; whether those values are shared objects depends on how each Provider is bound.
    return newInstance(calendarRepositoryProvider.get(), unitRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point matching the constructor; it makes a factory from the three providers.
   */
  public static ManageCalendarsUiStateUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ManageCalendarsUiStateUseCase_Factory(calendarRepositoryProvider, unitRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case directly from dependencies that are already resolved, without touching
   * any Provider; get delegates here.
   */
  public static ManageCalendarsUiStateUseCase newInstance(CalendarRepository calendarRepository,
      UnitRepository unitRepository, CoroutineDispatcher ioDispatcher) {
    return new ManageCalendarsUiStateUseCase(calendarRepository, unitRepository, ioDispatcher);
  }
}
