/*
 * Dagger factory that builds LDSCustomListSync on demand. It keeps one Provider per constructor
 * dependency. Each get call asks every provider for a value and passes the values, in constructor
 * order, to a new LDSCustomListSync. No instance is cached here.
 */
package org.valnoria.ldstools.webservice.annotation;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.job.Scheduler;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class LDSCustomListSync_Factory implements Factory<LDSCustomListSync> {
  /**
   * The providers are held rather than their values, so each dependency is resolved afresh on
   * every get call.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LDSAnnotationService> annotationServiceProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilVoidProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  private final Provider<CustomListItemManager> customListItemManagerProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<CustomListUtil> customListUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public LDSCustomListSync_Factory(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<LDSAnnotationService> annotationServiceProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<CustomListUtil> customListUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Scheduler> schedulerProvider) {
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.annotationServiceProvider = annotationServiceProvider;
    this.asyncUtilVoidProvider = asyncUtilVoidProvider;
    this.customListManagerProvider = customListManagerProvider;
    this.customListItemManagerProvider = customListItemManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.customListUtilProvider = customListUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call constructs a separate LDSCustomListSync, so its ignoreServiceErrors flag is not
   * shared with instances from earlier calls. The dependencies are whatever the providers return
   * at that moment.
   */
  @Override
  public LDSCustomListSync get() {
    return new LDSCustomListSync(
        prefsProvider.get(),
        busProvider.get(),
        annotationServiceProvider.get(),
        asyncUtilVoidProvider.get(),
        customListManagerProvider.get(),
        customListItemManagerProvider.get(),
        networkUtilProvider.get(),
        customListUtilProvider.get(),
        webserviceUtilProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point that wraps the same ten providers. The argument order must match the
   * LDSCustomListSync constructor, because get forwards the values positionally.
   */
  public static Factory<LDSCustomListSync> create(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<LDSAnnotationService> annotationServiceProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<CustomListUtil> customListUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Scheduler> schedulerProvider) {
    // Returns the concrete factory typed as the Factory interface, so callers depend only on get.
    return new LDSCustomListSync_Factory(
        prefsProvider,
        busProvider,
        annotationServiceProvider,
        asyncUtilVoidProvider,
        customListManagerProvider,
        customListItemManagerProvider,
        networkUtilProvider,
        customListUtilProvider,
        webserviceUtilProvider,
        schedulerProvider);
  }
}
