/*
 * Populates the dependency fields of a HtvtUnassignedHouseholdsReportActivity, acting as Dagger's
 * MembersInjector for that type, from twenty-four javax.inject providers. The providers are
 * supplied once, via the constructor or the static create factory, and held in final fields, so a
 * single injector can be reused for many activity instances. On each injectMembers call it
 * resolves the providers and hands the values, in a set order, to static setters on
 * LDSToolsActivity_MembersInjector, then LDSToolsDrawerActivity_MembersInjector, and finally to
 * its own injectOrganizationManager. Two providers are forwarded without being resolved, and one
 * InternalIntents provider supplies two setters.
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

/**
 * The warning suppression covers unchecked and raw generic use around providers such as
 * Provider<AsyncThumbnailUtil<Boolean>>; being final, the class cannot have its injection order
 * altered by a subclass.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HtvtUnassignedHouseholdsReportActivity_MembersInjector implements MembersInjector<HtvtUnassignedHouseholdsReportActivity> {
  // Providers are stored without validation; a null one fails with a NullPointerException only
  // when injectMembers calls get() on it, except for the two providers that are forwarded
  // unresolved.
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  // Read twice per injection, feeding both injectInternalIntentsForBase and injectInternalIntents;
  // whether those two fields share one InternalIntents object depends on this provider's scope.
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  // Never resolved here; injectMembers forwards it as is, so the activity decides when to obtain
  // an IndividualThumbnailsDownloadTask.
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  // The second provider forwarded without a get() call, letting the activity obtain
  // EditIndividualTask instances on demand.
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  // Feeds the single field this injector writes itself instead of delegating to another injector's
  // setter.
  private final Provider<OrganizationManager> organizationManagerProvider;

  // Only stores the providers; no get() runs here, so constructing the injector creates or fetches
  // no dependency, and all resolution waits for injectMembers.
  public HtvtUnassignedHouseholdsReportActivity_MembersInjector(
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
    this.organizationManagerProvider = organizationManagerProvider;
  }

  // Static entry point that passes every argument straight to the constructor in the same order
  // and returns the new injector as a MembersInjector; each call builds a fresh injector.
  public static MembersInjector<HtvtUnassignedHouseholdsReportActivity> create(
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
    return new HtvtUnassignedHouseholdsReportActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, organizationManagerProvider);
  }

  // Performs one full injection of the given activity, resolving providers at call time, so
  // unscoped providers give each activity its own objects. The order is fixed: base-injector
  // setters, then drawer-injector setters, then organizationManager; an exception from any step
  // leaves the earlier fields assigned and the rest untouched.
  @Override
  public void injectMembers(HtvtUnassignedHouseholdsReportActivity instance) {
    // The first fifteen calls, through injectInputMethodManager, all use
    // LDSToolsActivity_MembersInjector setters with values resolved just now.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    // Uses the provider that is read again later for injectInternalIntents, so that provider is
    // resolved twice in one pass.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Hands over the provider itself rather than calling get(), so injection does not obtain any
    // IndividualThumbnailsDownloadTask.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // Start of the LDSToolsDrawerActivity_MembersInjector setters, which run only once all
    // LDSToolsActivity_MembersInjector setters have finished.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // Resolves the InternalIntents provider a second time; an unscoped provider may return a
    // different object from the one given to injectInternalIntentsForBase.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Forwarded unresolved, mirroring the thumbnails download provider, so EditIndividualTask
    // instances come from later get() calls made by the activity.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // Final step, reached only if all twenty-four earlier setter calls completed without an
    // exception.
    injectOrganizationManager(instance, organizationManagerProvider.get());
  }

  // Static and public, so callers can assign organizationManager without building an injector; no
  // check is made, so a null manager is written as null.
  public static void injectOrganizationManager(HtvtUnassignedHouseholdsReportActivity instance,
      OrganizationManager organizationManager) {
    // Assigns the field directly, which works only while organizationManager stays non-private and
    // this class stays in the activity's package; a private field would stop this from compiling,
    // and a null instance throws NullPointerException.
    instance.organizationManager = organizationManager;
  }
}
