/*
 * Builds ProgressRecordSacramentAttendanceViewModel instances for the Hilt ViewModel factory map.
 * It keeps a Provider, so the CovenantPathRepository is resolved only when create runs, not when
 * this factory is built.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class ProgressRecordSacramentAttendanceViewModel_AssistedFactory implements ViewModelAssistedFactory<ProgressRecordSacramentAttendanceViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  @Inject
  ProgressRecordSacramentAttendanceViewModel_AssistedFactory(
      Provider<CovenantPathRepository> covenantPathRepository) {
    this.covenantPathRepository = covenantPathRepository;
  }

  @Override
  public ProgressRecordSacramentAttendanceViewModel create(SavedStateHandle handle) {
    // Both the repository and the SavedStateHandle for this view model instance are passed to the
    // constructor, so state tied to that instance reaches the view model.
    return new ProgressRecordSacramentAttendanceViewModel(covenantPathRepository.get(), handle);
  }
}
