/*
 * Builds AdditionalUnitsDatabaseWrapper instances for Dagger from a Context and a
 * ToolsDatabaseUtil, each held behind its own Provider. get() resolves both providers at call time
 * and passes the results to the static newInstance, which calls the constructor directly. No
 * instance is cached here, so every get() call constructs a new wrapper.
 */
package org.valnoria.ldstools.database.additionalunit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil;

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
    // Both providers are resolved on each call rather than at factory construction, so their own
    // scoping decides whether dependencies are shared.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  public static AdditionalUnitsDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new AdditionalUnitsDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  /**
   * Static, so code that already holds concrete dependencies can build a wrapper without creating
   * providers.
   */
  public static AdditionalUnitsDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    return new AdditionalUnitsDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
