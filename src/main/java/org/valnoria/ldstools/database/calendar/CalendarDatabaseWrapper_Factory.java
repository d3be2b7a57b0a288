/*
 * Builds CalendarDatabaseWrapper instances for Dagger injection. The two providers are stored at
 * construction, and get resolves them and hands the results to newInstance, which calls the
 * wrapper's constructor.
 */
package org.valnoria.ldstools.database.calendar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

public final class CalendarDatabaseWrapper_Factory implements Factory<CalendarDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  public CalendarDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
  }

  @Override
  public CalendarDatabaseWrapper get() {
    // Providers are resolved on every call rather than at construction, so this factory caches
    // nothing and each call builds a new wrapper.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  public static CalendarDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new CalendarDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build a wrapper without going through
   * providers.
   */
  public static CalendarDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    return new CalendarDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
