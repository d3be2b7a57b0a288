/*
 * Creates PreferredLanguagePresenter instances for Dagger from three providers: coroutine
 * contexts, the Android Application and analytics. The providers are only stored until get(),
 * which builds a new presenter from the values they return at that call.
 */
package org.valnoria.ldstools.ux.preferredlanguage;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class PreferredLanguagePresenter_Factory implements Factory<PreferredLanguagePresenter> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Analytics> analyticsProvider;

  public PreferredLanguagePresenter_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider) {
    this.ccProvider = ccProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PreferredLanguagePresenter get() {
    // Arguments follow the presenter constructor's order: coroutine context, application,
    // analytics.
    return new PreferredLanguagePresenter(ccProvider.get(), applicationProvider.get(), analyticsProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<PreferredLanguagePresenter> create(
      Provider<CoroutineContextProvider> ccProvider, Provider<Application> applicationProvider,
      Provider<Analytics> analyticsProvider) {
    return new PreferredLanguagePresenter_Factory(ccProvider, applicationProvider, analyticsProvider);
  }
}
