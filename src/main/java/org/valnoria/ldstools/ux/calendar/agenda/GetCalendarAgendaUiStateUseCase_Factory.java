/*
 * Creates GetCalendarAgendaUiStateUseCase objects for Dagger. The factory stores four providers.
 * get draws one value from each in parameter order and forwards them to newInstance, which calls
 * the use case constructor, while create is the static way to wrap the providers. Nothing else is
 * cached, so every get builds a new use case.
 */
package org.valnoria.ldstools.ux.calendar.agenda;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource;
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository;
import org.valnoria.ldstools.work.WorkScheduler;

public final class GetCalendarAgendaUiStateUseCase_Factory implements Factory<GetCalendarAgendaUiStateUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * The dispatcher is taken as a dependency rather than chosen here, so whichever
   * CoroutineDispatcher binding is in scope decides where the use case's work runs.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public GetCalendarAgendaUiStateUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.calendarPreferenceDataSourceProvider = calendarPreferenceDataSourceProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetCalendarAgendaUiStateUseCase get() {
    // The repository is queried first and the dispatcher last; providers are queried only when get
    // is called, not at factory creation.
    return newInstance(calendarRepositoryProvider.get(), calendarPreferenceDataSourceProvider.get(), workSchedulerProvider.get(), defaultDispatcherProvider.get());
  }

  public static GetCalendarAgendaUiStateUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new GetCalendarAgendaUiStateUseCase_Factory(calendarRepositoryProvider, calendarPreferenceDataSourceProvider, workSchedulerProvider, defaultDispatcherProvider);
  }

  /**
   * Used by get and by callers holding the four values; argument order must match the constructor.
   */
  public static GetCalendarAgendaUiStateUseCase newInstance(
      CalendarRepository calendarRepository,
      CalendarPreferenceDataSource calendarPreferenceDataSource, WorkScheduler workScheduler,
      CoroutineDispatcher defaultDispatcher) {
    return new GetCalendarAgendaUiStateUseCase(calendarRepository, calendarPreferenceDataSource, workScheduler, defaultDispatcher);
  }
}
