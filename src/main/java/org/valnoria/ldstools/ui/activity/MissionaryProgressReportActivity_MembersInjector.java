/*
 * Fills the injectable members of a MissionaryProgressReportActivity under Dagger's
 * MembersInjector contract, across two layers of its class hierarchy. Twenty-three providers are
 * stored by the constructor or the static create factory. injectMembers first makes fifteen calls
 * to LDSToolsActivity_MembersInjector, then nine calls to LDSToolsDrawerActivity_MembersInjector.
 * One InternalIntents provider feeds both layers. Two providers are passed through unresolved for
 * the activity to query later.
 */
package org.valnoria.ldstools.ui.activity;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

@SuppressWarnings("unchecked")
public final class MissionaryProgressReportActivity_MembersInjector implements MembersInjector<MissionaryProgressReportActivity> {  
  /**
   * The first fifteen providers serve the LDSToolsActivity layer. Those from drawerMenuProvider
   * onward serve the LDSToolsDrawerActivity layer.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * A single provider feeds both the base-layer and the drawer-layer InternalIntents targets.
   * get() is called once for each use, so the two fields hold the same object only if the binding
   * returns a shared instance.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Handed to the activity as a Provider and never resolved by this class.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * Also kept as a Provider and handed over unresolved, so the activity can obtain an
   * EditIndividualTask whenever it needs one.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Stores all twenty-three references without querying any, so nothing is created until
   * injectMembers runs.
   */
  public MissionaryProgressReportActivity_MembersInjector(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<EditIndividualTask> individualEditDataTaskProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider) {  
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
    this.syncUtilForBaseProvider = syncUtilForBaseProvider;
    this.updateUtilForBaseProvider = updateUtilForBaseProvider;
    this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
    this.internalIntentsAndInternalIntentsForBaseProvider = internalIntentsAndInternalIntentsForBaseProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.prefsProvider = prefsProvider;
    this.asyncUtilProvider = asyncUtilProvider;
    this.individualThumbnailsDownloadTaskProvider = individualThumbnailsDownloadTaskProvider;
    this.ccProvider = ccProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.drawerMenuProvider = drawerMenuProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.asyncThumbnailUtilProvider = asyncThumbnailUtilProvider;
    this.individualEditDataTaskProvider = individualEditDataTaskProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.editProfileUtilProvider = editProfileUtilProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same positional parameter
   * order, and returns the MembersInjector interface type.
   */
  public static MembersInjector<MissionaryProgressReportActivity> create(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<EditIndividualTask> individualEditDataTaskProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider) {  
      return new MissionaryProgressReportActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressReportActivity instance) {  
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    // This is the first of two get() calls on the shared InternalIntents provider. The second call
    // supplies the drawer layer's own target.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // The Provider itself is passed, so the activity chooses when to get a thumbnails download
    // task.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // From here on the targets belong to the drawer layer. They are applied only after every
    // base-layer value is in place.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // Second get() on the shared InternalIntents provider. Its result goes to the drawer layer's
    // injectInternalIntents rather than the base-layer method.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Passed unresolved, like the thumbnails task provider, so each get() happens on the
    // activity's side.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    // Last of the twenty-four injections. After it returns, every member this injector covers has
    // been assigned.
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
  }
}
