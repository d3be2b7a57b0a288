/*
 * Builds SyncUnitSelectionViewModel instances from six providers. The constructor and the static
 * create only store the providers. Each get() call resolves every provider once and passes the
 * results to the view model's constructor in a fixed order. The factory keeps no view model, so
 * each get() yields a new object, and the stored providers are its only state.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class SyncUnitSelectionViewModel_Factory implements Factory<SyncUnitSelectionViewModel> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<Resources> resourcesProvider;

  public SyncUnitSelectionViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<Resources> resourcesProvider) {
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.directoryServiceProvider = directoryServiceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SyncUnitSelectionViewModel get() {
    // The arguments are coroutine context, prefs, unit manager, webservice util, directory service
    // and resources, and they must stay in the order the SyncUnitSelectionViewModel constructor
    // declares. All six types differ, so a mismatched order fails to compile rather than silently
    // swapping values. Each provider is resolved here at call time, so a provider that fails
    // throws from get().
    return new SyncUnitSelectionViewModel(ccProvider.get(), prefsProvider.get(), unitManagerProvider.get(), webserviceUtilProvider.get(), directoryServiceProvider.get(), resourcesProvider.get());
  }

  public static Factory<SyncUnitSelectionViewModel> create(
      Provider<CoroutineContextProvider> ccProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<Resources> resourcesProvider) {
    // This static entry point is equivalent to the constructor but returns the object typed as
    // Factory, so callers need not depend on this class.
    return new SyncUnitSelectionViewModel_Factory(ccProvider, prefsProvider, unitManagerProvider, webserviceUtilProvider, directoryServiceProvider, resourcesProvider);
  }
}
