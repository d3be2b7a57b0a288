/*
 * Supplies RemoveFriendViewModel_AssistedFactory to Dagger. The get method and the static
 * newInstance both build a new assisted factory around the stored repository provider, and the
 * static create wraps a provider in this Factory. The provider is passed along without being
 * called, so no repository is resolved at this stage.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class RemoveFriendViewModel_AssistedFactory_Factory implements Factory<RemoveFriendViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public RemoveFriendViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  @Override
  public RemoveFriendViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory, since nothing is cached here, and every one shares
    // the same provider.
    return newInstance(covenantPathRepositoryProvider);
  }

  public static RemoveFriendViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new RemoveFriendViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider);
  }

  public static RemoveFriendViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new RemoveFriendViewModel_AssistedFactory(covenantPathRepositoryProvider);
  }
}
