/*
 * Builds ActionInterviewPersonViewManager objects for Dagger. On every get call it asks the stored
 * provider for a DatabaseManager and passes it straight into the manager's constructor, with no
 * other setup.
 */
package org.valnoria.ldstools.domain.actioninterviewpersonview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ActionInterviewPersonViewManager_Factory implements Factory<ActionInterviewPersonViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActionInterviewPersonViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ActionInterviewPersonViewManager get() {
    // A fresh manager is made on each call, since this factory caches nothing.
    return new ActionInterviewPersonViewManager(databaseManagerProvider.get());
  }

  public static Factory<ActionInterviewPersonViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActionInterviewPersonViewManager_Factory(databaseManagerProvider);
  }
}
