/*
 * Builds CalendarEventUiStateUseCase objects for Dagger from three providers: CalendarRepository,
 * ExternalIntents and Analytics. The factory keeps the providers it is constructed with. Each
 * get() resolves all three in that order and passes the results to newInstance, which calls the
 * use case constructor. Nothing is cached here, so every get() yields a new use case.
 */
package org.valnoria.ldstools.ux.calendar.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository;

public final class CalendarEventUiStateUseCase_Factory implements Factory<CalendarEventUiStateUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  public CalendarEventUiStateUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CalendarEventUiStateUseCase get() {
    // Providers are resolved on each call rather than in the constructor, so the use case receives
    // whatever the providers return at that moment.
    return newInstance(calendarRepositoryProvider.get(), externalIntentsProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory; it behaves the same as
   * calling the constructor.
   */
  public static CalendarEventUiStateUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    return new CalendarEventUiStateUseCase_Factory(calendarRepositoryProvider, externalIntentsProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, bypassing providers; the argument order
   * must match the use case constructor.
   */
  public static CalendarEventUiStateUseCase newInstance(CalendarRepository calendarRepository,
      ExternalIntents externalIntents, Analytics analytics) {
    return new CalendarEventUiStateUseCase(calendarRepository, externalIntents, analytics);
  }
}
