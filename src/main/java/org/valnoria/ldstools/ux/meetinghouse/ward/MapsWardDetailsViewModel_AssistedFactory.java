/*
 * Builds MapsWardDetailsViewModel instances by combining the SavedStateHandle passed to create
 * with a MapsRepository, Analytics and DateUtil taken from the held providers at that moment.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.util.DateUtil;

@SuppressWarnings("unchecked")
public final class MapsWardDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<MapsWardDetailsViewModel> {
  private final Provider<MapsRepository> mapsRepository;

  private final Provider<Analytics> analytics;

  private final Provider<DateUtil> dateUtil;

  @Inject
  MapsWardDetailsViewModel_AssistedFactory(Provider<MapsRepository> mapsRepository,
      Provider<Analytics> analytics, Provider<DateUtil> dateUtil) {
    this.mapsRepository = mapsRepository;
    this.analytics = analytics;
    this.dateUtil = dateUtil;
  }

  /**
   * Calls get on each of the three providers once per view model, in the constructor's argument
   * order, so every created view model receives whatever the providers return at creation time.
   */
  @Override
  public MapsWardDetailsViewModel create(SavedStateHandle savedStateHandle) {
    return new MapsWardDetailsViewModel(mapsRepository.get(), analytics.get(), dateUtil.get(), savedStateHandle);
  }
}
