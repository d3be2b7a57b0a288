/*
 * Supplies PreferredLanguageViewModel_AssistedFactory instances to Dagger. The instance method get
 * and the static helpers create and newInstance all build objects from the same two providers. The
 * providers are handed over as they are, so the assisted factory can resolve them later.
 */
package org.valnoria.ldstools.ux.preferredlanguage;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;

public final class PreferredLanguageViewModel_AssistedFactory_Factory implements Factory<PreferredLanguageViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Analytics> analyticsProvider;

  public PreferredLanguageViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PreferredLanguageViewModel_AssistedFactory get() {
    // Passes the providers rather than their values, so nothing is resolved until a ViewModel is
    // created.
    return newInstance(applicationProvider, analyticsProvider);
  }

  public static PreferredLanguageViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider) {
    return new PreferredLanguageViewModel_AssistedFactory_Factory(applicationProvider, analyticsProvider);
  }

  /**
   * Static builder that get delegates to; it can also be called without an instance of this class.
   */
  public static PreferredLanguageViewModel_AssistedFactory newInstance(
      Provider<Application> application, Provider<Analytics> analytics) {
    return new PreferredLanguageViewModel_AssistedFactory(application, analytics);
  }
}
