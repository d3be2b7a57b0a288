/*
 * Creates ProgressRecordNameViewModel instances from an Application, a CovenantPathRepository and
 * a DateUtil, each held as a provider, together with the SavedStateHandle passed to create.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ProgressRecordNameViewModel_AssistedFactory implements ViewModelAssistedFactory<ProgressRecordNameViewModel> {
  private final Provider<Application> application;

  private final Provider<CovenantPathRepository> covenantPathRepository;

  private final Provider<DateUtil> dateUtil;

  @Inject
  ProgressRecordNameViewModel_AssistedFactory(Provider<Application> application,
      Provider<CovenantPathRepository> covenantPathRepository, Provider<DateUtil> dateUtil) {
    this.application = application;
    this.covenantPathRepository = covenantPathRepository;
    this.dateUtil = dateUtil;
  }

  @Override
  public ProgressRecordNameViewModel create(SavedStateHandle savedStateHandle) {
    // The providers are resolved on every call and not cached. savedStateHandle is forwarded as
    // the last argument, so each ViewModel receives the handle it was created with.
    return new ProgressRecordNameViewModel(application.get(), covenantPathRepository.get(), dateUtil.get(), savedStateHandle);
  }
}
