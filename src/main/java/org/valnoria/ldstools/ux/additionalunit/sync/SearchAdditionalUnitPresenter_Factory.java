/*
 * Builds SearchAdditionalUnitPresenter instances for Dagger from seven dependencies: prefs, the
 * additional unit manager, the maps and directory services, the webservice and map utilities, and
 * the coroutine context provider. Building the factory only stores the providers. Nothing is
 * fetched until get() is called, and then each provider is asked once for that single presenter.
 */
package org.valnoria.ldstools.ux.additionalunit.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class SearchAdditionalUnitPresenter_Factory implements Factory<SearchAdditionalUnitPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  private final Provider<LDSMapsService> ldsMapsServiceProvider;

  private final Provider<LDSDirectoryService> ldsDirectoryServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Storing providers instead of values defers their creation, so building this factory creates no
   * service or utility.
   */
  public SearchAdditionalUnitPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<LDSDirectoryService> ldsDirectoryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<MapUtil> mapUtilProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.prefsProvider = prefsProvider;
    this.additionalUnitManagerProvider = additionalUnitManagerProvider;
    this.ldsMapsServiceProvider = ldsMapsServiceProvider;
    this.ldsDirectoryServiceProvider = ldsDirectoryServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public SearchAdditionalUnitPresenter get() {
    // Arguments are passed by position in the constructor's order. Swapping the two services or
    // the two utilities would fail to compile because their types differ, but any change to the
    // presenter's constructor signature must be mirrored here.
    return new SearchAdditionalUnitPresenter(prefsProvider.get(), additionalUnitManagerProvider.get(), ldsMapsServiceProvider.get(), ldsDirectoryServiceProvider.get(), webserviceUtilProvider.get(), mapUtilProvider.get(), ccProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface, so callers
   * depend only on that type.
   */
  public static Factory<SearchAdditionalUnitPresenter> create(Provider<Prefs> prefsProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<LDSDirectoryService> ldsDirectoryServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<MapUtil> mapUtilProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new SearchAdditionalUnitPresenter_Factory(prefsProvider, additionalUnitManagerProvider, ldsMapsServiceProvider, ldsDirectoryServiceProvider, webserviceUtilProvider, mapUtilProvider, ccProvider);
  }
}
