/*
 * Fills an InAppPinActivity's internalIntents field for Dagger: injectMembers() takes one
 * InternalIntents value from the stored provider and hands it to injectInternalIntents(), which
 * assigns the field.
 */
package org.valnoria.ldstools.ux.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

public final class InAppPinActivity_MembersInjector implements MembersInjector<InAppPinActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  public InAppPinActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<InAppPinActivity> create(
      Provider<InternalIntents> internalIntentsProvider) {
    return new InAppPinActivity_MembersInjector(internalIntentsProvider);
  }

  @Override
  public void injectMembers(InAppPinActivity instance) {
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  /**
   * Static, so callers can set the field from a ready value; the field must be non-private for
   * this direct assignment.
   */
  public static void injectInternalIntents(InAppPinActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
