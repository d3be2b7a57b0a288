/*
 * Builds a MapsLocationDetailsViewModel on demand for the androidx Hilt ViewModel machinery,
 * storing its two dependency Providers and resolving them in create.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;

public final class MapsLocationDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<MapsLocationDetailsViewModel> {
  private final Provider<MapsRepository> mapsRepository;

  private final Provider<Analytics> analytics;

  @Inject
  MapsLocationDetailsViewModel_AssistedFactory(Provider<MapsRepository> mapsRepository,
      Provider<Analytics> analytics) {
    this.mapsRepository = mapsRepository;
    this.analytics = analytics;
  }

  @Override
  public MapsLocationDetailsViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is forwarded as the last constructor argument, so the view model
    // receives the saved state for this instance along with both resolved dependencies.
    return new MapsLocationDetailsViewModel(mapsRepository.get(), analytics.get(), savedStateHandle);
  }
}
