/*
 * Creates AddFriendViewModel instances by combining an injected CovenantPathRepository provider
 * with the SavedStateHandle supplied at each creation.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class AddFriendViewModel_AssistedFactory implements ViewModelAssistedFactory<AddFriendViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  @Inject
  AddFriendViewModel_AssistedFactory(Provider<CovenantPathRepository> covenantPathRepository) {
    this.covenantPathRepository = covenantPathRepository;
  }

  @Override
  public AddFriendViewModel create(SavedStateHandle arg0) {
    // The repository is fetched from its provider on every create call, not once at construction,
    // so the binding's scope governs sharing.
    return new AddFriendViewModel(covenantPathRepository.get(), arg0);
  }
}
