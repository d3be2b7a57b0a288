/*
 * Builds MapsResultsListViewModel instances on demand. Each one pairs the SavedStateHandle
 * supplied at creation time with a MapsRepository drawn from the held provider.
 */
package org.valnoria.ldstools.ux.meetinghouse.result;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.maps.MapsRepository;

@SuppressWarnings("unchecked")
public final class MapsResultsListViewModel_AssistedFactory implements ViewModelAssistedFactory<MapsResultsListViewModel> {
  /**
   * Held as a provider rather than a value, so the repository is resolved only when create runs.
   */
  private final Provider<MapsRepository> mapsRepository;

  @Inject
  MapsResultsListViewModel_AssistedFactory(Provider<MapsRepository> mapsRepository) {
    this.mapsRepository = mapsRepository;
  }

  @Override
  public MapsResultsListViewModel create(SavedStateHandle savedStateHandle) {
    return new MapsResultsListViewModel(mapsRepository.get(), savedStateHandle);
  }
}
