/*
 * Builds TemplesUtil objects for Dagger from ten providers. They cover five temple managers
 * (details, closure summary view, ordinance schedule, schedule info and dedication), two sync
 * objects for all temple schedules and all temple details, the LDSMapsService, a
 * CoroutineContextProvider and a WebserviceUtil. The constructor and create only store the
 * providers. Each get call resolves every provider once and passes the values to the TemplesUtil
 * constructor, yielding a new TemplesUtil per call.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewManager;
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager;
import org.valnoria.ldstools.sync.AllTempleDetailsSync;
import org.valnoria.ldstools.sync.AllTempleSchedulesSync;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Holds only providers, so a single factory can serve repeated TemplesUtil requests without
 * keeping any object it has built.
 */
public final class TemplesUtil_Factory implements Factory<TemplesUtil> {
  private final Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private final Provider<TempleClosureSummaryViewManager> templeClosureSummaryViewManagerProvider;

  private final Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;

  private final Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider;

  private final Provider<TempleDedicationManager> templeDedicationManagerProvider;

  private final Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider;

  private final Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider;

  private final Provider<LDSMapsService> ldsMapsServiceProvider;

  /**
   * Supplies the CoroutineContextProvider that TemplesUtil receives. The field name is used as it
   * stands in the constructor, in get and in create.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * Parameter order must match create, which forwards its arguments to this constructor by
   * position.
   */
  public TemplesUtil_Factory(Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleClosureSummaryViewManager> templeClosureSummaryViewManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider,
      Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider,
      Provider<TempleDedicationManager> templeDedicationManagerProvider,
      Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider,
      Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.templeDetailsManagerProvider = templeDetailsManagerProvider;
    this.templeClosureSummaryViewManagerProvider = templeClosureSummaryViewManagerProvider;
    this.templeOrdinanceScheduleManagerProvider = templeOrdinanceScheduleManagerProvider;
    this.templeScheduleInfoManagerProvider = templeScheduleInfoManagerProvider;
    this.templeDedicationManagerProvider = templeDedicationManagerProvider;
    this.allTempleSchedulesSyncProvider = allTempleSchedulesSyncProvider;
    this.allTempleDetailsSyncProvider = allTempleDetailsSyncProvider;
    this.ldsMapsServiceProvider = ldsMapsServiceProvider;
    this.ccProvider = ccProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  @Override
  public TemplesUtil get() {
    // Providers are resolved left to right in this order on every call. An exception from any of
    // them propagates, and no TemplesUtil is returned.
    return new TemplesUtil(
        templeDetailsManagerProvider.get(),
        templeClosureSummaryViewManagerProvider.get(),
        templeOrdinanceScheduleManagerProvider.get(),
        templeScheduleInfoManagerProvider.get(),
        templeDedicationManagerProvider.get(),
        allTempleSchedulesSyncProvider.get(),
        allTempleDetailsSyncProvider.get(),
        ldsMapsServiceProvider.get(),
        ccProvider.get(),
        webserviceUtilProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It resolves nothing and makes no
   * null checks, so a null provider fails only on the first get.
   */
  public static Factory<TemplesUtil> create(
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleClosureSummaryViewManager> templeClosureSummaryViewManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider,
      Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider,
      Provider<TempleDedicationManager> templeDedicationManagerProvider,
      Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider,
      Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new TemplesUtil_Factory(templeDetailsManagerProvider, templeClosureSummaryViewManagerProvider, templeOrdinanceScheduleManagerProvider, templeScheduleInfoManagerProvider, templeDedicationManagerProvider, allTempleSchedulesSyncProvider, allTempleDetailsSyncProvider, ldsMapsServiceProvider, ccProvider, webserviceUtilProvider);
  }
}
