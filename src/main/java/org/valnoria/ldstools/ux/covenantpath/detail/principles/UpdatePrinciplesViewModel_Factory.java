/*
 * Creates UpdatePrinciplesViewModel instances for Dagger from three providers: the covenant path
 * repository, the update-principles use case and a SavedStateHandle. The providers are stored at
 * construction and resolved only inside get, which passes the three results, in that order, to
 * newInstance. newInstance can also be called directly when the arguments are already resolved.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class UpdatePrinciplesViewModel_Factory implements Factory<UpdatePrinciplesViewModel> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<UpdatePrinciplesUseCase> updatePrinciplesUseCaseProvider;

  /**
   * Resolved only when get runs, so each ViewModel receives the handle the provider returns at
   * that moment rather than one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UpdatePrinciplesViewModel_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<UpdatePrinciplesUseCase> updatePrinciplesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.updatePrinciplesUseCaseProvider = updatePrinciplesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UpdatePrinciplesViewModel get() {
    // Argument order must match newInstance's parameters: repository, use case, then saved state.
    return newInstance(covenantPathRepositoryProvider.get(), updatePrinciplesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static UpdatePrinciplesViewModel_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<UpdatePrinciplesUseCase> updatePrinciplesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UpdatePrinciplesViewModel_Factory(covenantPathRepositoryProvider, updatePrinciplesUseCaseProvider, savedStateHandleProvider);
  }

  public static UpdatePrinciplesViewModel newInstance(
      CovenantPathRepository covenantPathRepository,
      UpdatePrinciplesUseCase updatePrinciplesUseCase, SavedStateHandle savedStateHandle) {
    return new UpdatePrinciplesViewModel(covenantPathRepository, updatePrinciplesUseCase, savedStateHandle);
  }
}
