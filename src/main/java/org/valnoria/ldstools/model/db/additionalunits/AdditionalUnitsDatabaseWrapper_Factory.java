/*
 * Supplies AdditionalUnitsDatabaseWrapper objects to Dagger from a Context provider and a
 * ToolsDatabaseUtil provider. Storing the providers defers all work to get(). get() reads the
 * Context first, then the ToolsDatabaseUtil, and hands both to newInstance for a new wrapper per
 * call.
 */
package org.valnoria.ldstools.model.db.additionalunits;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.ToolsDatabaseUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalUnitsDatabaseWrapper_Factory implements Factory<AdditionalUnitsDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  public AdditionalUnitsDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
  }

  @Override
  public AdditionalUnitsDatabaseWrapper get() {
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  public static AdditionalUnitsDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new AdditionalUnitsDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  public static AdditionalUnitsDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    // Callers that already hold both values can call this directly and bypass the providers.
    return new AdditionalUnitsDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
