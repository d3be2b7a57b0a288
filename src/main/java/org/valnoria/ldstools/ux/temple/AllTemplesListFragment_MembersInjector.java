/*
 * Fills the injectable fields of an AllTemplesListFragment from six providers. injectMembers first
 * sets the three fields the fragment inherits from LDSToolsFragment (bus, analytics and coroutine
 * context) through LDSToolsFragment_MembersInjector's static helpers. It then sets the fragment's
 * own presenter, internal intents and UI utility through the static inject methods below. Each
 * static helper does a single field write, so it can also be called on its own with a value
 * obtained elsewhere.
 */
package org.valnoria.ldstools.ux.temple;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;

import pocketbus.Bus;

public final class AllTemplesListFragment_MembersInjector implements MembersInjector<AllTemplesListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<AllTemplesListPresenter> presenterProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsUiUtil> ldsUiUtilProvider;

  public AllTemplesListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<AllTemplesListPresenter> presenterProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsUiUtil> ldsUiUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.presenterProvider = presenterProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.ldsUiUtilProvider = ldsUiUtilProvider;
  }

  public static MembersInjector<AllTemplesListFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<AllTemplesListPresenter> presenterProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsUiUtil> ldsUiUtilProvider) {
    // Same as the public constructor, but it lets wiring code obtain the injector through the
    // MembersInjector interface.
    return new AllTemplesListFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, presenterProvider, internalIntentsProvider, ldsUiUtilProvider);
  }

  @Override
  public void injectMembers(AllTemplesListFragment instance) {
    // Base-class fields are set before the subclass fields. Each provider's get() runs once per
    // injectMembers call and in this order, so if a provider throws, the fields after it stay
    // unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectLdsUiUtil(instance, ldsUiUtilProvider.get());
  }

  /**
   * Assigns the presenter field directly and replaces any existing value. injectInternalIntents
   * and injectLdsUiUtil below follow the same pattern.
   */
  public static void injectPresenter(AllTemplesListFragment instance,
      AllTemplesListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInternalIntents(AllTemplesListFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectLdsUiUtil(AllTemplesListFragment instance, LdsUiUtil ldsUiUtil) {
    instance.ldsUiUtil = ldsUiUtil;
  }
}
