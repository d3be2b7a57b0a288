/*
 * Dagger factory that yields AddFriendViewModel_AssistedFactory objects from a single
 * CovenantPathRepository provider held since construction. Both get and the static newInstance
 * return a new assisted factory.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class AddFriendViewModel_AssistedFactory_Factory implements Factory<AddFriendViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public AddFriendViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  @Override
  public AddFriendViewModel_AssistedFactory get() {
    // The provider is forwarded unresolved, so no repository is built until the assisted factory
    // creates a view model.
    return newInstance(covenantPathRepositoryProvider);
  }

  /**
   * Static shortcut with the same effect as calling the constructor.
   */
  public static AddFriendViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new AddFriendViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider);
  }

  public static AddFriendViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepository) {
    return new AddFriendViewModel_AssistedFactory(covenantPathRepository);
  }
}
