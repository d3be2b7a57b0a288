/*
 * Fills the injectable members of a MissionaryProgressFilterActivity under Dagger's
 * MembersInjector contract. Fifteen Provider references come in once, through the constructor or
 * the static create factory, and are kept in final fields. When injectMembers runs, it resolves
 * the providers and passes each value, with the activity, to the matching static inject method on
 * LDSToolsActivity_MembersInjector. Every value goes through those LDSToolsActivity inject
 * methods; this class has no inject method of its own for any field.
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

@SuppressWarnings("unchecked")
public final class MissionaryProgressFilterActivity_MembersInjector implements MembersInjector<MissionaryProgressFilterActivity> {  
  /**
   * The fields hold providers, not values, so each injectMembers call calls get() again. Whether
   * that returns a new object or a shared one depends on how the binding is scoped, not on this
   * class.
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
   * This provider, unlike the others, is never resolved here. injectMembers hands the Provider
   * object itself to the activity.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Only stores references and queries no provider. No dependency is created until injectMembers
   * runs. The order of the arguments matches the field order and the order of the create
   * parameters.
   */
  public MissionaryProgressFilterActivity_MembersInjector(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider) {  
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
   * Static factory that does the same as the constructor, with the same positional parameters. It
   * returns the result as the MembersInjector interface type.
   */
  public static MembersInjector<MissionaryProgressFilterActivity> create(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider) {  
      return new MissionaryProgressFilterActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressFilterActivity instance) {  
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // The Provider itself is passed, so the activity decides when, and how often, to call get()
    // for an IndividualThumbnailsDownloadTask.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }
}
