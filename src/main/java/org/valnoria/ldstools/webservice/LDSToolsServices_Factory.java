/*
 * Supplies LDSToolsServices objects by holding one Provider for each of the sixteen constructor
 * dependencies and resolving all of them whenever get() is called. The constructor and the static
 * create method only store the providers; nothing is looked up until get(), so building the
 * factory costs nothing and needs none of the dependencies to exist yet. This class keeps no built
 * instance, so each get() produces a new LDSToolsServices, and a single shared service exists only
 * if the caller caches or scopes the result.
 */
package org.valnoria.ldstools.webservice;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldsaccount.LDSAccountAuth;
import org.valnoria.ldsaccount.LDSAccountInterceptor;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.LDSAccountUtil;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Implements Dagger's Factory, whose get() must hand back a ready instance; the final provider
 * fields below are its only state and never change after construction.
 */
public final class LDSToolsServices_Factory implements Factory<LDSToolsServices> {
  /**
   * Each field stores a Provider rather than a resolved value, so the dependency is fetched at
   * every get() call instead of once when the factory is made.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private final Provider<PrefsConfig> prefsConfigProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<LDSAccountPrefs> ldsAccountPrefsProvider;

  private final Provider<Notifications> notificationsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LDSAccountAuth> ldsAccountAuthProvider;

  private final Provider<LDSAccountUtil> ldsAccountUtilProvider;

  private final Provider<LDSAccountInterceptor> ldsAccountInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider passed here
   * only fails later, as a NullPointerException inside get().
   */
  public LDSToolsServices_Factory(Provider<Application> applicationProvider,
      Provider<Bus> busProvider, Provider<Prefs> prefsProvider,
      Provider<LdsPinPrefs> ldsPinPrefsProvider, Provider<PrefsConfig> prefsConfigProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider,
      Provider<Notifications> notificationsProvider, Provider<Analytics> analyticsProvider,
      Provider<LDSAccountAuth> ldsAccountAuthProvider,
      Provider<LDSAccountUtil> ldsAccountUtilProvider,
      Provider<LDSAccountInterceptor> ldsAccountInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.applicationProvider = applicationProvider;
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.ldsPinPrefsProvider = ldsPinPrefsProvider;
    this.prefsConfigProvider = prefsConfigProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.ldsAccountPrefsProvider = ldsAccountPrefsProvider;
    this.notificationsProvider = notificationsProvider;
    this.analyticsProvider = analyticsProvider;
    this.ldsAccountAuthProvider = ldsAccountAuthProvider;
    this.ldsAccountUtilProvider = ldsAccountUtilProvider;
    this.ldsAccountInterceptorProvider = ldsAccountInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  /**
   * Resolves the providers left to right in argument order, as Java evaluates arguments, and
   * passes each result straight to the LDSToolsServices constructor in the same position. If any
   * provider throws, the later providers are not asked and no service is built. Two calls give two
   * separate LDSToolsServices objects, each built from whatever the providers return at that
   * moment.
   */
  @Override
  public LDSToolsServices get() {
    return new LDSToolsServices(
        applicationProvider.get(),
        busProvider.get(),
        prefsProvider.get(),
        ldsPinPrefsProvider.get(),
        prefsConfigProvider.get(),
        databaseManagerProvider.get(),
        ldsToolsConfigProvider.get(),
        photoUtilProvider.get(),
        networkUtilProvider.get(),
        ldsAccountPrefsProvider.get(),
        notificationsProvider.get(),
        analyticsProvider.get(),
        ldsAccountAuthProvider.get(),
        ldsAccountUtilProvider.get(),
        ldsAccountInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; the return type is the Factory
   * interface, so callers depend only on get().
   */
  public static Factory<LDSToolsServices> create(Provider<Application> applicationProvider,
      Provider<Bus> busProvider, Provider<Prefs> prefsProvider,
      Provider<LdsPinPrefs> ldsPinPrefsProvider, Provider<PrefsConfig> prefsConfigProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider,
      Provider<Notifications> notificationsProvider, Provider<Analytics> analyticsProvider,
      Provider<LDSAccountAuth> ldsAccountAuthProvider,
      Provider<LDSAccountUtil> ldsAccountUtilProvider,
      Provider<LDSAccountInterceptor> ldsAccountInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new LDSToolsServices_Factory(
        applicationProvider,
        busProvider,
        prefsProvider,
        ldsPinPrefsProvider,
        prefsConfigProvider,
        databaseManagerProvider,
        ldsToolsConfigProvider,
        photoUtilProvider,
        networkUtilProvider,
        ldsAccountPrefsProvider,
        notificationsProvider,
        analyticsProvider,
        ldsAccountAuthProvider,
        ldsAccountUtilProvider,
        ldsAccountInterceptorProvider,
        httpLoggingInterceptorProvider);
  }
}
