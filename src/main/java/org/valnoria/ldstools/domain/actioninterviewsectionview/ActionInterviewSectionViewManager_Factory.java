/*
 * Creates ActionInterviewSectionViewManager instances on demand by handing the provider's
 * DatabaseManager to the manager constructor. The static create method wires a provider into a new
 * factory.
 */
package org.valnoria.ldstools.domain.actioninterviewsectionview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ActionInterviewSectionViewManager_Factory implements Factory<ActionInterviewSectionViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActionInterviewSectionViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ActionInterviewSectionViewManager get() {
    // No instance is reused across calls to get, so every call returns a distinct manager.
    return new ActionInterviewSectionViewManager(databaseManagerProvider.get());
  }

  public static Factory<ActionInterviewSectionViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActionInterviewSectionViewManager_Factory(databaseManagerProvider);
  }
}
