/*
 * Builds a NewMapViewModel on demand for the androidx Hilt ViewModel machinery: the injected
 * constructor stores one Provider per dependency, and create resolves each Provider at that moment
 * and passes the results, plus the SavedStateHandle, to the view model's constructor.
 */
package org.valnoria.ldstools.ux.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;

public final class NewMapViewModel_AssistedFactory implements ViewModelAssistedFactory<NewMapViewModel> {
  private final Provider<Prefs> prefs;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<MapUtil> mapUtil;

  private final Provider<HouseholdRepository> householdRepository;

  private final Provider<IndividualRepository> individualRepository;

  @Inject
  NewMapViewModel_AssistedFactory(Provider<Prefs> prefs,
      Provider<UserPrefs> userPrefs, Provider<MapUtil> mapUtil,
      Provider<HouseholdRepository> householdRepository,
      Provider<IndividualRepository> individualRepository) {
    this.prefs = prefs;
    this.userPrefs = userPrefs;
    this.mapUtil = mapUtil;
    this.householdRepository = householdRepository;
    this.individualRepository = individualRepository;
  }

  @Override
  public NewMapViewModel create(SavedStateHandle arg0) {
    // Providers are resolved here rather than in the constructor, so each new view model receives
    // whatever instance each Provider yields at creation time; the handle goes last, matching the
    // constructor's parameter order.
    return new NewMapViewModel(prefs.get(), userPrefs.get(), mapUtil.get(), householdRepository.get(), individualRepository.get(), arg0);
  }
}
