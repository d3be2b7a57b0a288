/*
 * Provides LoadCustomListFromNfcTask instances through constructor injection. It keeps one
 * provider per constructor argument. Each get pulls a fresh value from all eight and passes them
 * to the constructor in a fixed order. Unlike the thumbnail task factory, it has no separate
 * field-injection step.
 */
package org.valnoria.ldstools.task;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;

import pocketbus.Bus;

public final class LoadCustomListFromNfcTask_Factory implements Factory<LoadCustomListFromNfcTask> {
  private final Provider<Application> applicationProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  private final Provider<CustomListUtil> customListUtilProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Provider for the custom list sync service, passed as the seventh constructor argument.
   */
  private final Provider<LDSCustomListSync> customListServicesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public LoadCustomListFromNfcTask_Factory(Provider<Application> applicationProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListUtil> customListUtilProvider, Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<LDSCustomListSync> customListServicesProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.customListManagerProvider = customListManagerProvider;
    this.customListUtilProvider = customListUtilProvider;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.customListServicesProvider = customListServicesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The argument order must match the task constructor. Swapping two arguments of different types
   * would not compile, but two arguments of the same type would go into the wrong parameters.
   */
  @Override
  public LoadCustomListFromNfcTask get() {
    return new LoadCustomListFromNfcTask(applicationProvider.get(), individualManagerProvider.get(), customListManagerProvider.get(), customListUtilProvider.get(), busProvider.get(), analyticsProvider.get(), customListServicesProvider.get(), gsonProvider.get());
  }

  /**
   * Static wrapper over the constructor that returns the Factory interface.
   */
  public static Factory<LoadCustomListFromNfcTask> create(
      Provider<Application> applicationProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListUtil> customListUtilProvider, Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<LDSCustomListSync> customListServicesProvider,
      Provider<Gson> gsonProvider) {
    return new LoadCustomListFromNfcTask_Factory(applicationProvider, individualManagerProvider, customListManagerProvider, customListUtilProvider, busProvider, analyticsProvider, customListServicesProvider, gsonProvider);
  }
}
