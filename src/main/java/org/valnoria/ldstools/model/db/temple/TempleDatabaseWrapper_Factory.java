/*
 * Supplies TempleDatabaseWrapper instances through Dagger's Factory interface. Each get() call
 * takes a Context and a ToolsDatabaseUtil from the two stored providers and passes them to
 * newInstance, which builds a new wrapper on every call.
 */
package org.valnoria.ldstools.model.db.temple;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.ToolsDatabaseUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TempleDatabaseWrapper_Factory implements Factory<TempleDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  public TempleDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
  }

  @Override
  public TempleDatabaseWrapper get() {
    // The providers are read on each call rather than at construction, so the dependencies are
    // resolved only when a wrapper is requested.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  // Stores the providers only; no wrapper is built until get() is called.
  public static TempleDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new TempleDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  public static TempleDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    return new TempleDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
