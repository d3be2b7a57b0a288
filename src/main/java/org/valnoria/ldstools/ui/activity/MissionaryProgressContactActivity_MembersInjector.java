/*
 * Sets every injected field of MissionaryProgressContactActivity from Dagger providers. That
 * covers the fields declared by LDSToolsActivity and LDSToolsDrawerActivity as well as the
 * activity's own. Providers arrive once through the constructor or create and are kept, so one
 * injector can serve any number of activity instances. Each injectMembers call asks them for
 * values, filling the LDSToolsActivity layer first, then the drawer layer, then this activity.
 * Some providers feed more than one field, and two are handed over unresolved so their receivers
 * can produce instances on demand.
 */
package org.valnoria.ldstools.ui.activity;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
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

public final class MissionaryProgressContactActivity_MembersInjector
    implements MembersInjector<MissionaryProgressContactActivity> {
  /**
   * Used only by the LDSToolsActivity injection at the top of injectMembers.
   */
  private final Provider<Bus> busProvider;

  /**
   * Feeds the analytics field that the activity uses for its postScreen and postEvent calls.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Like the other providers ending in ForBase, it feeds only the LDSToolsActivity injection.
   */
  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * One provider serves two targets, the LDSToolsActivity internal-intents field and the
   * LDSToolsDrawerActivity one, and each receives its own get() result.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Read twice in injectMembers: once for the LDSToolsActivity field and once for the activity's
   * own unitManager.
   */
  private final Provider<LdsUnitManager> unitManagerProvider;

  /**
   * Like unitManagerProvider, it is read twice: once for the base class and once for the
   * activity's own prefs field, which onCreate reads.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Passed to the base class as the provider itself, not an instance, so the receiver calls get()
   * itself whenever it needs a task.
   */
  private final Provider<IndividualThumbnailsDownloadTask>
      individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * The providers from here down to editProfileUtilProvider fill LDSToolsDrawerActivity fields,
   * which are injected after the LDSToolsActivity ones.
   */
  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * Like individualThumbnailsDownloadTaskProvider, it is handed over as a provider rather than an
   * instance.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * This provider and the ones after it fill fields declared on MissionaryProgressContactActivity
   * itself.
   */
  private final Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;

  private final Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injectMembers runs.
   * Every parameter has a distinct generic type, so an argument list in the wrong order fails to
   * compile rather than crossing wires.
   */
  public MissionaryProgressContactActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Application> applicationProvider,
      Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider,
      Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider) {
    // The fields are final, so the set of providers is fixed for the injector's lifetime.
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
    this.missionaryProgressContactManagerProvider = missionaryProgressContactManagerProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.applicationProvider = applicationProvider;
    this.missionaryProgressEmailManagerProvider = missionaryProgressEmailManagerProvider;
    this.missionaryProgressPhoneManagerProvider = missionaryProgressPhoneManagerProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<MissionaryProgressContactActivity> create(
      Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Application> applicationProvider,
      Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider,
      Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider) {
    return new MissionaryProgressContactActivity_MembersInjector(busProvider, analyticsProvider,
        additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider,
        databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider,
        playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider,
        individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider,
        inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider,
        individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider,
        templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider,
        missionaryProgressContactManagerProvider, externalIntentsProvider, applicationProvider,
        missionaryProgressEmailManagerProvider, missionaryProgressPhoneManagerProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressContactActivity instance) {
    // Superclass fields come first: LDSToolsActivity, then LDSToolsDrawerActivity, then this
    // activity's own, following the class hierarchy. Each get() call is separate, so whether two
    // fields share one instance depends on the provider's scope.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance,
        additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance,
        updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance,
        databaseManagerForBaseProvider.get());
    // This provider is read again below for the drawer layer's internal-intents field.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance,
        internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance,
        playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    // prefsProvider is read again further down for the activity's own field. The two fields may
    // hold different objects if the binding is unscoped.
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Receives the provider, not a value, so no task is created during injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance,
        individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance,
        inputMethodManagerProvider.get());
    // The LDSToolsDrawerActivity fields begin here.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance,
        internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance,
        individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance,
        asyncThumbnailUtilProvider.get());
    // As with the thumbnails task, the provider itself is stored for later use on demand.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance,
        individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance,
        templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance,
        editProfileUtilProvider.get());
    // The activity's own fields come last; onCreate and the menu handlers read these directly.
    injectPrefs(instance, prefsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectMissionaryProgressContactManager(instance, missionaryProgressContactManagerProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMissionaryProgressEmailManager(instance, missionaryProgressEmailManagerProvider.get());
    injectMissionaryProgressPhoneManager(instance, missionaryProgressPhoneManagerProvider.get());
  }

  public static void injectPrefs(MissionaryProgressContactActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Sets the activity's unitManager, which onCreate uses to turn the current unit id into the
   * subtitle.
   */
  public static void injectUnitManager(MissionaryProgressContactActivity instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * Sets the manager that onCreate uses to load the contact record by row id.
   */
  public static void injectMissionaryProgressContactManager(MissionaryProgressContactActivity instance,
      MissionaryProgressContactManager missionaryProgressContactManager) {
    instance.missionaryProgressContactManager = missionaryProgressContactManager;
  }

  /**
   * Sets the helper that builds and starts the add-contact and update-contact intents and opens
   * the contact picker.
   */
  public static void injectExternalIntents(MissionaryProgressContactActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Each static setter assigns one field and can be used without constructing the injector.
   */
  public static void injectApplication(MissionaryProgressContactActivity instance,
      Application application) {
    instance.application = application;
  }

  /**
   * Sets the manager that getEmailList queries by contact id.
   */
  public static void injectMissionaryProgressEmailManager(MissionaryProgressContactActivity instance,
      MissionaryProgressEmailManager missionaryProgressEmailManager) {
    instance.missionaryProgressEmailManager = missionaryProgressEmailManager;
  }

  /**
   * Sets the manager that getPhoneList queries by contact id.
   */
  public static void injectMissionaryProgressPhoneManager(MissionaryProgressContactActivity instance,
      MissionaryProgressPhoneManager missionaryProgressPhoneManager) {
    instance.missionaryProgressPhoneManager = missionaryProgressPhoneManager;
  }
}
