/*
 * Creates ProgressRecordReportViewModel instances from a CovenantPathRepository and an Analytics.
 * Both are held as providers and are resolved only when create runs.
 */
package org.valnoria.ldstools.ux.progressrecord;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class ProgressRecordReportViewModel_AssistedFactory implements ViewModelAssistedFactory<ProgressRecordReportViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  private final Provider<Analytics> analytics;

  @Inject
  ProgressRecordReportViewModel_AssistedFactory(
      Provider<CovenantPathRepository> covenantPathRepository, Provider<Analytics> analytics) {
    this.covenantPathRepository = covenantPathRepository;
    this.analytics = analytics;
  }

  @Override
  public ProgressRecordReportViewModel create(SavedStateHandle savedStateHandle) {
    // Both providers are resolved again on every call. The repository goes first and analytics
    // second, and savedStateHandle is not passed to the ViewModel.
    return new ProgressRecordReportViewModel(covenantPathRepository.get(), analytics.get());
  }
}
