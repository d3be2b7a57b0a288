/*
 * A Dagger factory for ActionInterviewSectionManager. It keeps one DatabaseManager provider and,
 * whenever get is called, constructs a manager around the DatabaseManager that provider returns.
 */
package org.valnoria.ldstools.domain.actioninterviewsection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ActionInterviewSectionManager_Factory implements Factory<ActionInterviewSectionManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActionInterviewSectionManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ActionInterviewSectionManager get() {
    // Each call yields a new manager. Whether the DatabaseManager behind it is shared depends on
    // the provider's own scoping.
    return new ActionInterviewSectionManager(databaseManagerProvider.get());
  }

  public static Factory<ActionInterviewSectionManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActionInterviewSectionManager_Factory(databaseManagerProvider);
  }
}
