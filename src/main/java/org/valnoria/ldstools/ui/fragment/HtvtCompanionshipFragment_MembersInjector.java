/*
 * Assigns the @Inject fields of HtvtCompanionshipFragment from stored providers, following the
 * same pattern as the injector for the event fragment. Bus, Analytics and the coroutine context
 * provider go to base-class fields through LDSToolsFragment_MembersInjector. The two intent
 * helpers and three managers are written straight into package-private fields of the fragment.
 * Every injectMembers call asks every provider for a fresh value.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class HtvtCompanionshipFragment_MembersInjector implements MembersInjector<HtvtCompanionshipFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<HtvtCompanionshipManager> companionshipManagerProvider;

  private final Provider<HtvtCompanionshipViewManager> companionshipViewManagerProvider;

  private final Provider<HtvtAssignmentViewManager> assignmentViewManagerProvider;

  /**
   * Only keeps the eight providers. None of them is called here.
   */
  public HtvtCompanionshipFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<HtvtCompanionshipManager> companionshipManagerProvider,
      Provider<HtvtCompanionshipViewManager> companionshipViewManagerProvider,
      Provider<HtvtAssignmentViewManager> assignmentViewManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.companionshipManagerProvider = companionshipManagerProvider;
    this.companionshipViewManagerProvider = companionshipViewManagerProvider;
    this.assignmentViewManagerProvider = assignmentViewManagerProvider;
  }

  /**
   * Factory that wraps the constructor and returns the instance as a MembersInjector.
   */
  public static MembersInjector<HtvtCompanionshipFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<HtvtCompanionshipManager> companionshipManagerProvider,
      Provider<HtvtCompanionshipViewManager> companionshipViewManagerProvider,
      Provider<HtvtAssignmentViewManager> assignmentViewManagerProvider) {
    return new HtvtCompanionshipFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, externalIntentsProvider, companionshipManagerProvider, companionshipViewManagerProvider, assignmentViewManagerProvider);
  }

  /**
   * Overwrites every injected field, so calling it twice replaces the earlier values with whatever
   * the providers return the second time.
   */
  @Override
  public void injectMembers(HtvtCompanionshipFragment instance) {
    // The shared base-class members come first, before the fragment's own fields.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // The order of the fragment's own fields here differs from the event fragment. It follows this
    // injector's constructor parameters.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectCompanionshipManager(instance, companionshipManagerProvider.get());
    injectCompanionshipViewManager(instance, companionshipViewManagerProvider.get());
    injectAssignmentViewManager(instance, assignmentViewManagerProvider.get());
  }

  /**
   * The static setters write straight to fields the fragment declares without private access.
   */
  public static void injectInternalIntents(HtvtCompanionshipFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectExternalIntents(HtvtCompanionshipFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Each manager gets its own setter, so any one of them can be replaced without going through the
   * providers.
   */
  public static void injectCompanionshipManager(HtvtCompanionshipFragment instance,
      HtvtCompanionshipManager companionshipManager) {
    instance.companionshipManager = companionshipManager;
  }

  public static void injectCompanionshipViewManager(HtvtCompanionshipFragment instance,
      HtvtCompanionshipViewManager companionshipViewManager) {
    instance.companionshipViewManager = companionshipViewManager;
  }

  public static void injectAssignmentViewManager(HtvtCompanionshipFragment instance,
      HtvtAssignmentViewManager assignmentViewManager) {
    instance.assignmentViewManager = assignmentViewManager;
  }
}
