/*
 * Builds ToolsDatabaseUtil objects for Dagger. Each get() takes a DbPrefs from the provider and
 * passes it to newInstance, so every call makes a new ToolsDatabaseUtil. newInstance alone serves
 * callers that already hold a DbPrefs.
 */
package org.valnoria.ldstools.model;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsDatabaseUtil_Factory implements Factory<ToolsDatabaseUtil> {
  private final Provider<DbPrefs> prefsProvider;

  public ToolsDatabaseUtil_Factory(Provider<DbPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ToolsDatabaseUtil get() {
    return newInstance(prefsProvider.get());
  }

  public static ToolsDatabaseUtil_Factory create(Provider<DbPrefs> prefsProvider) {
    return new ToolsDatabaseUtil_Factory(prefsProvider);
  }

  public static ToolsDatabaseUtil newInstance(DbPrefs prefs) {
    return new ToolsDatabaseUtil(prefs);
  }
}
