/*
 * Supplies ToolsDatabaseUtil objects to Dagger. Each get() asks the stored DbPreferenceDataSource
 * provider for a value and passes it to the constructor through newInstance.
 */
package org.valnoria.ldstools.database.core.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsDatabaseUtil_Factory implements Factory<ToolsDatabaseUtil> {
  private final Provider<DbPreferenceDataSource> dbPreferenceDataSourceProvider;

  public ToolsDatabaseUtil_Factory(Provider<DbPreferenceDataSource> dbPreferenceDataSourceProvider) {
    this.dbPreferenceDataSourceProvider = dbPreferenceDataSourceProvider;
  }

  @Override
  public ToolsDatabaseUtil get() {
    // Nothing is cached here, so two get() calls build two separate ToolsDatabaseUtil objects.
    return newInstance(dbPreferenceDataSourceProvider.get());
  }

  public static ToolsDatabaseUtil_Factory create(
      Provider<DbPreferenceDataSource> dbPreferenceDataSourceProvider) {
    return new ToolsDatabaseUtil_Factory(dbPreferenceDataSourceProvider);
  }

  /**
   * Static so that callers holding a DbPreferenceDataSource can build the util without creating a
   * factory.
   */
  public static ToolsDatabaseUtil newInstance(DbPreferenceDataSource dbPreferenceDataSource) {
    return new ToolsDatabaseUtil(dbPreferenceDataSource);
  }
}
