/*
 * Supplies EventViewViewModel_AssistedFactory objects. It stores one CalendarRepository provider
 * and hands it unresolved to each new assisted factory, so the repository is fetched only when a
 * ViewModel is created.
 */
package org.valnoria.ldstools.ux.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.calendar.CalendarRepository;

public final class EventViewViewModel_AssistedFactory_Factory implements Factory<EventViewViewModel_AssistedFactory> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public EventViewViewModel_AssistedFactory_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public EventViewViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory. The provider is passed as is, not its value.
    return newInstance(calendarRepositoryProvider);
  }

  public static EventViewViewModel_AssistedFactory_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new EventViewViewModel_AssistedFactory_Factory(calendarRepositoryProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold the provider.
   */
  public static EventViewViewModel_AssistedFactory newInstance(
      Provider<CalendarRepository> calendarRepository) {
    return new EventViewViewModel_AssistedFactory(calendarRepository);
  }
}
