/*
 * Fills the injectable fields of a MembersWithCallingsActivity from 24 providers. Building the
 * injector through create or the constructor only records the providers, and values are requested
 * only inside injectMembers. That method walks the base layers in order,
 * LDSToolsActivity_MembersInjector and then LDSToolsDrawerActivity_MembersInjector. It ends with
 * this class's own injectTabLayoutUtil, so the activity's TabLayoutUtil field is written last. The
 * first 23 providers match those of MembersMovedInActivity_MembersInjector in type and order, and
 * the TabLayoutUtil provider is appended at the end of every parameter list.
 */
package org.valnoria.ldstools.ux.members;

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
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * Holds nothing but final provider fields, so one injector can serve any number of activity
 * instances. Each injectMembers call asks the providers afresh.
 */
public final class MembersWithCallingsActivity_MembersInjector
    implements MembersInjector<MembersWithCallingsActivity> {
  private final Provider<Bus> busProvider;
  
  private final Provider<Analytics> analyticsProvider;
  
  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;
  
  private final Provider<SyncUtil> syncUtilForBaseProvider;
  
  private final Provider<UpdateUtil> updateUtilForBaseProvider;
  
  private final Provider<DatabaseManager> databaseManagerForBaseProvider;
  
  /**
   * Read twice per injection, once for the base InternalIntents field and once for the drawer one.
   * Both fields hold the same object only when the provider returns the same instance both times.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;
  
  private final Provider<PlayServicesUtil> playServicesUtilProvider;
  
  private final Provider<LdsUnitManager> unitManagerProvider;
  
  private final Provider<Prefs> prefsProvider;
  
  private final Provider<AsyncUtil<Void>> asyncUtilProvider;
  
  /**
   * Stored here and later handed to the activity unchanged; nothing in this class calls get() on
   * it.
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
   * Like the thumbnails provider, the activity receives this provider itself rather than a value
   * taken from it.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;
  
  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;
  
  private final Provider<StringUtil> stringUtilProvider;
  
  private final Provider<EditProfileUtil> editProfileUtilProvider;
  
  /**
   * This is the only provider that feeds a field declared by MembersWithCallingsActivity, which it
   * does through injectTabLayoutUtil.
   */
  private final Provider<TabLayoutUtil> tabLayoutUtilProvider;
  
  /**
   * Performs no validation. A null provider is stored as given and fails only when injectMembers
   * dereferences it with get().
   */
  public MembersWithCallingsActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider,
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider) {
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
    this.tabLayoutUtilProvider = tabLayoutUtilProvider;
  }

  /**
   * Forwards its 24 arguments unchanged to the constructor. Each argument has a different type, so
   * a reordered argument list would not compile.
   */
  public static MembersInjector<MembersWithCallingsActivity> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider,
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider) {
    return new MembersWithCallingsActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, tabLayoutUtilProvider);
  }

  /**
   * Makes 25 assignments from 24 providers, run strictly top to bottom. A provider that throws
   * stops injection at that point, leaving earlier fields assigned and later ones, including
   * tabLayoutUtil, unset.
   */
  @Override
  public void injectMembers(MembersWithCallingsActivity instance) {
    // These fifteen calls fill the base LDSToolsActivity members.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // The provider, not an instance, is handed over, so no task object is built during injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // Drawer-layer members start here, filled by nine calls.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // This second read of the InternalIntents provider fills the drawer layer's own field.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Handed over as a provider, so each edit task is obtained later on request.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The subclass field is set after both base layers, through the static helper below rather
    // than by a direct write here.
    injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
  }

  /**
   * Being public and static, it can also be called with any TabLayoutUtil outside injectMembers.
   * It performs a plain field write with no null check, so a null argument is stored as is.
   */
  public static void injectTabLayoutUtil(
      MembersWithCallingsActivity instance, TabLayoutUtil tabLayoutUtil) {
    // Assigning from another class requires tabLayoutUtil to be non-private in
    // MembersWithCallingsActivity. Both classes share a package, so package-private access is
    // enough.
    instance.tabLayoutUtil = tabLayoutUtil;
  }
}
