/*
 * Fills a CustomListEditFragment's dependency fields from ten providers through Dagger's
 * MembersInjector interface. The constructor or create only store the providers; injectMembers
 * later calls get on each and passes the value to a static setter. The bus, analytics and
 * coroutine-context fields inherited from the base fragment are set through
 * LDSToolsFragment_MembersInjector. The seven remaining fields are set through this class's
 * setters, which assign into the fragment directly. Every value is resolved at injection time:
 * none is held back as a provider, and none is cached here between calls.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;

import pocketbus.Bus;

public final class CustomListEditFragment_MembersInjector implements MembersInjector<CustomListEditFragment> {
  /**
   * Final references set once by the constructor. Whether a provider yields a shared or a fresh
   * object is decided by whoever built it.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Carries LDSCustomListSync values, which injectCustomListServices stores in the fragment's
   * customListServices field.
   */
  private final Provider<LDSCustomListSync> customListServicesProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  private final Provider<CustomListItemManager> customListItemManagerProvider;

  private final Provider<CustomListItemViewManager> customListItemViewManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public CustomListEditFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<LDSCustomListSync> customListServicesProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider,
      Provider<CustomListItemViewManager> customListItemViewManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<Application> applicationProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.customListServicesProvider = customListServicesProvider;
    this.customListManagerProvider = customListManagerProvider;
    this.customListItemManagerProvider = customListItemManagerProvider;
    this.customListItemViewManagerProvider = customListItemViewManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static factory in the constructor's parameter order, returning the injector as a
   * MembersInjector.
   */
  public static MembersInjector<CustomListEditFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<LDSCustomListSync> customListServicesProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider,
      Provider<CustomListItemViewManager> customListItemViewManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<Application> applicationProvider) {
    return new CustomListEditFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, customListServicesProvider, customListManagerProvider, customListItemManagerProvider, customListItemViewManagerProvider, individualManagerProvider, uiUtilProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CustomListEditFragment instance) {
    // Inherited fields are written first, so the fragment's base-class part is already filled by
    // the time its own fields are set. Each get runs directly before its assignment.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // A provider that throws here or below stops the method, leaving the fragment with only the
    // fields set so far.
    injectCustomListServices(instance, customListServicesProvider.get());
    injectCustomListManager(instance, customListManagerProvider.get());
    injectCustomListItemManager(instance, customListItemManagerProvider.get());
    injectCustomListItemViewManager(instance, customListItemViewManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectUiUtil(instance, uiUtilProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Public static, so other code can set this field without an injector instance. The direct write
   * works only because the field is non-private and in this package.
   */
  public static void injectCustomListServices(CustomListEditFragment instance,
      LDSCustomListSync customListServices) {
    instance.customListServices = customListServices;
  }

  public static void injectCustomListManager(CustomListEditFragment instance,
      CustomListManager customListManager) {
    instance.customListManager = customListManager;
  }

  public static void injectCustomListItemManager(CustomListEditFragment instance,
      CustomListItemManager customListItemManager) {
    instance.customListItemManager = customListItemManager;
  }

  public static void injectCustomListItemViewManager(CustomListEditFragment instance,
      CustomListItemViewManager customListItemViewManager) {
    instance.customListItemViewManager = customListItemViewManager;
  }

  public static void injectIndividualManager(CustomListEditFragment instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectUiUtil(CustomListEditFragment instance, LdsUiUtil uiUtil) {
    instance.uiUtil = uiUtil;
  }

  /**
   * Like every setter in this class, it stores the argument unchecked, null included, and replaces
   * any earlier value.
   */
  public static void injectApplication(CustomListEditFragment instance, Application application) {
    instance.application = application;
  }
}
