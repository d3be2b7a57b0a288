/*
 * Produces EmailDatabaseWrapper objects for Dagger from a Context and a ToolsDatabaseUtil.
 * create() wraps the two providers in a factory. get() then resolves both providers and forwards
 * the values to newInstance, which calls the constructor.
 */
package org.valnoria.ldstools.database.email;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

public final class EmailDatabaseWrapper_Factory implements Factory<EmailDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  public EmailDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
  }

  @Override
  public EmailDatabaseWrapper get() {
    // Java evaluates arguments left to right, so the Context provider runs before the
    // ToolsDatabaseUtil provider, and any side effects of the providers happen in that order.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  public static EmailDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new EmailDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  public static EmailDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    return new EmailDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
