/*
 * Supplies the phone view model's assisted factory to the dependency graph. It keeps the two
 * repository providers and, on each get, passes the providers themselves rather than resolved
 * repositories to a new assisted factory. Repository lookup is therefore deferred until that
 * factory's create runs. The static create and newInstance methods let callers build the provider
 * wrapper or the factory without an instance.
 */
package org.valnoria.ldstools.ux.missionary.phone;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory_Factory implements Factory<MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  public MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory get() {
    // Nothing is cached: every get returns a distinct factory object that shares the same two
    // providers.
    return newInstance(missionaryRepositoryProvider, photoRepositoryProvider);
  }

  public static MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory_Factory(missionaryRepositoryProvider, photoRepositoryProvider);
  }

  /**
   * Takes providers, not repositories, matching the assisted factory's constructor.
   */
  public static MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory newInstance(
      Provider<MissionaryRepository> missionaryRepository,
      Provider<PhotoRepository> photoRepository) {
    return new MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory(missionaryRepository, photoRepository);
  }
}
