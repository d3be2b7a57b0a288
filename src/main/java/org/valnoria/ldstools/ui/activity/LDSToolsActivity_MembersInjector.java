/*
 * Copies dependencies from javax.inject providers into the fields of an LDSToolsActivity,
 * implementing Dagger's MembersInjector for that class. The fifteen providers are captured once at
 * construction and never reassigned. Each injectMembers call then asks every provider but one for
 * a value and writes it straight into the activity through a matching public static setter. Those
 * static setters are also called by the drawer activity's injector to fill the same inherited
 * fields. Because the setters assign fields directly, those activity fields must stay visible to
 * this package.
 */
package org.valnoria.ldstools.ui.activity;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class LDSToolsActivity_MembersInjector implements MembersInjector<LDSToolsActivity> {
  /**
   * Only injectMembers reads the provider fields, and none changes after the constructor, so one
   * injector can fill any number of activity instances.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  private final Provider<InternalIntents> internalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Unlike the others, this provider is not resolved during injection but handed to the activity
   * as it is, so the activity decides when, and how often, to obtain a download task.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injectMembers runs.
   */
  public LDSToolsActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
    this.syncUtilForBaseProvider = syncUtilForBaseProvider;
    this.updateUtilForBaseProvider = updateUtilForBaseProvider;
    this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
    this.internalIntentsForBaseProvider = internalIntentsForBaseProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.prefsProvider = prefsProvider;
    this.asyncUtilProvider = asyncUtilProvider;
    this.individualThumbnailsDownloadTaskProvider = individualThumbnailsDownloadTaskProvider;
    this.ccProvider = ccProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  /**
   * Static factory that forwards all fifteen providers in order to the constructor and returns the
   * injector typed only as the MembersInjector interface.
   */
  public static MembersInjector<LDSToolsActivity> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new LDSToolsActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(LDSToolsActivity instance) {
    injectBus(instance, busProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    injectInternalIntentsForBase(instance, internalIntentsForBaseProvider.get());
    injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAsyncUtil(instance, asyncUtilProvider.get());
    // Passes the Provider itself rather than a task, so the activity can call get() each time it
    // needs one instead of holding a single task created at injection time.
    injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    injectCc(instance, ccProvider.get());
    injectTipsUtil(instance, tipsUtilProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }

  /**
   * These setters are public and static so that LDSToolsDrawerActivity_MembersInjector can reuse
   * them for the fields it inherits; changing one here changes what both injectors do.
   */
  public static void injectBus(LDSToolsActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAnalytics(LDSToolsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdditionalSecurityUtilForBase(LDSToolsActivity instance,
      AdditionalSecurityUtil additionalSecurityUtilForBase) {
    instance.additionalSecurityUtilForBase = additionalSecurityUtilForBase;
  }

  public static void injectSyncUtilForBase(LDSToolsActivity instance,
      SyncUtil syncUtilForBase) {
    instance.syncUtilForBase = syncUtilForBase;
  }

  public static void injectUpdateUtilForBase(LDSToolsActivity instance,
      UpdateUtil updateUtilForBase) {
    instance.updateUtilForBase = updateUtilForBase;
  }

  public static void injectDatabaseManagerForBase(LDSToolsActivity instance,
      DatabaseManager databaseManagerForBase) {
    instance.databaseManagerForBase = databaseManagerForBase;
  }

  public static void injectInternalIntentsForBase(LDSToolsActivity instance,
      InternalIntents internalIntentsForBase) {
    instance.internalIntentsForBase = internalIntentsForBase;
  }

  public static void injectPlayServicesUtil(LDSToolsActivity instance,
      PlayServicesUtil playServicesUtil) {
    instance.playServicesUtil = playServicesUtil;
  }

  public static void injectUnitManager(LDSToolsActivity instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectPrefs(LDSToolsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The AsyncUtil keeps its Void type argument, so the activity field must be declared with that
   * same generic type for this assignment to compile.
   */
  public static void injectAsyncUtil(LDSToolsActivity instance, AsyncUtil<Void> asyncUtil) {
    instance.asyncUtil = asyncUtil;
  }

  /**
   * Unlike the other setters, this one stores a Provider, so the activity field has Provider type
   * and the activity must resolve it itself.
   */
  public static void injectIndividualThumbnailsDownloadTaskProvider(
      LDSToolsActivity instance,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider) {
    instance.individualThumbnailsDownloadTaskProvider = individualThumbnailsDownloadTaskProvider;
  }

  public static void injectCc(LDSToolsActivity instance, CoroutineContextProvider cc) {
    instance.cc = cc;
  }

  public static void injectTipsUtil(LDSToolsActivity instance, TipsUtil tipsUtil) {
    instance.tipsUtil = tipsUtil;
  }

  /**
   * Under injectMembers this is the last assignment, made after every other field is already set.
   */
  public static void injectInputMethodManager(LDSToolsActivity instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
