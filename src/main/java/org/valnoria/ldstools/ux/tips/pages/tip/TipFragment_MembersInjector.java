/*
 * Fills the fields of a TipFragment from four providers. injectMembers hands the bus, analytics
 * and coroutine-context fields to LDSToolsFragment_MembersInjector's static helpers, because their
 * parameter type is the fragment's base type. It then sets the fragment's own view-model factory
 * through injectViewModelFactory.
 */
package org.valnoria.ldstools.ux.tips.pages.tip;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class TipFragment_MembersInjector implements MembersInjector<TipFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TipFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TipFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TipFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TipFragment instance) {
    // The three base-class writes come first and the view-model factory comes last. Every provider
    // is queried once per call, so if a provider throws, the fields after it stay unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TipFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly and replaces any earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
