/*
 * Builds an UpdatePrinciplesUseCase from a stored CovenantPathRepository provider, resolving the
 * repository only when get is called.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class UpdatePrinciplesUseCase_Factory implements Provider<UpdatePrinciplesUseCase> {
	private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public UpdatePrinciplesUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  /**
   * Static shortcut for the constructor; both keep the given provider as it is.
   */
  public static UpdatePrinciplesUseCase_Factory create(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new UpdatePrinciplesUseCase_Factory(covenantPathRepositoryProvider);
  }

  @Override
  public UpdatePrinciplesUseCase get() {
    // Creates a new use case on every call; whether the repository is shared depends on the
    // provider.
    return new UpdatePrinciplesUseCase(covenantPathRepositoryProvider.get());
  }
}
