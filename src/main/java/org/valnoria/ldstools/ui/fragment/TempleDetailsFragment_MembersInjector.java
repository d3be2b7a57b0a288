/*
 * Sets nine fields of a TempleDetailsFragment from nine Providers stored at construction.
 * injectMembers first passes the bus, analytics and cc values to static methods of
 * LDSToolsFragment_MembersInjector. It then assigns the remaining six through this class's own
 * static inject methods. Every provider's get() is called once per injectMembers call, in a fixed
 * order.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TemplesUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class TempleDetailsFragment_MembersInjector implements MembersInjector<TempleDetailsFragment> {
  /**
   * These first three providers feed LDSToolsFragment_MembersInjector rather than a method in this
   * class. The other six each have a matching static inject method below.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TemplesUtil> templesUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  /**
   * The constructor only stores the providers and does no null checks. A null provider surfaces as
   * a NullPointerException once injectMembers calls its get().
   */
  public TempleDetailsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<TemplesUtil> templesUtilProvider, Provider<AddressUtil> addressUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.templesUtilProvider = templesUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
  }

  /**
   * The factory forwards its arguments in the constructor's order. Each provider type is distinct,
   * so a misplaced argument fails to compile.
   */
  public static MembersInjector<TempleDetailsFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<TemplesUtil> templesUtilProvider, Provider<AddressUtil> addressUtilProvider) {
    return new TempleDetailsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, templeRecommendUtilProvider, internalIntentsProvider, externalIntentsProvider, prefsProvider, templesUtilProvider, addressUtilProvider);
  }

  /**
   * All nine fields are overwritten on every call. If a get() throws, the fields set before it
   * stay set and later ones keep their previous values.
   */
  @Override
  public void injectMembers(TempleDetailsFragment instance) {
    // These three assignments are delegated, so how those fields are written is decided by
    // LDSToolsFragment_MembersInjector. They still run before the six fields specific to
    // TempleDetailsFragment.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectTemplesUtil(instance, templesUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private. The value is not checked, and a null
   * from the provider is stored as is.
   */
  public static void injectTempleRecommendUtil(TempleDetailsFragment instance,
      TempleRecommendUtil templeRecommendUtil) {
    instance.templeRecommendUtil = templeRecommendUtil;
  }

  public static void injectInternalIntents(TempleDetailsFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectExternalIntents(TempleDetailsFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectPrefs(TempleDetailsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectTemplesUtil(TempleDetailsFragment instance, TemplesUtil templesUtil) {
    instance.templesUtil = templesUtil;
  }

  /**
   * This is the last step of injectMembers. After a normal return, every one of the nine fields
   * holds the value its provider gave on that call.
   */
  public static void injectAddressUtil(TempleDetailsFragment instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }
}
