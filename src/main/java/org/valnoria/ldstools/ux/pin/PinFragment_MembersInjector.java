/*
 * Fills a PinFragment's internalIntents field for Dagger: injectMembers() fetches one
 * InternalIntents from the provider and passes it to injectInternalIntents(), which writes the
 * field.
 */
package org.valnoria.ldstools.ux.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<InternalIntents> internalIntentsProvider;

  public PinFragment_MembersInjector(Provider<InternalIntents> internalIntentsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<InternalIntents> internalIntentsProvider) {
    return new PinFragment_MembersInjector(internalIntentsProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    // A provider value is fetched on each injection, so injecting twice may set a different
    // instance, depending on the provider's scoping.
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectInternalIntents(PinFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
