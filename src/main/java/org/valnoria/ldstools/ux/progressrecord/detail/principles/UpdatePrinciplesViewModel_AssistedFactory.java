/*
 * Builds UpdatePrinciplesViewModel instances for the Hilt ViewModel factory map. It holds a
 * Provider, so the CovenantPathRepository is resolved only when create runs and not when this
 * factory is constructed.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class UpdatePrinciplesViewModel_AssistedFactory implements ViewModelAssistedFactory<UpdatePrinciplesViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  @Inject
  UpdatePrinciplesViewModel_AssistedFactory(
      Provider<CovenantPathRepository> covenantPathRepository) {
    this.covenantPathRepository = covenantPathRepository;
  }

  @Override
  public UpdatePrinciplesViewModel create(SavedStateHandle handle) {
    // Both the repository and the SavedStateHandle given for this view model instance go to the
    // constructor, so state tied to that instance reaches the view model.
    return new UpdatePrinciplesViewModel(covenantPathRepository.get(), handle);
  }
}
