/*
 * Builds MissionaryPhotoViewModel objects from two providers: the missionary repository and a
 * SavedStateHandle. The constructor only stores the providers, so nothing is resolved until get()
 * runs. get() asks each provider for a value and passes both to newInstance, which calls the
 * view-model constructor.
 */
package org.valnoria.ldstools.ux.missionary.photo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;

public final class MissionaryPhotoViewModel_Factory implements Factory<MissionaryPhotoViewModel> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MissionaryPhotoViewModel_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call builds a new view model. The repository is fetched first and the saved state second,
   * matching the constructor's parameter order.
   */
  @Override
  public MissionaryPhotoViewModel get() {
    return newInstance(missionaryRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same two providers in the same order.
   */
  public static MissionaryPhotoViewModel_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MissionaryPhotoViewModel_Factory(missionaryRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without touching any provider.
   * get() also goes through this method.
   */
  public static MissionaryPhotoViewModel newInstance(MissionaryRepository missionaryRepository,
      SavedStateHandle savedStateHandle) {
    return new MissionaryPhotoViewModel(missionaryRepository, savedStateHandle);
  }
}
