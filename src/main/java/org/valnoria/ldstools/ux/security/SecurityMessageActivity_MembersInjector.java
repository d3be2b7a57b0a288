/*
 * Fills the single externalIntents field of a SecurityMessageActivity from a Provider when
 * injectMembers runs. The static injectExternalIntents does the same assignment for callers that
 * already hold an ExternalIntents.
 */
package org.valnoria.ldstools.ux.security;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityMessageActivity_MembersInjector implements MembersInjector<SecurityMessageActivity> {
  private final Provider<ExternalIntents> externalIntentsProvider;

  public SecurityMessageActivity_MembersInjector(Provider<ExternalIntents> externalIntentsProvider) {
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<SecurityMessageActivity> create(
      Provider<ExternalIntents> externalIntentsProvider) {
    return new SecurityMessageActivity_MembersInjector(externalIntentsProvider);
  }

  @Override
  public void injectMembers(SecurityMessageActivity instance) {
    // The provider is queried on every call, not at construction, so each injection gets whatever
    // the binding yields at that moment.
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  public static void injectExternalIntents(SecurityMessageActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
