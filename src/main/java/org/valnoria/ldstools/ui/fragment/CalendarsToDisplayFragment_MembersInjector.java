/*
 * Injects a CalendarsToDisplayFragment's fields from eight providers, implementing Dagger's
 * MembersInjector. injectMembers first sets the three inherited fields through
 * LDSToolsFragment_MembersInjector, then sets five of the fragment's own through the static
 * setters below. Seven providers are resolved at injection time. The EditCalendarSubscriptionsTask
 * provider is stored on the fragment unresolved, so tasks are only obtained when the fragment asks
 * for them.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class CalendarsToDisplayFragment_MembersInjector implements MembersInjector<CalendarsToDisplayFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<ColorsUtil> colorsUtilProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Kept as a provider all the way to the fragment; injectMembers never calls get on it.
   */
  private final Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  /**
   * Only stores references, so no dependency is created until injectMembers runs.
   */
  public CalendarsToDisplayFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<CalendarManager> calendarManagerProvider, Provider<ColorsUtil> colorsUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.colorsUtilProvider = colorsUtilProvider;
    this.prefsProvider = prefsProvider;
    this.editCalendarSubscriptionsProvider = editCalendarSubscriptionsProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  /**
   * Static factory that mirrors the constructor's parameter order and returns the interface type.
   */
  public static MembersInjector<CalendarsToDisplayFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<CalendarManager> calendarManagerProvider, Provider<ColorsUtil> colorsUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new CalendarsToDisplayFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, calendarManagerProvider, colorsUtilProvider, prefsProvider, editCalendarSubscriptionsProvider, unitManagerProvider);
  }

  @Override
  public void injectMembers(CalendarsToDisplayFragment instance) {
    // Base-class fields come first, via the base injector's setters. Since each get precedes its
    // assignment, an exception from any provider leaves the remaining fields unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectColorsUtil(instance, colorsUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    // This is the only setter fed the provider rather than provider.get(), matching the
    // Provider-typed field it writes.
    injectEditCalendarSubscriptionsProvider(instance, editCalendarSubscriptionsProvider);
    injectUnitManager(instance, unitManagerProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible from this package.
   * The value is stored unchecked, null included.
   */
  public static void injectCalendarManager(CalendarsToDisplayFragment instance,
      CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  public static void injectColorsUtil(CalendarsToDisplayFragment instance, ColorsUtil colorsUtil) {
    instance.colorsUtil = colorsUtil;
  }

  public static void injectPrefs(CalendarsToDisplayFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Each get the fragment later makes on this field reaches the same provider that was passed to
   * the constructor.
   */
  public static void injectEditCalendarSubscriptionsProvider(CalendarsToDisplayFragment instance,
      Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsProvider) {
    instance.editCalendarSubscriptionsProvider = editCalendarSubscriptionsProvider;
  }

  public static void injectUnitManager(CalendarsToDisplayFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }
}
