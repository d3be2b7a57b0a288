/*
 * Implements Dagger's Factory for MissionaryProgressLessonPrincipleManager, holding a
 * DatabaseManager provider and using it only when an instance is requested.
 */
package org.valnoria.ldstools.domain.missionaryprogresslessonprinciple;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressLessonPrincipleManager_Factory
    implements Factory<MissionaryProgressLessonPrincipleManager> {
  /**
   * Set once by the constructor; resolving it waits until get.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressLessonPrincipleManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressLessonPrincipleManager get() {
    // Builds a distinct manager per call; any failure from the provider surfaces here rather than
    // at factory construction.
    return new MissionaryProgressLessonPrincipleManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressLessonPrincipleManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressLessonPrincipleManager_Factory(databaseManagerProvider);
  }
}
