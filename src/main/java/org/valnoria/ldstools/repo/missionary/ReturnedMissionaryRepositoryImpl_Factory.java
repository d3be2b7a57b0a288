/*
 * Makes ReturnedMissionaryRepositoryImpl objects for Dagger from a MissionaryDatabaseWrapper. The
 * factory keeps only the wrapper's provider. get fetches a wrapper and passes it to newInstance,
 * which calls the constructor, so each get yields a new repository.
 */
package org.valnoria.ldstools.repo.missionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper;

public final class ReturnedMissionaryRepositoryImpl_Factory implements Factory<ReturnedMissionaryRepositoryImpl> {
  private final Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider;

  public ReturnedMissionaryRepositoryImpl_Factory(
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider) {
    this.missionaryDatabaseWrapperProvider = missionaryDatabaseWrapperProvider;
  }

  @Override
  public ReturnedMissionaryRepositoryImpl get() {
    return newInstance(missionaryDatabaseWrapperProvider.get());
  }

  public static ReturnedMissionaryRepositoryImpl_Factory create(
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider) {
    return new ReturnedMissionaryRepositoryImpl_Factory(missionaryDatabaseWrapperProvider);
  }

  /**
   * Builds a repository without going through any provider, for a caller that already holds a
   * wrapper.
   */
  public static ReturnedMissionaryRepositoryImpl newInstance(
      MissionaryDatabaseWrapper missionaryDatabaseWrapper) {
    return new ReturnedMissionaryRepositoryImpl(missionaryDatabaseWrapper);
  }
}
