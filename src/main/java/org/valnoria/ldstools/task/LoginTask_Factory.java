/*
 * Creates a new LoginTask on every get() call, pulling each of its five dependencies from its
 * Provider at that moment, so nothing is cached between calls. The providers are fixed at
 * construction. The static create method gives the same result as calling the constructor.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.ldsaccount.LDSAccountService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginTask_Factory implements Factory<LoginTask> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<LDSAccountService> ldsAccountServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<LDSAccountPrefs> ldsAccountPrefsProvider;

  // The providers are held as given and are not read until get() is called, so a provider that
  // cannot supply its value fails only at that call.
  public LoginTask_Factory(Provider<Prefs> prefsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<LDSAccountService> ldsAccountServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.ldsAccountServiceProvider = ldsAccountServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.ldsAccountPrefsProvider = ldsAccountPrefsProvider;
  }

  @Override
  public LoginTask get() {
    // Arguments follow the LoginTask constructor order: prefs, tools services, account service,
    // webservice util, account prefs. Changing that constructor means updating this call to match.
    return new LoginTask(prefsProvider.get(), ldsToolsServicesProvider.get(), ldsAccountServiceProvider.get(), webserviceUtilProvider.get(), ldsAccountPrefsProvider.get());
  }

  // Static entry point that wraps the same five providers in a new factory.
  public static Factory<LoginTask> create(Provider<Prefs> prefsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<LDSAccountService> ldsAccountServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider) {
    return new LoginTask_Factory(prefsProvider, ldsToolsServicesProvider, ldsAccountServiceProvider, webserviceUtilProvider, ldsAccountPrefsProvider);
  }
}
