/*
 * Supplies AllTempleSchedulesSync instances through Dagger's Factory interface. It holds one
 * Provider for each constructor argument and calls every provider each time get() builds an
 * instance. The static create method wires the providers in, and the argument order in the
 * constructor, in create and in get matches the sync class's constructor.
 */
package org.valnoria.ldstools.sync;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager;
import org.valnoria.ldstools.domain.templescheduleversion.TempleScheduleVersionManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.temple.TempleService;
import org.valnoria.ldstools.webservice.temple.TempleStreamingService;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class AllTempleSchedulesSync_Factory implements Factory<AllTempleSchedulesSync> {
  /**
   * Every provider field is queried again on each get(), so whether a dependency is shared or
   * fresh depends on the provider, not on this class.
   */
  private final Provider<TempleStreamingService> templeStreamingServiceProvider;

  private final Provider<TempleService> templeServiceProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;

  private final Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider;

  private final Provider<TempleScheduleVersionManager> templeScheduleVersionManagerProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public AllTempleSchedulesSync_Factory(
      Provider<TempleStreamingService> templeStreamingServiceProvider,
      Provider<TempleService> templeServiceProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider,
      Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider,
      Provider<TempleScheduleVersionManager> templeScheduleVersionManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.templeStreamingServiceProvider = templeStreamingServiceProvider;
    this.templeServiceProvider = templeServiceProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.templeOrdinanceScheduleManagerProvider = templeOrdinanceScheduleManagerProvider;
    this.templeScheduleInfoManagerProvider = templeScheduleInfoManagerProvider;
    this.templeScheduleVersionManagerProvider = templeScheduleVersionManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new sync object on every call. The arguments are positional, so their order must
   * match the AllTempleSchedulesSync constructor exactly: swapping two providers of the same type
   * would compile but wire the wrong dependency. All instances still share the static in-progress
   * flag.
   */
  @Override
  public AllTempleSchedulesSync get() {
    return new AllTempleSchedulesSync(
        templeStreamingServiceProvider.get(),
        templeServiceProvider.get(),
        fileUtilProvider.get(),
        webserviceUtilProvider.get(),
        databaseManagerProvider.get(),
        templeOrdinanceScheduleManagerProvider.get(),
        templeScheduleInfoManagerProvider.get(),
        templeScheduleVersionManagerProvider.get(),
        networkUtilProvider.get(),
        prefsProvider.get(),
        gsonProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but declared to return the Factory interface rather
   * than this class.
   */
  public static Factory<AllTempleSchedulesSync> create(
      Provider<TempleStreamingService> templeStreamingServiceProvider,
      Provider<TempleService> templeServiceProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider,
      Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider,
      Provider<TempleScheduleVersionManager> templeScheduleVersionManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    return new AllTempleSchedulesSync_Factory(
        templeStreamingServiceProvider,
        templeServiceProvider,
        fileUtilProvider,
        webserviceUtilProvider,
        databaseManagerProvider,
        templeOrdinanceScheduleManagerProvider,
        templeScheduleInfoManagerProvider,
        templeScheduleVersionManagerProvider,
        networkUtilProvider,
        prefsProvider,
        gsonProvider);
  }
}
