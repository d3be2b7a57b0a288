/*
 * Builds AssignedMissionaryListViewModel instances for the Hilt ViewModel factory. It holds
 * providers rather than values, so every create call asks each of the five providers again. It
 * then passes the results to the ViewModel constructor in a fixed order.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.util.PlayServicesUtil;

public final class AssignedMissionaryListViewModel_AssistedFactory implements ViewModelAssistedFactory<AssignedMissionaryListViewModel> {
  private final Provider<UnitRepository> unitRepository;

  private final Provider<MissionaryRepository> missionaryRepository;

  private final Provider<PhotoRepository> photoRepository;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<PlayServicesUtil> playServicesUtil;

  @Inject
  AssignedMissionaryListViewModel_AssistedFactory(Provider<UnitRepository> unitRepository,
      Provider<MissionaryRepository> missionaryRepository,
      Provider<PhotoRepository> photoRepository, Provider<UserPrefs> userPrefs,
      Provider<PlayServicesUtil> playServicesUtil) {
    this.unitRepository = unitRepository;
    this.missionaryRepository = missionaryRepository;
    this.photoRepository = photoRepository;
    this.userPrefs = userPrefs;
    this.playServicesUtil = playServicesUtil;
  }

  @Override
  public AssignedMissionaryListViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is accepted to satisfy the interface but is not passed on, so this
    // ViewModel receives no saved state through this path. Argument order must match the ViewModel
    // constructor.
    return new AssignedMissionaryListViewModel(unitRepository.get(), missionaryRepository.get(), photoRepository.get(), userPrefs.get(), playServicesUtil.get());
  }
}
