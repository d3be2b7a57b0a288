/*
 * Fills the injectable fields of a PinActivity that already exists; it does not construct the
 * activity. Eight providers are held, one per field. injectMembers asks each provider for a value
 * and hands it to a matching static setter, which writes straight into the activity's field. The
 * static setters can also be called alone to set a single field. Fields are written one after
 * another in a fixed order, so the activity should not rely on them until injectMembers returns.
 */
package org.valnoria.ldstools.ux.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.pin.LdsPinUtil;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;

/**
 * The eight final fields are assigned once in the constructor and reused for every activity passed
 * to injectMembers.
 */
public final class PinActivity_MembersInjector implements MembersInjector<PinActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LdsPinUtil> ldsPintUtilProvider;

  public PinActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<LdsPinPrefs> ldsPinPrefsProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<Analytics> analyticsProvider, Provider<LdsPinUtil> ldsPintUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.ldsPinPrefsProvider = ldsPinPrefsProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.additionalSecurityUtilProvider = additionalSecurityUtilProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.analyticsProvider = analyticsProvider;
    this.ldsPintUtilProvider = ldsPintUtilProvider;
  }

  /**
   * Static counterpart of the constructor, typed as MembersInjector so callers only see
   * injectMembers.
   */
  public static MembersInjector<PinActivity> create(Provider<Prefs> prefsProvider,
      Provider<LdsPinPrefs> ldsPinPrefsProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<Analytics> analyticsProvider, Provider<LdsPinUtil> ldsPintUtilProvider) {
    return new PinActivity_MembersInjector(prefsProvider, ldsPinPrefsProvider, syncUtilProvider, internalIntentsProvider, additionalSecurityUtilProvider, ldsToolsServicesProvider, analyticsProvider, ldsPintUtilProvider);
  }

  /**
   * Each provider is queried once per call, in this order: prefs, PIN prefs, sync, intents,
   * security, services, analytics, PIN utility. Calling this a second time on the same activity
   * overwrites every field with newly requested values. A null instance fails with a
   * NullPointerException in injectPrefs, after prefsProvider has already been asked for a value.
   */
  @Override
  public void injectMembers(PinActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    injectLdsPinPrefs(instance, ldsPinPrefsProvider.get());
    injectSyncUtil(instance, syncUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectAdditionalSecurityUtil(instance, additionalSecurityUtilProvider.get());
    injectLdsToolsServices(instance, ldsToolsServicesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLdsPintUtil(instance, ldsPintUtilProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null value is stored as given. The
   * activity's field must be visible from this package.
   */
  public static void injectPrefs(PinActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectLdsPinPrefs(PinActivity instance, LdsPinPrefs ldsPinPrefs) {
    instance.ldsPinPrefs = ldsPinPrefs;
  }

  public static void injectSyncUtil(PinActivity instance, SyncUtil syncUtil) {
    instance.syncUtil = syncUtil;
  }

  public static void injectInternalIntents(PinActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectAdditionalSecurityUtil(PinActivity instance,
      AdditionalSecurityUtil additionalSecurityUtil) {
    instance.additionalSecurityUtil = additionalSecurityUtil;
  }

  public static void injectLdsToolsServices(PinActivity instance,
      LDSToolsServices ldsToolsServices) {
    instance.ldsToolsServices = ldsToolsServices;
  }

  public static void injectAnalytics(PinActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The parameter and the activity field are both named ldsPintUtil, and this assignment needs
   * that exact field name.
   */
  public static void injectLdsPintUtil(PinActivity instance, LdsPinUtil ldsPintUtil) {
    instance.ldsPintUtil = ldsPintUtil;
  }
}
