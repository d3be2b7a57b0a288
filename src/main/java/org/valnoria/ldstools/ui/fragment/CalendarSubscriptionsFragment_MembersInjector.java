/*
 * Injects a CalendarSubscriptionsFragment's fields from seven providers under Dagger's
 * MembersInjector interface. injectMembers sets the three inherited fields through
 * LDSToolsFragment_MembersInjector, then sets the fragment's own four through the static setters
 * here. Six providers are resolved during injection. The SaveCalendarSubscriptionsTask provider is
 * handed over unresolved, so the fragment chooses when, and how often, to obtain a task.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.SaveCalendarSubscriptionsTask;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class CalendarSubscriptionsFragment_MembersInjector implements MembersInjector<CalendarSubscriptionsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SaveCalendarSubscriptionsTask> saveSubscriptionsTaskProvider;

  private final Provider<ColorsUtil> colorsUtilProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public CalendarSubscriptionsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<SaveCalendarSubscriptionsTask> saveSubscriptionsTaskProvider,
      Provider<ColorsUtil> colorsUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.prefsProvider = prefsProvider;
    this.saveSubscriptionsTaskProvider = saveSubscriptionsTaskProvider;
    this.colorsUtilProvider = colorsUtilProvider;
  }

  /**
   * Wraps the constructor so callers get the injector as a MembersInjector.
   */
  public static MembersInjector<CalendarSubscriptionsFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<SaveCalendarSubscriptionsTask> saveSubscriptionsTaskProvider,
      Provider<ColorsUtil> colorsUtilProvider) {
    return new CalendarSubscriptionsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, unitManagerProvider, prefsProvider, saveSubscriptionsTaskProvider, colorsUtilProvider);
  }

  @Override
  public void injectMembers(CalendarSubscriptionsFragment instance) {
    // Inherited fields are set first, then the fragment's own. Each get happens just before its
    // assignment, so a failing provider stops injection part way.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    // Passes the provider itself instead of calling get. No task exists after injection, and every
    // later get the fragment makes goes back to this provider.
    injectSaveSubscriptionsTaskProvider(instance, saveSubscriptionsTaskProvider);
    injectColorsUtil(instance, colorsUtilProvider.get());
  }

  /**
   * Plain field writes like this need the field to be non-private and in this package; no null
   * check is made.
   */
  public static void injectUnitManager(CalendarSubscriptionsFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectPrefs(CalendarSubscriptionsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Unlike the other setters, this one takes a Provider, matching the type of the fragment field
   * it writes, so any caller can supply its own provider here.
   */
  public static void injectSaveSubscriptionsTaskProvider(CalendarSubscriptionsFragment instance,
      Provider<SaveCalendarSubscriptionsTask> saveSubscriptionsTaskProvider) {
    instance.saveSubscriptionsTaskProvider = saveSubscriptionsTaskProvider;
  }

  public static void injectColorsUtil(CalendarSubscriptionsFragment instance,
      ColorsUtil colorsUtil) {
    instance.colorsUtil = colorsUtil;
  }
}
