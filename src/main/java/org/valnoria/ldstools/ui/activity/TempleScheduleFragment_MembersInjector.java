/*
 * Fills the dependency fields of a TempleScheduleFragment from five providers. The constructor and
 * the static create factory only store them. injectMembers then fetches one value from each
 * provider. It passes the bus, analytics and coroutine-context values to
 * LDSToolsFragment_MembersInjector and sets the two manager fields through the static methods
 * here.
 */
package org.valnoria.ldstools.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class TempleScheduleFragment_MembersInjector implements MembersInjector<TempleScheduleFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private final Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;

  /**
   * No get() happens here, so an unavailable dependency shows up only when injectMembers runs. A
   * null provider is stored as it is and throws on its first get().
   */
  public TempleScheduleFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.templeDetailsManagerProvider = templeDetailsManagerProvider;
    this.templeOrdinanceScheduleManagerProvider = templeOrdinanceScheduleManagerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<TempleScheduleFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider) {
    return new TempleScheduleFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, templeDetailsManagerProvider, templeOrdinanceScheduleManagerProvider);
  }

  /**
   * Makes one fresh get() per provider on every call. If a provider throws, the fields after it
   * stay unset. The two manager fields are set last, after the three values handed to
   * LDSToolsFragment_MembersInjector.
   */
  @Override
  public void injectMembers(TempleScheduleFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectTempleDetailsManager(instance, templeDetailsManagerProvider.get());
    injectTempleOrdinanceScheduleManager(instance, templeOrdinanceScheduleManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's templeDetailsManager must not be private. A null
   * argument is stored without any check.
   */
  public static void injectTempleDetailsManager(TempleScheduleFragment instance,
      TempleDetailsManager templeDetailsManager) {
    instance.templeDetailsManager = templeDetailsManager;
  }

  /**
   * Public and static, so a caller can set only this field without building the injector. A second
   * call overwrites the first value.
   */
  public static void injectTempleOrdinanceScheduleManager(TempleScheduleFragment instance,
      TempleOrdinanceScheduleManager templeOrdinanceScheduleManager) {
    instance.templeOrdinanceScheduleManager = templeOrdinanceScheduleManager;
  }
}
