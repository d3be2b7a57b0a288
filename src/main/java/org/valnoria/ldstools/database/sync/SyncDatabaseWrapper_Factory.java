/*
 * Builds SyncDatabaseWrapper objects for Dagger from three providers: a context, a
 * ToolsDatabaseUtil and a coroutine dispatcher. The factory stores the providers and reads each
 * one only when get is called. It then hands the three values to newInstance, which calls the
 * constructor.
 */
package org.valnoria.ldstools.database.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

public final class SyncDatabaseWrapper_Factory implements Factory<SyncDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyncDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncDatabaseWrapper get() {
    // Each call reads the providers in constructor order and builds a new wrapper, so no instance
    // is cached at this level.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public static SyncDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a wrapper without going through
   * any provider.
   */
  public static SyncDatabaseWrapper newInstance(Context context, ToolsDatabaseUtil toolsDatabaseUtil,
      CoroutineDispatcher ioDispatcher) {
    return new SyncDatabaseWrapper(context, toolsDatabaseUtil, ioDispatcher);
  }
}
