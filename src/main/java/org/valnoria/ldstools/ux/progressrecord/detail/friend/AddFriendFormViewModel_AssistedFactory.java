/*
 * Builds AddFriendFormViewModel instances for the Hilt ViewModel machinery. Each instance pairs
 * injected dependencies with its own SavedStateHandle. The constructor receives providers rather
 * than instances, so each dependency is resolved only when create runs.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.EmailUtil;

public final class AddFriendFormViewModel_AssistedFactory implements ViewModelAssistedFactory<AddFriendFormViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepository;

  private final Provider<EmailUtil> emailUtil;

  @Inject
  AddFriendFormViewModel_AssistedFactory(Provider<CovenantPathRepository> covenantPathRepository,
      Provider<EmailUtil> emailUtil) {
    this.covenantPathRepository = covenantPathRepository;
    this.emailUtil = emailUtil;
  }

  @Override
  public AddFriendFormViewModel create(SavedStateHandle savedStateHandle) {
    // Each call asks both providers afresh, so the scope of the repository and EmailUtil bindings
    // decides whether separate view models share them.
    return new AddFriendFormViewModel(covenantPathRepository.get(), emailUtil.get(), savedStateHandle);
  }
}
