/*
 * Sets the three dependencies a BaseReportsFragment needs (event bus, analytics and coroutine
 * context provider) by calling get() on stored providers when injectMembers runs.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class BaseReportsFragment_MembersInjector implements MembersInjector<BaseReportsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public BaseReportsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
  }

  public static MembersInjector<BaseReportsFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider) {
    return new BaseReportsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider);
  }

  @Override
  public void injectMembers(BaseReportsFragment instance) {
    // No fields are declared on this type, so all three values go through the static helpers of
    // LDSToolsFragment_MembersInjector, which assign the fields of the base fragment type in the
    // same order as the other fragment injectors.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
  }
}
