/*
 * Dagger Factory that builds InternalIntents from Analytics, LDSToolsServices and an
 * ExternalIntents instance. Each comes from its own stored provider. get() pulls all three and
 * forwards them to newInstance, which calls the constructor, so every call returns a new object.
 * create() and the constructor take the providers in the same order, and newInstance() lets
 * callers that already hold the values skip the providers.
 */
package org.valnoria.ldstools;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalIntents_Factory implements Factory<InternalIntents> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public InternalIntents_Factory(Provider<Analytics> analyticsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public InternalIntents get() {
    // Arguments are evaluated left to right, so analytics is resolved first and the
    // ExternalIntents provider last, on each call.
    return newInstance(analyticsProvider.get(), ldsToolsServicesProvider.get(), externalIntentsProvider.get());
  }

  public static InternalIntents_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new InternalIntents_Factory(analyticsProvider, ldsToolsServicesProvider, externalIntentsProvider);
  }

  public static InternalIntents newInstance(Analytics analytics, LDSToolsServices ldsToolsServices,
      ExternalIntents externalIntents) {
    return new InternalIntents(analytics, ldsToolsServices, externalIntents);
  }
}
