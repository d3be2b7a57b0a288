/*
 * Builds MinisteringAssignedViewModel instances by pairing three providers, injected once into
 * this factory, with a SavedStateHandle supplied on each creation.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringAssignedViewModel_AssistedFactory implements ViewModelAssistedFactory<MinisteringAssignedViewModel> {
  private final Provider<MinisteringRepository> ministeringRepository;

  private final Provider<Application> application;

  private final Provider<Analytics> analytics;

  @Inject
  MinisteringAssignedViewModel_AssistedFactory(
      Provider<MinisteringRepository> ministeringRepository, Provider<Application> application,
      Provider<Analytics> analytics) {
    this.ministeringRepository = ministeringRepository;
    this.application = application;
    this.analytics = analytics;
  }

  /**
   * Each call pulls fresh values from all three providers and passes the caller's SavedStateHandle
   * last. Every view model therefore gets its own handle, while sharing whatever the providers
   * return.
   */
  @Override
  public MinisteringAssignedViewModel create(SavedStateHandle arg0) {
    return new MinisteringAssignedViewModel(ministeringRepository.get(), application.get(), analytics.get(), arg0);
  }
}
