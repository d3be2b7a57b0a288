/*
 * Dependency-injection factory that builds a MissionaryDatabaseWrapper from a Context and a
 * ToolsDatabaseUtil. get resolves both from their providers at call time and hands them to
 * newInstance.
 */
package org.valnoria.ldstools.model.db.missionary;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.ToolsDatabaseUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MissionaryDatabaseWrapper_Factory implements Factory<MissionaryDatabaseWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider;

  public MissionaryDatabaseWrapper_Factory(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.toolsDatabaseUtilProvider = toolsDatabaseUtilProvider;
  }

  @Override
  public MissionaryDatabaseWrapper get() {
    // Calls each provider on every get, so each call constructs a new wrapper from whatever those
    // providers return.
    return newInstance(contextProvider.get(), toolsDatabaseUtilProvider.get());
  }

  // Only wraps the two providers; nothing is resolved until get is called.
  public static MissionaryDatabaseWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ToolsDatabaseUtil> toolsDatabaseUtilProvider) {
    return new MissionaryDatabaseWrapper_Factory(contextProvider, toolsDatabaseUtilProvider);
  }

  // Builds the wrapper directly from values already in hand, without going through any provider.
  public static MissionaryDatabaseWrapper newInstance(Context context,
      ToolsDatabaseUtil toolsDatabaseUtil) {
    return new MissionaryDatabaseWrapper(context, toolsDatabaseUtil);
  }
}
