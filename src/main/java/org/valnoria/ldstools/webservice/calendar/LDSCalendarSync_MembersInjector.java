/*
 * Fills the dependency fields of an LDSCalendarSync that already exists, through Dagger's
 * MembersInjector interface. An instance built with eleven providers answers injectMembers by
 * asking each provider for a value and passing it to a static setter.
 * LDSCalendarSync_Factory.get() calls the same static setters directly, so the two classes share
 * one assignment path per field. Nothing is cached here: every injectMembers call looks all eleven
 * values up again.
 */
package org.valnoria.ldstools.webservice.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class LDSCalendarSync_MembersInjector implements MembersInjector<LDSCalendarSync> {
  /**
   * Providers are kept rather than values so each injectMembers call asks the bindings anew; an
   * unscoped binding can hand out a fresh object each time, a scoped one the same object.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LDSCalendarService> calendarServiceProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilVoidProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<CalendarEventManager> calendarEventManagerProvider;

  private final Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider;

  private final Provider<CalendarColorManager> calendarColorManagerProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * Only stores the providers; no lookup happens until injectMembers, so a binding that cannot be
   * built fails at injection time, not here.
   */
  public LDSCalendarSync_MembersInjector(Provider<Prefs> prefsProvider, Provider<Bus> busProvider,
      Provider<LDSCalendarService> calendarServiceProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider,
      Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider,
      Provider<CalendarColorManager> calendarColorManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.asyncUtilVoidProvider = asyncUtilVoidProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.calendarEventManagerProvider = calendarEventManagerProvider;
    this.calendarEventAssetManagerProvider = calendarEventAssetManagerProvider;
    this.calendarColorManagerProvider = calendarColorManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  @Override
  public void injectMembers(LDSCalendarSync instance) {
    // Lookups run in a fixed order; if a provider throws, the fields assigned before it keep their
    // new values and the rest keep their old ones, so the instance can be left partly injected.
    injectPrefs(instance, prefsProvider.get());
    injectBus(instance, busProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
    injectAsyncUtilVoid(instance, asyncUtilVoidProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectCalendarEventManager(instance, calendarEventManagerProvider.get());
    injectCalendarEventAssetManager(instance, calendarEventAssetManagerProvider.get());
    injectCalendarColorManager(instance, calendarColorManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
  }

  /**
   * Assigns straight to the field, which works only because the field in LDSCalendarSync is not
   * private and this class sits in the same package; making that field private breaks this setter.
   */
  public static void injectPrefs(LDSCalendarSync instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * No null check is made in this or any other setter here, so a null argument simply leaves the
   * field null.
   */
  public static void injectBus(LDSCalendarSync instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCalendarService(LDSCalendarSync instance,
      LDSCalendarService calendarService) {
    instance.calendarService = calendarService;
  }

  /**
   * The field takes AsyncUtil<Void> specifically; Dagger matches bindings by the full generic
   * type, so an AsyncUtil bound with another type argument is not used here.
   */
  public static void injectAsyncUtilVoid(LDSCalendarSync instance,
      AsyncUtil<Void> asyncUtilVoid) {
    instance.asyncUtilVoid = asyncUtilVoid;
  }

  public static void injectCalendarManager(LDSCalendarSync instance,
      CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  public static void injectCalendarEventManager(LDSCalendarSync instance,
      CalendarEventManager calendarEventManager) {
    instance.calendarEventManager = calendarEventManager;
  }

  public static void injectCalendarEventAssetManager(LDSCalendarSync instance,
      CalendarEventAssetManager calendarEventAssetManager) {
    instance.calendarEventAssetManager = calendarEventAssetManager;
  }

  public static void injectCalendarColorManager(LDSCalendarSync instance,
      CalendarColorManager calendarColorManager) {
    instance.calendarColorManager = calendarColorManager;
  }

  public static void injectNetworkUtil(LDSCalendarSync instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectLdsToolsConfig(LDSCalendarSync instance,
      LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectWebserviceUtil(LDSCalendarSync instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  /**
   * Equivalent to the constructor, returned as MembersInjector<LDSCalendarSync>; the providers are
   * stored, not called.
   */
  public static MembersInjector<LDSCalendarSync> create(Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider, Provider<LDSCalendarService> calendarServiceProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider,
      Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider,
      Provider<CalendarColorManager> calendarColorManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new LDSCalendarSync_MembersInjector(prefsProvider, busProvider, calendarServiceProvider, asyncUtilVoidProvider, calendarManagerProvider, calendarEventManagerProvider, calendarEventAssetManagerProvider, calendarColorManagerProvider, networkUtilProvider, ldsToolsConfigProvider, webserviceUtilProvider);
  }
}
