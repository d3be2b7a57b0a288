/*
 * Builds FinanceDatabaseWrapper objects for dependency injection. Each get() call pulls a Context,
 * a ToolsDatabaseUtil and a CoroutineDispatcher from three providers and passes them to the
 * wrapper's constructor. create() only stores the providers, while newInstance() takes ready
 * values and involves no provider.
 */
package org.valnoria.ldstools.database.finance;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

public final class FinanceDatabaseWrapper_Factory implements Factory<FinanceDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FinanceDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FinanceDatabaseWrapper get() {
    // Every call asks each provider again, so whether instances are shared depends on how those
    // providers are scoped. The arguments follow the constructor's order: context, util,
    // dispatcher.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get(), ioDispatcherProvider.get());
  }

  public static FinanceDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FinanceDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the three values build the wrapper without providers.
   */
  public static FinanceDatabaseWrapper newInstance(Context context, ToolsDatabaseUtil toolsDatabaseUtil,
      CoroutineDispatcher ioDispatcher) {
    return new FinanceDatabaseWrapper(context, toolsDatabaseUtil, ioDispatcher);
  }
}
