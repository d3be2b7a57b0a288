/*
 * Fills the injected fields of ActionInterviewSectionsFragment from four providers. Bus, analytics
 * and the coroutine context go to fields inherited from LDSToolsFragment, using that class's
 * static setters. internalIntents goes to this fragment's own field. The fragment's constructor
 * triggers the injection, so every field is set before the view is created.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

@SuppressWarnings("MissingSuperCall")
public final class ActionInterviewSectionsFragment_MembersInjector
    implements MembersInjector<ActionInterviewSectionsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public ActionInterviewSectionsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<ActionInterviewSectionsFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new ActionInterviewSectionsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider);
  }

  /**
   * Inherited fields are set before this fragment's own field; each provider is asked once per
   * call.
   */
  @Override
  public void injectMembers(ActionInterviewSectionsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectInternalIntents(ActionInterviewSectionsFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
