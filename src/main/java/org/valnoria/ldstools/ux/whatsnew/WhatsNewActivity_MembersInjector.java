/*
 * Fills four fields of a WhatsNewActivity from Dagger providers. The constructor, or create,
 * stores one Provider per dependency. injectMembers then calls get on each provider and hands the
 * result to a static setter that writes the matching field directly. Those static setters can also
 * be called on their own with a value already in hand.
 */
package org.valnoria.ldstools.ux.whatsnew;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.util.TipsUtil;

public final class WhatsNewActivity_MembersInjector implements MembersInjector<WhatsNewActivity> {
  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public WhatsNewActivity_MembersInjector(Provider<SyncPrefs> syncPrefsProvider,
      Provider<TipsUtil> tipsUtilProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.syncPrefsProvider = syncPrefsProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  /**
   * Does the same as the constructor. The providers are stored but not called, so no dependency is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<WhatsNewActivity> create(Provider<SyncPrefs> syncPrefsProvider,
      Provider<TipsUtil> tipsUtilProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new WhatsNewActivity_MembersInjector(syncPrefsProvider, tipsUtilProvider, analyticsProvider, featureConfigProvider);
  }

  /**
   * Calls get on every provider each time, so whether instances are shared depends on each
   * Provider's own scoping. Fields are set in the order syncPrefs, tipsUtil, analytics,
   * featureConfig.
   */
  @Override
  public void injectMembers(WhatsNewActivity instance) {
    injectSyncPrefs(instance, syncPrefsProvider.get());
    injectTipsUtil(instance, tipsUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. There is no null
   * check, and a null value is stored as given. The other three setters below behave the same way.
   */
  public static void injectSyncPrefs(WhatsNewActivity instance, SyncPrefs syncPrefs) {
    instance.syncPrefs = syncPrefs;
  }

  public static void injectTipsUtil(WhatsNewActivity instance, TipsUtil tipsUtil) {
    instance.tipsUtil = tipsUtil;
  }

  public static void injectAnalytics(WhatsNewActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureConfig(WhatsNewActivity instance, FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }
}
