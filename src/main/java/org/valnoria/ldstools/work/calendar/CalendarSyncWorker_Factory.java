/*
 * Builds CalendarSyncWorker instances from the run-time context and worker parameters, plus a
 * calendar sync repository read from a provider on each get() call. newInstance takes an
 * already-resolved repository and calls the constructor directly.
 */
package org.valnoria.ldstools.work.calendar;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository;

public final class CalendarSyncWorker_Factory {
  private final Provider<CalendarSyncRepository> calendarSyncRepositoryProvider;

  public CalendarSyncWorker_Factory(
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider) {
    this.calendarSyncRepositoryProvider = calendarSyncRepositoryProvider;
  }

  public CalendarSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // Only the repository comes from injection. The other two arguments come from the caller, so
    // one factory can build workers for different parameter sets.
    return newInstance(appContext, workerParams, calendarSyncRepositoryProvider.get());
  }

  public static CalendarSyncWorker_Factory create(
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider) {
    return new CalendarSyncWorker_Factory(calendarSyncRepositoryProvider);
  }

  public static CalendarSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      CalendarSyncRepository calendarSyncRepository) {
    return new CalendarSyncWorker(appContext, workerParams, calendarSyncRepository);
  }
}
