/*
 * Builds MissionaryPhoneBottomSheetDialogViewModel instances by pairing repository providers, held
 * from injection time, with the SavedStateHandle supplied for each creation. Each create call
 * takes the missionary and photo repositories from their providers at that moment and passes them,
 * followed by the handle, to the view model constructor.
 */
package org.valnoria.ldstools.ux.missionary.phone;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory implements ViewModelAssistedFactory<MissionaryPhoneBottomSheetDialogViewModel> {
  private final Provider<MissionaryRepository> missionaryRepository;

  private final Provider<PhotoRepository> photoRepository;

  @Inject
  MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory(
      Provider<MissionaryRepository> missionaryRepository,
      Provider<PhotoRepository> photoRepository) {
    this.missionaryRepository = missionaryRepository;
    this.photoRepository = photoRepository;
  }

  @Override
  public MissionaryPhoneBottomSheetDialogViewModel create(SavedStateHandle arg0) {
    return new MissionaryPhoneBottomSheetDialogViewModel(missionaryRepository.get(), photoRepository.get(), arg0);
  }
}
