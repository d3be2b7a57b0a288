/*
 * Supplies MissionMapUseCase instances to Dagger by combining a MissionaryRepository and a
 * MapsRepository taken from two stored Providers. create and the constructor keep only the
 * providers. get() resolves both and forwards them to newInstance, which is the sole caller of the
 * use case constructor.
 */
package org.valnoria.ldstools.ux.missionary.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;

public final class MissionMapUseCase_Factory implements Factory<MissionMapUseCase> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<MapsRepository> mapsRepositoryProvider;

  public MissionMapUseCase_Factory(Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<MapsRepository> mapsRepositoryProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.mapsRepositoryProvider = mapsRepositoryProvider;
  }

  @Override
  public MissionMapUseCase get() {
    // Resolves the missionary repository before the maps repository on every call and caches
    // nothing, so each get() builds a new use case.
    return newInstance(missionaryRepositoryProvider.get(), mapsRepositoryProvider.get());
  }

  public static MissionMapUseCase_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<MapsRepository> mapsRepositoryProvider) {
    return new MissionMapUseCase_Factory(missionaryRepositoryProvider, mapsRepositoryProvider);
  }

  public static MissionMapUseCase newInstance(MissionaryRepository missionaryRepository,
      MapsRepository mapsRepository) {
    // Constructs the use case directly when both repositories are already available.
    return new MissionMapUseCase(missionaryRepository, mapsRepository);
  }
}
