/*
 * Supplies UpdatePrinciplesViewModel_AssistedFactory to Dagger. The get method and the static
 * newInstance each build a new assisted factory around the stored repository provider, and the
 * static create wraps a provider in this Factory. The provider is handed on without being called,
 * so no repository is resolved here.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class UpdatePrinciplesViewModel_AssistedFactory_Factory implements Factory<UpdatePrinciplesViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public UpdatePrinciplesViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  @Override
  public UpdatePrinciplesViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory with nothing cached, and all of them share one
    // provider.
    return newInstance(covenantPathRepositoryProvider);
  }

  public static UpdatePrinciplesViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new UpdatePrinciplesViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider);
  }

  public static UpdatePrinciplesViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new UpdatePrinciplesViewModel_AssistedFactory(covenantPathRepositoryProvider);
  }
}
