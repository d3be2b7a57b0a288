/*
 * Fills every @Inject field of a BirthdayOrganizationActivity from javax.inject providers. The
 * constructor, or the static create factory, only stores the twenty-three providers. injectMembers
 * then resolves them in a fixed order: the LDSToolsActivity fields first, then the
 * LDSToolsDrawerActivity fields, and last the four fields that the activity declares itself, which
 * this class sets through its own static inject methods. Several providers feed more than one
 * field, and each field triggers a separate get() call.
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

public final class BirthdayOrganizationActivity_MembersInjector implements MembersInjector<BirthdayOrganizationActivity> {
  /**
   * Providers stay unresolved until injectMembers runs, so each activity instance gets its values
   * at injection time, not when this injector is built.
   */
  private final Provider<Bus> busProvider;

  /**
   * Used twice: once for the base activity's analytics field and once for the activity's own
   * analytics field.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * One provider serves three fields: the base activity's internal-intents field, the drawer
   * activity's internalIntents and the activity's own internalIntents.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Resolved twice, for the base activity's unit manager and for the activity's own unitManager
   * field.
   */
  private final Provider<LdsUnitManager> unitManagerProvider;

  /**
   * Resolved twice, for the base activity and for the activity's own prefs field.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Handed to the activity as a Provider rather than resolved, so the activity chooses when to
   * obtain a task.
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
   * Like the thumbnails download task, passed on as a Provider and never resolved here.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Only stores the arguments; no provider is called, so any dependency failure surfaces later in
   * injectMembers rather than here.
   */
  public BirthdayOrganizationActivity_MembersInjector(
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
      Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider) {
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
   * Forwards the arguments to the constructor in the same order; the position of each argument is
   * what ties a provider to its field.
   */
  public static MembersInjector<BirthdayOrganizationActivity> create(Provider<Bus> busProvider,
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
      Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider) {
    return new BirthdayOrganizationActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider);
  }

  @Override
  public void injectMembers(BirthdayOrganizationActivity instance) {
    // Base LDSToolsActivity fields are filled first, then the drawer activity's, then the
    // activity's own, so the most specific fields are written last.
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
    // The Provider itself is stored, not a value from get(), so no download task is created during
    // injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // Drawer-level fields follow the base ones.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // Second get() on the internal-intents provider; whether it yields the same instance as the
    // base field depends on how that provider is scoped.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Again the Provider itself is stored, so no edit task is created during injection.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The activity's own four fields are set last, each from a fresh get() call, so with unscoped
    // providers they may hold different instances from the same-named base-class fields.
    injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectInternalIntents(BirthdayOrganizationActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(BirthdayOrganizationActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUnitManager(BirthdayOrganizationActivity instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * A null Analytics here makes reportAnalytics in onCreate and onPageSelected throw when they
   * post events.
   */
  public static void injectAnalytics(BirthdayOrganizationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
