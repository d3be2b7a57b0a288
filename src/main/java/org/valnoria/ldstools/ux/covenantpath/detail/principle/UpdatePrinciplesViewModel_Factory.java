/*
 * Builds an UpdatePrinciplesViewModel from three stored providers and asks each for its value only
 * when get runs, so every call returns a new view model.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class UpdatePrinciplesViewModel_Factory implements Provider<UpdatePrinciplesViewModel> {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
	private javax.inject.Provider<UpdatePrinciplesUseCase> updatePrinciplesUseCaseProvider;
	/**
	 * Supplies the SavedStateHandle, which is resolved on each call like the others rather than
	 * captured when the factory is built.
	 */
	private javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  public UpdatePrinciplesViewModel_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<UpdatePrinciplesUseCase> updatePrinciplesUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.updatePrinciplesUseCaseProvider = updatePrinciplesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UpdatePrinciplesViewModel get() {
    // Arguments are evaluated left to right, so the repository is fetched first; if one provider
    // throws, the later ones are not called.
    return new UpdatePrinciplesViewModel(covenantPathRepositoryProvider.get(), updatePrinciplesUseCaseProvider.get(), savedStateHandleProvider.get());
  }
}
