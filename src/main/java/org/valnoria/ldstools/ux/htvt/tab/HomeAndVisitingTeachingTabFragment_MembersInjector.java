/*
 * Fills the injectable fields of an existing HomeAndVisitingTeachingTabFragment from five
 * providers, rather than creating the fragment. injectMembers pulls one value from each provider
 * and writes it into the fragment. The bus, analytics and cc values go through
 * LDSToolsFragment_MembersInjector's static helpers. The internal-intents and view-model-factory
 * values are set by this class's own static methods.
 */
package org.valnoria.ldstools.ux.htvt.tab;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

/**
 * Holds only final provider references, so one injector can be reused across many fragments, with
 * fresh provider results drawn on each injection.
 */
public final class HomeAndVisitingTeachingTabFragment_MembersInjector implements
    MembersInjector<HomeAndVisitingTeachingTabFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeAndVisitingTeachingTabFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeAndVisitingTeachingTabFragment> create(
      Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeAndVisitingTeachingTabFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeAndVisitingTeachingTabFragment instance) {
    // Shared fields are set first through the other injector's helpers, then the two fields
    // specific to this fragment. Each provider's get is called once per injectMembers call.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so a single field can be set on a fragment without building the injector.
   * It writes the field directly, so that field must be visible from this package.
   */
  public static void injectInternalIntents(HomeAndVisitingTeachingTabFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * Same direct field write as injectInternalIntents, with no null check. Calling it again
   * replaces the earlier value.
   */
  public static void injectViewModelFactory(HomeAndVisitingTeachingTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
