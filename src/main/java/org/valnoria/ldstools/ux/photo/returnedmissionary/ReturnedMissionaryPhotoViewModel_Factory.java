/*
 * Builds ReturnedMissionaryPhotoViewModel instances for Dagger from three dependency providers.
 * The constructor or create() stores the providers, and get() pulls one value from each and passes
 * them to newInstance(), which calls the view model constructor. newInstance() can also be called
 * directly with ready values, which skips the providers.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;

public final class ReturnedMissionaryPhotoViewModel_Factory implements Factory<ReturnedMissionaryPhotoViewModel> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReturnedMissionaryPhotoViewModel_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.getReturnedMissionaryImageRequestBuilderUseCaseProvider = getReturnedMissionaryImageRequestBuilderUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call asks every provider afresh, in argument order (repository, use case, saved-state
   * handle), so whether instances are shared depends on how each provider is scoped.
   */
  @Override
  public ReturnedMissionaryPhotoViewModel get() {
    return newInstance(missionaryRepositoryProvider.get(), getReturnedMissionaryImageRequestBuilderUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it makes a new factory on every call.
   */
  public static ReturnedMissionaryPhotoViewModel_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReturnedMissionaryPhotoViewModel_Factory(missionaryRepositoryProvider, getReturnedMissionaryImageRequestBuilderUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the view model constructor's parameter order exactly, since the
   * values are passed straight through.
   */
  public static ReturnedMissionaryPhotoViewModel newInstance(
      MissionaryRepository missionaryRepository,
      GetReturnedMissionaryImageRequestBuilderUseCase getReturnedMissionaryImageRequestBuilderUseCase,
      SavedStateHandle savedStateHandle) {
    return new ReturnedMissionaryPhotoViewModel(missionaryRepository, getReturnedMissionaryImageRequestBuilderUseCase, savedStateHandle);
  }
}
