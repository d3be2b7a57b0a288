/*
 * Fills the dependency fields of a HtvtHouseholdReportActivity in three layers, using Dagger's
 * MembersInjector contract. Twenty-four providers are stored at construction without being called.
 * injectMembers then resolves them and passes the values first to LDSToolsActivity_MembersInjector
 * setters, then to LDSToolsDrawerActivity_MembersInjector setters, and last to this class's own
 * injectOrganizationManager. One InternalIntents provider feeds two fields, one in each of the
 * first two layers. The providers for the thumbnails download task and the edit-individual task
 * are handed over whole, so the activity resolves them on its own schedule.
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
import org.valnoria.ldstools.domain.organization.OrganizationManager;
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

public final class HtvtHouseholdReportActivity_MembersInjector implements MembersInjector<HtvtHouseholdReportActivity> {
  /**
   * Fields keep Providers, not values, so nothing is fetched until injectMembers runs, and each
   * run fetches again.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * A single provider serves two fields, the base layer's InternalIntents field and the drawer
   * layer's. Keeping one provider means both always come from the same binding, though not
   * necessarily as the same object.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Passed to the activity unopened, so the activity itself calls get() when it wants a thumbnails
   * download task.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * The providers from here down feed the drawer layer and this class's own field. The fifteen
   * above match, in type and order, the ones the base layer needs.
   */
  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * Like the thumbnails provider, this one is passed on unopened, so EditIndividualTask instances
   * are obtained by the activity when it needs them.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * The only provider whose value lands in a field declared by this activity class itself rather
   * than by one of the layers it builds on.
   */
  private final Provider<OrganizationManager> organizationManagerProvider;

  /**
   * Stores all twenty-four providers without calling or checking them; a null one shows up only
   * later, inside injectMembers.
   */
  public HtvtHouseholdReportActivity_MembersInjector(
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
      Provider<OrganizationManager> organizationManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
    this.syncUtilForBaseProvider = syncUtilForBaseProvider;
    this.updateUtilForBaseProvider = updateUtilForBaseProvider;
    this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
    this.internalIntentsAndInternalIntentsForBaseProvider =
        internalIntentsAndInternalIntentsForBaseProvider;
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
    this.organizationManagerProvider = organizationManagerProvider;
  }

  /**
   * Returns the new injector typed as MembersInjector. Its parameters repeat the constructor's in
   * the same order and are forwarded unchanged, so adding a dependency means changing both lists
   * together.
   */
  public static MembersInjector<HtvtHouseholdReportActivity> create(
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
      Provider<OrganizationManager> organizationManagerProvider) {
    return new HtvtHouseholdReportActivity_MembersInjector(
        busProvider,
        analyticsProvider,
        additionalSecurityUtilForBaseProvider,
        syncUtilForBaseProvider,
        updateUtilForBaseProvider,
        databaseManagerForBaseProvider,
        internalIntentsAndInternalIntentsForBaseProvider,
        playServicesUtilProvider,
        unitManagerProvider,
        prefsProvider,
        asyncUtilProvider,
        individualThumbnailsDownloadTaskProvider,
        ccProvider,
        tipsUtilProvider,
        inputMethodManagerProvider,
        drawerMenuProvider,
        photoUtilProvider,
        individualManagerProvider,
        asyncThumbnailUtilProvider,
        individualEditDataTaskProvider,
        templeRecommendUtilProvider,
        stringUtilProvider,
        editProfileUtilProvider,
        organizationManagerProvider);
  }

  /**
   * Runs the base layer first, then the drawer layer, then this class's own field. Each get() here
   * is a new request, so repeated injectMembers calls receive new or shared objects as each
   * binding's scope dictates. If any get() throws, the fields written earlier in the sequence stay
   * set and the later ones are left as they were.
   */
  @Override
  public void injectMembers(HtvtHouseholdReportActivity instance) {
    // The base-layer setters: the same fifteen steps, in the same order, that the filter
    // activity's injector performs.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(
        instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(
        instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerForBaseProvider.get());
    // This is the first of two get() calls on the shared InternalIntents provider. With an
    // unscoped binding, this field and the drawer layer's InternalIntents field could end up
    // holding two different objects.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Hands over the Provider itself, not an instance, so no download task is created during
    // injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, inputMethodManagerProvider.get());
    // Drawer-layer setters start here, after every base-layer field has already been written.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // This is the second get() on the shared InternalIntents provider, this time for the drawer
    // layer's own field.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, asyncThumbnailUtilProvider.get());
    // The edit-task Provider is passed whole, so no EditIndividualTask is built during injection.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // This class's own field is set last, through the same public static setter that any other
    // caller would use.
    injectOrganizationManager(instance, organizationManagerProvider.get());
  }

  /**
   * Writes the field directly. Since this code reads instance.organizationManager from the same
   * package, that field cannot be private. Being static, the setter needs no injector instance and
   * sets only this one field, leaving every other dependency as it was.
   */
  public static void injectOrganizationManager(
      HtvtHouseholdReportActivity instance, OrganizationManager organizationManager) {
    instance.organizationManager = organizationManager;
  }
}
