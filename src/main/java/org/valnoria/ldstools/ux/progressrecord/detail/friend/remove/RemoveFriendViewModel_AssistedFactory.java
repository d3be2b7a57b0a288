/*
 * Builds RemoveFriendViewModel instances for the Hilt ViewModel factory map. It keeps a Provider
 * rather than a repository, so the CovenantPathRepository is resolved only when create runs, not
 * when this factory is built.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class RemoveFriendViewModel_AssistedFactory implements ViewModelAssistedFactory<RemoveFriendViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  @Inject
  RemoveFriendViewModel_AssistedFactory(Provider<CovenantPathRepository> covenantPathRepository) {
    this.covenantPathRepository = covenantPathRepository;
  }

  @Override
  public RemoveFriendViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is dropped here because this view model's constructor takes only the
    // repository.
    return new RemoveFriendViewModel(covenantPathRepository.get());
  }
}
