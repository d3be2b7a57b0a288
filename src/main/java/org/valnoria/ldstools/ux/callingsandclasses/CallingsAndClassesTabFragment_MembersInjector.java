/*
 * Fills the injectable fields of an existing CallingsAndClassesTabFragment from five Providers
 * that are stored when the injector is built. Each call to injectMembers reads every provider
 * once. The bus, analytics and coroutine-context values go through
 * LDSToolsFragment_MembersInjector's static setters. The view-model factory and internal intents
 * are written by this class's own static helpers. The fragment must already exist, because this
 * class only assigns fields and never constructs it.
 */
package org.valnoria.ldstools.ux.callingsandclasses;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class CallingsAndClassesTabFragment_MembersInjector
    implements MembersInjector<CallingsAndClassesTabFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Only stores the providers and does not call them, so no dependency is resolved until
   * injectMembers runs.
   */
  public CallingsAndClassesTabFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed only as
   * Dagger's MembersInjector interface.
   */
  public static MembersInjector<CallingsAndClassesTabFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new CallingsAndClassesTabFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, viewModelFactoryProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(CallingsAndClassesTabFragment instance) {
    // The shared setters run before the fragment's own fields are assigned. Each get() may return
    // a fresh or a shared object, depending on how the provider's binding is scoped.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  /**
   * Public and static so a caller can set this one field without building a whole injector. It
   * assigns the fragment's field directly, so that field must stay non-private and visible from
   * this package, or this line stops compiling.
   */
  public static void injectViewModelFactory(CallingsAndClassesTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(CallingsAndClassesTabFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
