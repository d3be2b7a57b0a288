/*
 * Builds NotificationDatabaseWrapper instances for Dagger from a Context provider and a
 * ToolsDatabaseUtil provider.
 */
package org.valnoria.ldstools.model.db.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.ToolsDatabaseUtil;

public final class NotificationDatabaseWrapper_Factory implements Factory<NotificationDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  public NotificationDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
  }

  @Override
  public NotificationDatabaseWrapper get() {
    // Asks both providers for a fresh value on each call and passes them to newInstance.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory without resolving them yet.
   */
  public static NotificationDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new NotificationDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  /**
   * Plain constructor call, usable directly when both dependencies are already available.
   */
  public static NotificationDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    return new NotificationDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
