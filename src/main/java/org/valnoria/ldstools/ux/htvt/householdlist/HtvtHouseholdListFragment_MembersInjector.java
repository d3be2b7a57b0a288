/*
 * Sets the injected fields of HtvtHouseholdListFragment from six javax.inject providers, as a
 * Dagger MembersInjector. The constructor or create only stores the providers. Each injectMembers
 * call then asks every provider for a value and writes it into the fragment. The first three
 * values go to fields of the LDSToolsFragment base class through that class's own injector. The
 * last three go to the fragment's own fields through the static helpers at the end of this class.
 */
package org.valnoria.ldstools.ux.htvt.householdlist;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class HtvtHouseholdListFragment_MembersInjector
    implements MembersInjector<HtvtHouseholdListFragment> {
  /**
   * Each field keeps the provider rather than a value. Every injectMembers call therefore asks for
   * its dependency again, and whether that yields a shared or a fresh object depends on how the
   * provider is bound.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HtvtHouseholdListFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor and returns them typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<HtvtHouseholdListFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HtvtHouseholdListFragment_MembersInjector(
        busProvider,
        analyticsProvider,
        ccProvider,
        internalIntentsProvider,
        actionableListItemsMenuUtilProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HtvtHouseholdListFragment instance) {
    // The inherited fields are filled before this fragment's own fields, and each field comes from
    // a separate get() call. A provider that throws leaves the fields after it unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static helpers assign the fragment's fields directly, so those fields must be visible to
   * this package. Code that already holds a value can call a helper without going through a
   * provider.
   */
  public static void injectInternalIntents(
      HtvtHouseholdListFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectActionableListItemsMenuUtil(
      HtvtHouseholdListFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }

  public static void injectViewModelFactory(
      HtvtHouseholdListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
