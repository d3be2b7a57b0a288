/*
 * Dagger factory for FriendBottomSheetViewModel_AssistedFactory. It keeps one
 * CovenantPathRepository provider and hands it, unresolved, to a new assisted factory on each get.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class FriendBottomSheetViewModel_AssistedFactory_Factory implements Factory<FriendBottomSheetViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public FriendBottomSheetViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  @Override
  public FriendBottomSheetViewModel_AssistedFactory get() {
    // A new assisted factory is built on every call; any sharing comes from how this binding is
    // scoped, not from this method.
    return newInstance(covenantPathRepositoryProvider);
  }

  public static FriendBottomSheetViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new FriendBottomSheetViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider);
  }

  /**
   * Static, so an assisted factory can be built from any provider without first creating this
   * wrapper.
   */
  public static FriendBottomSheetViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepository) {
    return new FriendBottomSheetViewModel_AssistedFactory(covenantPathRepository);
  }
}
