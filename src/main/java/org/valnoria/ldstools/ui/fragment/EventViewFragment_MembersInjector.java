/*
 * Assigns the @Inject fields of EventViewFragment from a set of providers. The constructor and
 * create only store the providers. Each injectMembers call then asks every provider for a value,
 * so whether instances are shared is up to the providers. The first three values go to base-class
 * fields through LDSToolsFragment_MembersInjector, and the rest are written to the fragment's
 * package-private fields by one static method each. This class has to stay in the fragment's
 * package for those writes to compile.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class EventViewFragment_MembersInjector implements MembersInjector<EventViewFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CalendarEventManager> eventManagerProvider;

  private final Provider<CalendarEventAssetManager> eventAssetManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public EventViewFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CalendarEventManager> eventManagerProvider,
      Provider<CalendarEventAssetManager> eventAssetManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AddressUtil> addressUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.eventAssetManagerProvider = eventAssetManagerProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.addressUtilProvider = addressUtilProvider;
  }

  /**
   * Static factory that returns the same object the constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<EventViewFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CalendarEventManager> eventManagerProvider,
      Provider<CalendarEventAssetManager> eventAssetManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AddressUtil> addressUtilProvider) {
    return new EventViewFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, externalIntentsProvider, internalIntentsProvider, eventManagerProvider, eventAssetManagerProvider, calendarManagerProvider, individualManagerProvider, addressUtilProvider);
  }

  /**
   * Asks each provider for exactly one value on each call and assigns it, overwriting any value
   * already in the field.
   */
  @Override
  public void injectMembers(EventViewFragment instance) {
    // Base-class fields are set first, then this fragment's own fields in a fixed order.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectEventAssetManager(instance, eventAssetManagerProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
  }

  /**
   * Static setters let a single field be assigned without an injector instance. Each one writes
   * the given value as is.
   */
  public static void injectExternalIntents(EventViewFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectInternalIntents(EventViewFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectEventManager(EventViewFragment instance,
      CalendarEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectEventAssetManager(EventViewFragment instance,
      CalendarEventAssetManager eventAssetManager) {
    instance.eventAssetManager = eventAssetManager;
  }

  public static void injectCalendarManager(EventViewFragment instance,
      CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  public static void injectIndividualManager(EventViewFragment instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectAddressUtil(EventViewFragment instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }
}
