/*
 * Fills the prefs, analytics and appJobCreator fields of an App object that already exists, using
 * values from three Dagger providers. injectMembers pulls each value and hands it to the matching
 * static setter, which writes the field directly, so those fields must stay visible to this
 * package.
 */
package org.valnoria.ldstools;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.job.AppJobCreator;
import org.valnoria.ldstools.prefs.Prefs;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppJobCreator> appJobCreatorProvider;

  public App_MembersInjector(Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppJobCreator> appJobCreatorProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appJobCreatorProvider = appJobCreatorProvider;
  }

  public static MembersInjector<App> create(Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<AppJobCreator> appJobCreatorProvider) {
    return new App_MembersInjector(prefsProvider, analyticsProvider, appJobCreatorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in this fixed order, with one provider get() per field per call; a provider
    // that throws leaves the fields after it unset.
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppJobCreator(instance, appJobCreatorProvider.get());
  }

  public static void injectPrefs(App instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Each setter can also be called alone, for example in a test, and it assigns whatever is
   * passed, null included.
   */
  public static void injectAnalytics(App instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppJobCreator(App instance, AppJobCreator appJobCreator) {
    instance.appJobCreator = appJobCreator;
  }
}
