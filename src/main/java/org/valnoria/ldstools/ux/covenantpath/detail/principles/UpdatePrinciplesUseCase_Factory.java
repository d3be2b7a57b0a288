/*
 * Builds UpdatePrinciplesUseCase objects for Dagger from a CovenantPathRepository provider. get
 * resolves the provider on each call and passes the repository to newInstance, so every call
 * yields a new use case. create wraps a provider for use when wiring the dependency graph.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class UpdatePrinciplesUseCase_Factory implements Factory<UpdatePrinciplesUseCase> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public UpdatePrinciplesUseCase_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  @Override
  public UpdatePrinciplesUseCase get() {
    // The provider is asked again on every call, so the repository's own binding scope decides
    // whether use cases share one repository.
    return newInstance(covenantPathRepositoryProvider.get());
  }

  public static UpdatePrinciplesUseCase_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new UpdatePrinciplesUseCase_Factory(covenantPathRepositoryProvider);
  }

  public static UpdatePrinciplesUseCase newInstance(
      CovenantPathRepository covenantPathRepository) {
    return new UpdatePrinciplesUseCase(covenantPathRepository);
  }
}
