/*
 * A Dagger Factory that builds a MissionMapViewModel assisted factory. It passes its two providers
 * along unresolved, so the repository and preferences are only obtained when that assisted factory
 * creates a ViewModel.
 */
package org.valnoria.ldstools.ux.missionary.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class MissionMapViewModel_AssistedFactory_Factory implements Factory<MissionMapViewModel_AssistedFactory> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public MissionMapViewModel_AssistedFactory_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MissionMapViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory; nothing is cached here.
    return newInstance(missionaryRepositoryProvider, prefsProvider);
  }

  public static MissionMapViewModel_AssistedFactory_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new MissionMapViewModel_AssistedFactory_Factory(missionaryRepositoryProvider, prefsProvider);
  }

  public static MissionMapViewModel_AssistedFactory newInstance(
      Provider<MissionaryRepository> missionaryRepository, Provider<Prefs> prefs) {
    return new MissionMapViewModel_AssistedFactory(missionaryRepository, prefs);
  }
}
