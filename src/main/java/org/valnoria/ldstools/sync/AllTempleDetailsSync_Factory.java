/*
 * Builds AllTempleDetailsSync objects for Dagger from nine providers, one per constructor
 * argument. create and the constructor only store the providers; nothing is resolved until get is
 * called, and each get resolves all nine again and constructs a new sync object.
 */
package org.valnoria.ldstools.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.templeclosure.TempleClosureManager;
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templedetailsversion.TempleDetailsVersionManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.temple.TempleService;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class AllTempleDetailsSync_Factory implements Factory<AllTempleDetailsSync> {
  /**
   * Each field mirrors one AllTempleDetailsSync constructor parameter; whether repeated get calls
   * share a dependency depends on how its provider is scoped.
   */
  private final Provider<TempleService> templeServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<TempleDetailsVersionManager> templeDetailsVersionManagerProvider;

  private final Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private final Provider<TempleClosureManager> templeClosureManagerProvider;

  private final Provider<TempleDedicationManager> templeDedicationManagerProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Keeps the providers without calling them, so building the factory touches none of the
   * dependencies.
   */
  public AllTempleDetailsSync_Factory(Provider<TempleService> templeServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<TempleDetailsVersionManager> templeDetailsVersionManagerProvider,
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleClosureManager> templeClosureManagerProvider,
      Provider<TempleDedicationManager> templeDedicationManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<Prefs> prefsProvider) {
    this.templeServiceProvider = templeServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.templeDetailsVersionManagerProvider = templeDetailsVersionManagerProvider;
    this.templeDetailsManagerProvider = templeDetailsManagerProvider;
    this.templeClosureManagerProvider = templeClosureManagerProvider;
    this.templeDedicationManagerProvider = templeDedicationManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AllTempleDetailsSync get() {
    // Arguments are resolved left to right in the constructor's parameter order, from
    // templeService to prefs; adding or reordering a dependency means changing this call, the
    // fields, both parameter lists and the AllTempleDetailsSync constructor together.
    return new AllTempleDetailsSync(templeServiceProvider.get(), webserviceUtilProvider.get(), databaseManagerProvider.get(), templeDetailsVersionManagerProvider.get(), templeDetailsManagerProvider.get(), templeClosureManagerProvider.get(), templeDedicationManagerProvider.get(), networkUtilProvider.get(), prefsProvider.get());
  }

  /**
   * Unlike the dependency-free Scheduler factory, create builds a new factory each time rather
   * than returning a shared instance.
   */
  public static Factory<AllTempleDetailsSync> create(
      Provider<TempleService> templeServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<TempleDetailsVersionManager> templeDetailsVersionManagerProvider,
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleClosureManager> templeClosureManagerProvider,
      Provider<TempleDedicationManager> templeDedicationManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<Prefs> prefsProvider) {
    return new AllTempleDetailsSync_Factory(templeServiceProvider, webserviceUtilProvider, databaseManagerProvider, templeDetailsVersionManagerProvider, templeDetailsManagerProvider, templeClosureManagerProvider, templeDedicationManagerProvider, networkUtilProvider, prefsProvider);
  }
}
