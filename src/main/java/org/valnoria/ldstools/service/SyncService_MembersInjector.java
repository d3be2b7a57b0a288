/*
 * Fills the sync field of a SyncService from a Sync provider; injectMembers resolves the provider
 * on each call and delegates to the static injectSync.
 */
package org.valnoria.ldstools.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.model.sync.Sync;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<Sync> syncProvider;

  public SyncService_MembersInjector(Provider<Sync> syncProvider) {
    this.syncProvider = syncProvider;
  }

  public static MembersInjector<SyncService> create(Provider<Sync> syncProvider) {
    return new SyncService_MembersInjector(syncProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectSync(instance, syncProvider.get());
  }

  /**
   * Writes the field directly, so sync must stay visible to this package.
   */
  public static void injectSync(SyncService instance, Sync sync) {
    instance.sync = sync;
  }
}
