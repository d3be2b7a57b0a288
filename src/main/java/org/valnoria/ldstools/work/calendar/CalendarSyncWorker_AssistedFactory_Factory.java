/*
 * Builds CalendarSyncWorker_AssistedFactory objects for Dagger's Factory interface from one stored
 * CalendarSyncRepository provider. create() and the constructor only store the provider; get()
 * forwards it unresolved to newInstance, which constructs a fresh factory on each call.
 */
package org.valnoria.ldstools.work.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository;

public final class CalendarSyncWorker_AssistedFactory_Factory implements Factory<CalendarSyncWorker_AssistedFactory> {
  private final Provider<CalendarSyncRepository> calendarSyncRepositoryProvider;

  public CalendarSyncWorker_AssistedFactory_Factory(
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider) {
    this.calendarSyncRepositoryProvider = calendarSyncRepositoryProvider;
  }

  @Override
  public CalendarSyncWorker_AssistedFactory get() {
    return newInstance(calendarSyncRepositoryProvider);
  }

  public static CalendarSyncWorker_AssistedFactory_Factory create(
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider) {
    return new CalendarSyncWorker_AssistedFactory_Factory(calendarSyncRepositoryProvider);
  }

  /**
   * Static, so a caller holding a provider can build the factory without first creating this
   * wrapper.
   */
  public static CalendarSyncWorker_AssistedFactory newInstance(
      Provider<CalendarSyncRepository> calendarSyncRepository) {
    return new CalendarSyncWorker_AssistedFactory(calendarSyncRepository);
  }
}
