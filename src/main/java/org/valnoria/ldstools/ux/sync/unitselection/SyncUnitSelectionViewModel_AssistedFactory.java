/*
 * Creates SyncUnitSelectionViewModel objects from a SyncRepository, a UnitRepository and the
 * SavedStateHandle given for each instance. Both repositories are taken from their providers only
 * when create runs, not when the factory is built.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.sync.SyncRepository;

public final class SyncUnitSelectionViewModel_AssistedFactory implements ViewModelAssistedFactory<SyncUnitSelectionViewModel> {
  private final Provider<SyncRepository> syncRepository;

  private final Provider<UnitRepository> unitRepository;

  @Inject
  SyncUnitSelectionViewModel_AssistedFactory(Provider<SyncRepository> syncRepository,
      Provider<UnitRepository> unitRepository) {
    this.syncRepository = syncRepository;
    this.unitRepository = unitRepository;
  }

  @Override
  public SyncUnitSelectionViewModel create(SavedStateHandle arg0) {
    // The constructor takes the sync repository, then the unit repository, then the handle, which
    // is passed through unchanged.
    return new SyncUnitSelectionViewModel(syncRepository.get(), unitRepository.get(), arg0);
  }
}
