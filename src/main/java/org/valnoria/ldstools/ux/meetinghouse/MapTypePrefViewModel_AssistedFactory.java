/*
 * Builds a MapTypePrefViewModel on demand for the androidx Hilt ViewModel machinery, storing three
 * dependency Providers at injection time and resolving them only when create runs.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class MapTypePrefViewModel_AssistedFactory implements ViewModelAssistedFactory<MapTypePrefViewModel> {
  private final Provider<IndividualRepository> individualRepository;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<Prefs> prefs;

  @Inject
  MapTypePrefViewModel_AssistedFactory(Provider<IndividualRepository> individualRepository,
      Provider<UserPrefs> userPrefs, Provider<Prefs> prefs) {
    this.individualRepository = individualRepository;
    this.userPrefs = userPrefs;
    this.prefs = prefs;
  }

  @Override
  public MapTypePrefViewModel create(SavedStateHandle arg0) {
    // Only the three resolved dependencies reach the view model; the SavedStateHandle argument is
    // accepted for the interface and then ignored.
    return new MapTypePrefViewModel(individualRepository.get(), userPrefs.get(), prefs.get());
  }
}
