/*
 * Builds MinisteringDistrictViewModel instances from a repository provider and an analytics
 * provider plus a SavedStateHandle supplied per call.
 */
package org.valnoria.ldstools.ux.ministering.district;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringDistrictViewModel_AssistedFactory implements ViewModelAssistedFactory<MinisteringDistrictViewModel> {
  private final Provider<MinisteringRepository> ministeringRepository;

  private final Provider<Analytics> analytics;

  @Inject
  MinisteringDistrictViewModel_AssistedFactory(
      Provider<MinisteringRepository> ministeringRepository, Provider<Analytics> analytics) {
    this.ministeringRepository = ministeringRepository;
    this.analytics = analytics;
  }

  /**
   * Both providers are queried on every call, and the caller's handle is passed last, so each view
   * model has its own saved state.
   */
  @Override
  public MinisteringDistrictViewModel create(SavedStateHandle arg0) {
    return new MinisteringDistrictViewModel(ministeringRepository.get(), analytics.get(), arg0);
  }
}
