/*
 * Fills the dependency fields of a TempleScheduleActivity from twenty-nine providers kept by one
 * injector object. The constructor and the static create factory only store the providers, and
 * nothing is fetched from them until injectMembers runs. injectMembers hands values out in three
 * groups. The first group goes to the static methods of LDSToolsActivity_MembersInjector. The
 * second goes to those of LDSToolsDrawerActivity_MembersInjector. The last six are set through
 * this class's own public static inject methods, which other code can also call one field at a
 * time.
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
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.AllTempleDetailsSync;
import org.valnoria.ldstools.sync.AllTempleSchedulesSync;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TemplesUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * Holds one provider per injected value. The field order follows the constructor parameters and,
 * except for the shared internal-intents provider, the order in which injectMembers hands values
 * out.
 */
public final class TempleScheduleActivity_MembersInjector implements MembersInjector<TempleScheduleActivity> {
  /**
   * The providers from here through inputMethodManagerProvider supply the values passed to
   * LDSToolsActivity_MembersInjector, one static method per provider.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * This provider has two targets. injectMembers calls get() on it twice, once for
   * injectInternalIntentsForBase and once for the drawer layer's injectInternalIntents. Both
   * fields hold one object only if this provider returns the same one on each call.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Unlike most fields here, this provider is passed on as it is, without a get(). Injection
   * therefore creates no thumbnail task; whoever receives the provider decides when to call it.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * The providers from drawerMenuProvider through editProfileUtilProvider feed
   * LDSToolsDrawerActivity_MembersInjector.
   */
  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * This provider is also passed through without a get(), in the same way as the thumbnails task
   * provider.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * The last six providers, from here to templesUtilProvider, fill fields written directly on the
   * activity by the static inject methods at the end of this class.
   */
  private final Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private final Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;

  private final Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider;

  private final Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<TemplesUtil> templesUtilProvider;

  /**
   * Only stores each provider and calls no get(), so building the injector creates no
   * dependencies. A provider that fails does so later, inside injectMembers. A null provider is
   * stored as it is: it throws a NullPointerException on first get(), or is handed on unchanged in
   * the two pass-through cases.
   */
  public TempleScheduleActivity_MembersInjector(Provider<Bus> busProvider,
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
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider,
      Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider,
      Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider,
      Provider<DateUtil> dateUtilProvider, Provider<TemplesUtil> templesUtilProvider) {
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
    this.templeDetailsManagerProvider = templeDetailsManagerProvider;
    this.templeOrdinanceScheduleManagerProvider = templeOrdinanceScheduleManagerProvider;
    this.allTempleSchedulesSyncProvider = allTempleSchedulesSyncProvider;
    this.allTempleDetailsSyncProvider = allTempleDetailsSyncProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.templesUtilProvider = templesUtilProvider;
  }

  /**
   * Static factory taking the same twenty-nine parameters in the same order as the constructor. It
   * returns the injector as the MembersInjector interface, so callers only see injectMembers.
   */
  public static MembersInjector<TempleScheduleActivity> create(Provider<Bus> busProvider,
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
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider,
      Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider,
      Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider,
      Provider<DateUtil> dateUtilProvider, Provider<TemplesUtil> templesUtilProvider) {
    return new TempleScheduleActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, templeDetailsManagerProvider, templeOrdinanceScheduleManagerProvider, allTempleSchedulesSyncProvider, allTempleDetailsSyncProvider, dateUtilProvider, templesUtilProvider);
  }

  /**
   * Each call makes one fresh get() on every provider, two on the internal-intents provider, and
   * none on the two task providers. Injecting two activities, or the same one twice, yields shared
   * or separate objects depending on what each provider returns.
   */
  @Override
  public void injectMembers(TempleScheduleActivity instance) {
    // Values for LDSToolsActivity_MembersInjector are handed out first. If any provider throws,
    // the method stops at that point and every field after it stays unset.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    // First of the two get() calls on the shared internal-intents provider; the second is in the
    // drawer group below.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // The provider itself is handed over, not a task, so no IndividualThumbnailsDownloadTask is
    // built while injecting.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // From here on, values go to LDSToolsDrawerActivity_MembersInjector instead.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // This is a second, separate get() on the provider used for injectInternalIntentsForBase.
    // Nothing here checks that the two results are the same object.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // As with the thumbnails task, the provider is passed whole. Creating an EditIndividualTask is
    // left to whoever later calls get() on it.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // Only these last six calls use this class's own inject methods. They run after every value
    // for the two other injectors has been handed out.
    injectTempleDetailsManager(instance, templeDetailsManagerProvider.get());
    injectTempleOrdinanceScheduleManager(instance, templeOrdinanceScheduleManagerProvider.get());
    injectAllTempleSchedulesSync(instance, allTempleSchedulesSyncProvider.get());
    injectAllTempleDetailsSync(instance, allTempleDetailsSyncProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectTemplesUtil(instance, templesUtilProvider.get());
  }

  /**
   * Writes the field directly, so templeDetailsManager on the activity must be visible to this
   * class, which means not private. A null argument is stored with no check.
   */
  public static void injectTempleDetailsManager(TempleScheduleActivity instance,
      TempleDetailsManager templeDetailsManager) {
    instance.templeDetailsManager = templeDetailsManager;
  }

  /**
   * Plain assignment with no validation. Calling it again replaces the manager set earlier.
   */
  public static void injectTempleOrdinanceScheduleManager(TempleScheduleActivity instance,
      TempleOrdinanceScheduleManager templeOrdinanceScheduleManager) {
    instance.templeOrdinanceScheduleManager = templeOrdinanceScheduleManager;
  }

  /**
   * Public and static, so a caller can set just this field on an existing activity without
   * building the whole injector.
   */
  public static void injectAllTempleSchedulesSync(TempleScheduleActivity instance,
      AllTempleSchedulesSync allTempleSchedulesSync) {
    instance.allTempleSchedulesSync = allTempleSchedulesSync;
  }

  /**
   * Same direct write as the methods above. A null argument leaves allTempleDetailsSync null on
   * the activity.
   */
  public static void injectAllTempleDetailsSync(TempleScheduleActivity instance,
      AllTempleDetailsSync allTempleDetailsSync) {
    instance.allTempleDetailsSync = allTempleDetailsSync;
  }

  /**
   * Overwrites any DateUtil already on the instance; no check is made for an earlier value.
   */
  public static void injectDateUtil(TempleScheduleActivity instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  /**
   * Final field written by injectMembers. Once it returns, all six of this activity's own fields
   * hold whatever their providers produced.
   */
  public static void injectTemplesUtil(TempleScheduleActivity instance, TemplesUtil templesUtil) {
    instance.templesUtil = templesUtil;
  }
}
