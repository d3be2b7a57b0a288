/*
 * Builds LDSCalendarSync objects for Dagger by creating the object with its no-argument
 * constructor and then writing eleven dependencies into its fields. The factory holds one Provider
 * per dependency. get() asks each provider for a value and hands it to the matching static setter
 * in LDSCalendarSync_MembersInjector, so both classes write the same fields the same way. The
 * constructor and create only store the providers, and newLDSCalendarSync gives an object with no
 * dependencies set.
 */
package org.valnoria.ldstools.webservice.calendar;

import dagger.internal.Factory;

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

public final class LDSCalendarSync_Factory implements Factory<LDSCalendarSync> {
  /**
   * Each field holds a provider, not a value, so the dependency is looked up again on every get()
   * call; whether the same object comes back each time depends on how that provider was bound.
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
   * Stores the providers without calling them, so no dependency is created or checked until get()
   * runs; a null provider would only fail there, with a NullPointerException.
   */
  public LDSCalendarSync_Factory(Provider<Prefs> prefsProvider, Provider<Bus> busProvider,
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
  public LDSCalendarSync get() {
    // Each call makes a new LDSCalendarSync; the dependencies go in after construction because the
    // class receives them as fields rather than as constructor arguments.
    LDSCalendarSync instance = new LDSCalendarSync();
    // The eleven lookups run in this fixed order, the same as in
    // LDSCalendarSync_MembersInjector.injectMembers; if one provider throws, fields set before it
    // stay set and the half-filled object is never returned.
    LDSCalendarSync_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSCalendarSync_MembersInjector.injectBus(instance, busProvider.get());
    LDSCalendarSync_MembersInjector.injectCalendarService(instance, calendarServiceProvider.get());
    LDSCalendarSync_MembersInjector.injectAsyncUtilVoid(instance, asyncUtilVoidProvider.get());
    LDSCalendarSync_MembersInjector.injectCalendarManager(instance, calendarManagerProvider.get());
    LDSCalendarSync_MembersInjector.injectCalendarEventManager(instance, calendarEventManagerProvider.get());
    LDSCalendarSync_MembersInjector.injectCalendarEventAssetManager(instance, calendarEventAssetManagerProvider.get());
    LDSCalendarSync_MembersInjector.injectCalendarColorManager(instance, calendarColorManagerProvider.get());
    LDSCalendarSync_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    LDSCalendarSync_MembersInjector.injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    LDSCalendarSync_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the same eleven providers in the same order, but typed as
   * Factory<LDSCalendarSync>.
   */
  public static Factory<LDSCalendarSync> create(Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider, Provider<LDSCalendarService> calendarServiceProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider,
      Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider,
      Provider<CalendarColorManager> calendarColorManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new LDSCalendarSync_Factory(prefsProvider, busProvider, calendarServiceProvider, asyncUtilVoidProvider, calendarManagerProvider, calendarEventManagerProvider, calendarEventAssetManagerProvider, calendarColorManagerProvider, networkUtilProvider, ldsToolsConfigProvider, webserviceUtilProvider);
  }

  /**
   * Returns a bare LDSCalendarSync whose eleven injected fields are still at their defaults
   * (null), so a caller must inject them, for example through LDSCalendarSync_MembersInjector,
   * before use.
   */
  public static LDSCalendarSync newLDSCalendarSync() {
    return new LDSCalendarSync();
  }
}
