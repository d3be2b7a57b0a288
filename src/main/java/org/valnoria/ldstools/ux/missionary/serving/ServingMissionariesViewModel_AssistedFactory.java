/*
 * Creates ServingMissionariesViewModel instances for Hilt's ViewModel factory. It holds providers
 * for five dependencies. On each create call, it takes one value from each provider and passes
 * them to the view model constructor, so every view model gets values fetched at its own creation
 * time.
 */
package org.valnoria.ldstools.ux.missionary.serving;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class ServingMissionariesViewModel_AssistedFactory implements ViewModelAssistedFactory<ServingMissionariesViewModel> {
  private final Provider<UnitRepository> unitRepository;

  private final Provider<MissionaryRepository> missionaryRepository;

  private final Provider<PhotoRepository> photoRepository;

  private final Provider<IndividualRepository> individualRepository;

  private final Provider<UserPrefs> userPrefs;

  /**
   * Takes providers rather than values, so building this factory resolves none of the repositories
   * or preferences.
   */
  @Inject
  ServingMissionariesViewModel_AssistedFactory(Provider<UnitRepository> unitRepository,
      Provider<MissionaryRepository> missionaryRepository,
      Provider<PhotoRepository> photoRepository,
      Provider<IndividualRepository> individualRepository, Provider<UserPrefs> userPrefs) {
    this.unitRepository = unitRepository;
    this.missionaryRepository = missionaryRepository;
    this.photoRepository = photoRepository;
    this.individualRepository = individualRepository;
    this.userPrefs = userPrefs;
  }

  @Override
  public ServingMissionariesViewModel create(SavedStateHandle handle) {
    // The argument order must match the view model constructor: unit, missionary, photo and
    // individual repositories, then user prefs.
    return new ServingMissionariesViewModel(unitRepository.get(), missionaryRepository.get(), photoRepository.get(), individualRepository.get(), userPrefs.get());
  }
}
