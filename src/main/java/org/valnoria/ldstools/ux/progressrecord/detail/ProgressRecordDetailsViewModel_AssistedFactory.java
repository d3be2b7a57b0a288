/*
 * Creates ProgressRecordDetailsViewModel instances. It combines four dependencies held as
 * providers (application, covenant path repository, date utility, analytics) with the
 * SavedStateHandle given to create. The providers are resolved only when a ViewModel is built.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ProgressRecordDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<ProgressRecordDetailsViewModel> {
  private final Provider<Application> application;

  private final Provider<CovenantPathRepository> covenantPathRepository;

  private final Provider<DateUtil> dateUtil;

  private final Provider<Analytics> analytics;

  @Inject
  ProgressRecordDetailsViewModel_AssistedFactory(Provider<Application> application,
      Provider<CovenantPathRepository> covenantPathRepository, Provider<DateUtil> dateUtil,
      Provider<Analytics> analytics) {
    this.application = application;
    this.covenantPathRepository = covenantPathRepository;
    this.dateUtil = dateUtil;
    this.analytics = analytics;
  }

  @Override
  public ProgressRecordDetailsViewModel create(SavedStateHandle arg0) {
    // Every call resolves all four providers again and puts arg0 last. The handle given to create
    // therefore reaches the ViewModel as its fifth constructor argument.
    return new ProgressRecordDetailsViewModel(application.get(), covenantPathRepository.get(), dateUtil.get(), analytics.get(), arg0);
  }
}
