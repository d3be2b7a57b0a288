/*
 * Fills a CalendarAgendaViewFragment's dependency fields from ten javax.inject providers, as
 * Dagger's MembersInjector interface requires. The constructor, or the static create factory that
 * wraps it, only stores the providers. injectMembers later calls get on each one and passes the
 * result to a static setter. The three inherited fields (bus, analytics, coroutine context) go
 * through LDSToolsFragment_MembersInjector, and the other seven go through this class's own
 * setters, which assign straight into the fragment. No value is kept here, so a second
 * injectMembers call asks every provider again.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class CalendarAgendaViewFragment_MembersInjector implements MembersInjector<CalendarAgendaViewFragment> {
  /**
   * Provider fields are final and are read only by injectMembers. Whether get returns a shared or
   * a new object depends on the provider supplied.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<ColorsUtil> colorsUtilProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<CalendarEventManager> calendarEventManagerProvider;

  /**
   * Only stores references and calls no provider, so building the injector creates none of the
   * dependencies.
   */
  public CalendarAgendaViewFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LDSCalendarSync> calendarSyncProvider, Provider<ColorsUtil> colorsUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<Application> applicationProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.colorsUtilProvider = colorsUtilProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.applicationProvider = applicationProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.calendarEventManagerProvider = calendarEventManagerProvider;
  }

  /**
   * Static factory that takes the providers in the constructor's order and returns the injector
   * typed as the interface.
   */
  public static MembersInjector<CalendarAgendaViewFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LDSCalendarSync> calendarSyncProvider, Provider<ColorsUtil> colorsUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<Application> applicationProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider) {
    return new CalendarAgendaViewFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, calendarSyncProvider, colorsUtilProvider, ldsToolsConfigProvider, applicationProvider, calendarManagerProvider, calendarEventManagerProvider);
  }

  @Override
  public void injectMembers(CalendarAgendaViewFragment instance) {
    // Base-class fields are set first, using the base injector's public static setters. Each get
    // runs just before its own assignment, so a provider that throws leaves this field and every
    // later field unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // The fragment's own fields follow, in the same order as the constructor parameters.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectCalendarSync(instance, calendarSyncProvider.get());
    injectColorsUtil(instance, colorsUtilProvider.get());
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectCalendarEventManager(instance, calendarEventManagerProvider.get());
  }

  /**
   * Direct field assignment compiles only because the field is not private and this class shares
   * the fragment's package. The public static form lets other injectors reuse it, as this class
   * reuses the base setters.
   */
  public static void injectInternalIntents(CalendarAgendaViewFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectCalendarSync(CalendarAgendaViewFragment instance,
      LDSCalendarSync calendarSync) {
    instance.calendarSync = calendarSync;
  }

  public static void injectColorsUtil(CalendarAgendaViewFragment instance, ColorsUtil colorsUtil) {
    instance.colorsUtil = colorsUtil;
  }

  /**
   * Like the other setters, it stores whatever it is given, null included, without any check.
   */
  public static void injectLdsToolsConfig(CalendarAgendaViewFragment instance,
      LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectApplication(CalendarAgendaViewFragment instance,
      Application application) {
    instance.application = application;
  }

  public static void injectCalendarManager(CalendarAgendaViewFragment instance,
      CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  public static void injectCalendarEventManager(CalendarAgendaViewFragment instance,
      CalendarEventManager calendarEventManager) {
    instance.calendarEventManager = calendarEventManager;
  }
}
