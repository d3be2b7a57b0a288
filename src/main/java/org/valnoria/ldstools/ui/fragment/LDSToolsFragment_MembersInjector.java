/*
 * Injects the bus, analytics and coroutine-context fields of LDSToolsFragment from three Dagger
 * providers. Its static setters are also called by subclass injectors such as
 * ImagePreviewFragment_MembersInjector, so these three fields are assigned in one place.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class LDSToolsFragment_MembersInjector implements MembersInjector<LDSToolsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Stores the providers only. Nothing is resolved until injectMembers runs.
   */
  public LDSToolsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
  }

  public static MembersInjector<LDSToolsFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider) {
    return new LDSToolsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider);
  }

  /**
   * Calls get() on each provider once per injection and assigns bus, then analytics, then cc.
   */
  @Override
  public void injectMembers(LDSToolsFragment instance) {
    injectBus(instance, busProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCc(instance, ccProvider.get());
  }

  /**
   * Public and static so that other injectors can set this base-class field directly. No null
   * check is made.
   */
  public static void injectBus(LDSToolsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAnalytics(LDSToolsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCc(LDSToolsFragment instance, CoroutineContextProvider cc) {
    instance.cc = cc;
  }
}
