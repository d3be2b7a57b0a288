/*
 * Supplies MissionaryProgressMemberFellowshipperViewManager instances through Dagger's Factory
 * interface, each built around the DatabaseManager the held provider returns when get is called.
 */
package org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressMemberFellowshipperViewManager_Factory
    implements Factory<MissionaryProgressMemberFellowshipperViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressMemberFellowshipperViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Only the provider is stored, so creating the factory does not itself create a
    // DatabaseManager.
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressMemberFellowshipperViewManager get() {
    // Returns a new manager on every call; nothing is cached.
    return new MissionaryProgressMemberFellowshipperViewManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressMemberFellowshipperViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressMemberFellowshipperViewManager_Factory(databaseManagerProvider);
  }
}
