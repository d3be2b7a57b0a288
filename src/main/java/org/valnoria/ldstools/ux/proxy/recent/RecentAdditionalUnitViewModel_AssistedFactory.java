/*
 * Builds RecentAdditionalUnitViewModel instances on demand for a map-based view model factory,
 * holding providers for the repository and preferences and resolving both only inside create.
 */
package org.valnoria.ldstools.ux.proxy.recent;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.AdditionalUnitRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class RecentAdditionalUnitViewModel_AssistedFactory implements ViewModelAssistedFactory<RecentAdditionalUnitViewModel> {
  private final Provider<AdditionalUnitRepository> additionalUnitRepository;

  private final Provider<Prefs> prefs;

  @Inject
  RecentAdditionalUnitViewModel_AssistedFactory(
      Provider<AdditionalUnitRepository> additionalUnitRepository, Provider<Prefs> prefs) {
    this.additionalUnitRepository = additionalUnitRepository;
    this.prefs = prefs;
  }

  // The saved state handle is not used by this view model
  @Override
  public RecentAdditionalUnitViewModel create(SavedStateHandle savedStateHandle) {
    // Each call resolves both providers at that moment and returns a new view model, so repeated
    // calls never hand back the same view model.
    return new RecentAdditionalUnitViewModel(additionalUnitRepository.get(), prefs.get());
  }
}
