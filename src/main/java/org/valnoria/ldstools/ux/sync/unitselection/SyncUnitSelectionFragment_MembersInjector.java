/*
 * Fills the single injectable field of SyncUnitSelectionFragment, internalIntents, from a Dagger
 * provider. injectMembers resolves the provider on every call and hands the value to the static
 * setter. The setter can also be used alone with a value already at hand.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

public final class SyncUnitSelectionFragment_MembersInjector implements MembersInjector<SyncUnitSelectionFragment> {
  private final Provider<InternalIntents> internalIntentsProvider;

  public SyncUnitSelectionFragment_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<SyncUnitSelectionFragment> create(
      Provider<InternalIntents> internalIntentsProvider) {
    return new SyncUnitSelectionFragment_MembersInjector(internalIntentsProvider);
  }

  @Override
  public void injectMembers(SyncUnitSelectionFragment instance) {
    // The provider is resolved again on each call. Re-injecting the same fragment may therefore
    // replace the field with a different InternalIntents if the provider is unscoped.
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectInternalIntents(SyncUnitSelectionFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
