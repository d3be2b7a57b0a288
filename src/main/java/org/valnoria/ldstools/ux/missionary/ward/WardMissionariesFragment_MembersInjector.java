/*
 * Fills the injectable fields of a WardMissionariesFragment. injectMembers asks each of its five
 * providers for one value. The bus, analytics and coroutine context values go through the static
 * setters of LDSToolsFragment_MembersInjector, which handles the fields the fragment inherits. The
 * internal intents and the presenter go through this class's own static setters, which write the
 * fragment's fields directly. Those setters can also be called alone to set one field without the
 * providers.
 */
package org.valnoria.ldstools.ux.missionary.ward;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class WardMissionariesFragment_MembersInjector
    implements MembersInjector<WardMissionariesFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<WardMissionariesPresenter> presenterProvider;

  public WardMissionariesFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<WardMissionariesPresenter> presenterProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WardMissionariesFragment instance) {
    // The inherited fields are set before the fragment's own ones. Each provider's get() runs once
    // per injection, so a second injection asks every provider again.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<WardMissionariesFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<WardMissionariesPresenter> presenterProvider) {
    return new WardMissionariesFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, presenterProvider);
  }

  /**
   * This writes the field directly, so the field must stay reachable from this package. Any
   * argument, including null, is stored as given.
   */
  public static void injectInternalIntents(WardMissionariesFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPresenter(WardMissionariesFragment instance,
      WardMissionariesPresenter presenter) {
    instance.presenter = presenter;
  }
}
