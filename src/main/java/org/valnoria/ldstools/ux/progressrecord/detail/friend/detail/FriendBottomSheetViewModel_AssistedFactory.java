/*
 * Creates FriendBottomSheetViewModel instances from an injected CovenantPathRepository provider
 * and the SavedStateHandle passed to each create call.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class FriendBottomSheetViewModel_AssistedFactory implements ViewModelAssistedFactory<FriendBottomSheetViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  @Inject
  FriendBottomSheetViewModel_AssistedFactory(
      Provider<CovenantPathRepository> covenantPathRepository) {
    this.covenantPathRepository = covenantPathRepository;
  }

  @Override
  public FriendBottomSheetViewModel create(SavedStateHandle arg0) {
    // Resolving the provider here rather than in the constructor defers repository creation until
    // a view model is actually requested.
    return new FriendBottomSheetViewModel(covenantPathRepository.get(), arg0);
  }
}
