/*
 * Builds TempleDatabaseWrapper instances for Dagger. The factory holds three providers, and each
 * get call takes one value from each provider and passes them to newInstance, which calls the
 * constructor. create wraps a set of providers in a new factory. newInstance can also be called
 * directly with ready values, which skips the providers entirely.
 */
package org.valnoria.ldstools.database.temple;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TempleDatabaseWrapper_Factory implements Factory<TempleDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TempleDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TempleDatabaseWrapper get() {
    // Each call asks every provider again and builds a new wrapper, so whether the context, util
    // or dispatcher is shared between wrappers depends only on what those providers return.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get(), ioDispatcherProvider.get());
  }

  public static TempleDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TempleDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider, ioDispatcherProvider);
  }

  // Argument order must match the TempleDatabaseWrapper constructor: context, then the database
  // util, then the IO dispatcher.
  public static TempleDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil, CoroutineDispatcher ioDispatcher) {
    return new TempleDatabaseWrapper(context, toolsDatabaseUtil, ioDispatcher);
  }
}
