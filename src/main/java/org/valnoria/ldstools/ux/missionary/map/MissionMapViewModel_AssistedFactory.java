/*
 * Builds MissionMapViewModel instances for the Hilt ViewModel factory, asking the repository and
 * preferences providers again on every create call.
 */
package org.valnoria.ldstools.ux.missionary.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class MissionMapViewModel_AssistedFactory implements ViewModelAssistedFactory<MissionMapViewModel> {
  private final Provider<MissionaryRepository> missionaryRepository;

  private final Provider<Prefs> prefs;

  @Inject
  MissionMapViewModel_AssistedFactory(Provider<MissionaryRepository> missionaryRepository,
      Provider<Prefs> prefs) {
    this.missionaryRepository = missionaryRepository;
    this.prefs = prefs;
  }

  @Override
  public MissionMapViewModel create(SavedStateHandle savedStateHandle) {
    // The caller's SavedStateHandle is passed through unchanged as the third constructor argument.
    return new MissionMapViewModel(missionaryRepository.get(), prefs.get(), savedStateHandle);
  }
}
