/*
 * Builds MissionaryNumberPickerUseCase objects for Dagger from one stored Provider of
 * MissionaryRepository. get() resolves that provider on every call. newInstance is the direct path
 * for a caller that already has a repository.
 */
package org.valnoria.ldstools.ux.missionary.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;

public final class MissionaryNumberPickerUseCase_Factory implements Factory<MissionaryNumberPickerUseCase> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  public MissionaryNumberPickerUseCase_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
  }

  @Override
  public MissionaryNumberPickerUseCase get() {
    // Each call returns a new use case. Whether the repository instance is shared depends on the
    // provider's scope.
    return newInstance(missionaryRepositoryProvider.get());
  }

  public static MissionaryNumberPickerUseCase_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider) {
    return new MissionaryNumberPickerUseCase_Factory(missionaryRepositoryProvider);
  }

  public static MissionaryNumberPickerUseCase newInstance(
      MissionaryRepository missionaryRepository) {
    return new MissionaryNumberPickerUseCase(missionaryRepository);
  }
}
