/*
 * Produces FeatureDatabaseWrapper objects for Dagger from a Context, a ToolsDatabaseUtil and a
 * CoroutineDispatcher. The three providers are stored at construction and read only when get()
 * runs. get() resolves them left to right and passes the values to newInstance, which is the only
 * place in this file that calls the constructor.
 */
package org.valnoria.ldstools.database.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

public final class FeatureDatabaseWrapper_Factory implements Factory<FeatureDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  /**
   * Holds the dispatcher that is passed on as the wrapper's ioDispatcher argument. The factory
   * itself never runs any coroutine.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FeatureDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FeatureDatabaseWrapper get() {
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get(), ioDispatcherProvider.get());
  }

  public static FeatureDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FeatureDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider, ioDispatcherProvider);
  }

  /**
   * Can be called directly with dependencies that are already built. The argument order must match
   * the constructor: context, then util, then dispatcher.
   */
  public static FeatureDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil, CoroutineDispatcher ioDispatcher) {
    return new FeatureDatabaseWrapper(context, toolsDatabaseUtil, ioDispatcher);
  }
}
