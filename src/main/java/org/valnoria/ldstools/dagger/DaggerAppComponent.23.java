/*
 * Fills the fields of already-constructed activities, fragments, dialogs and list adapters through
 * Dagger members injectors, one private inject method per target type. Each inject method reads a
 * value from a shared Provider field at the moment it runs, hands it to the matching injector
 * call, and returns the same instance it was given. Where a target inherits injectable fields, the
 * base-class injector calls come before the subclass calls. The Provider fields and appModule are
 * state shared by every inject method, so all of them must be populated before any inject method
 * runs. A few targets receive a Provider itself rather than a value, so they can obtain instances
 * later.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.pin.LdsPinUtil;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.ui.activity.AboutActivity;
import org.valnoria.ldstools.ui.activity.AboutActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MapsResultsListActivity;
import org.valnoria.ldstools.ui.adapter.ActionInterviewPersonAdapter;
import org.valnoria.ldstools.ui.adapter.ActionInterviewPersonAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.CustomListItemAdapter;
import org.valnoria.ldstools.ui.adapter.CustomListItemAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.HtvtPotentialTeacherListAdapter;
import org.valnoria.ldstools.ui.adapter.HtvtPotentialTeacherListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.HtvtUnassignedHouseholdListAdapter;
import org.valnoria.ldstools.ui.adapter.HtvtUnassignedHouseholdListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.IndividualAutoCompleteAdapter;
import org.valnoria.ldstools.ui.adapter.IndividualAutoCompleteAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.IndividualWithPhoneListAdapter;
import org.valnoria.ldstools.ui.adapter.IndividualWithPhoneListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.NewMemberAdapter;
import org.valnoria.ldstools.ui.adapter.NewMemberAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.TempleDetailsAdapter;
import org.valnoria.ldstools.ui.adapter.TempleDetailsAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.UnitStatisticsIndividualListAdapter;
import org.valnoria.ldstools.ui.adapter.UnitStatisticsIndividualListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.WardMissionaryListAdapter;
import org.valnoria.ldstools.ui.adapter.WardMissionaryListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.dialog.PrivacyHouseholdLimitDialogFragment;
import org.valnoria.ldstools.ui.dialog.PrivacyHouseholdLimitDialogFragment_MembersInjector;
import org.valnoria.ldstools.ui.dialog.SetupAuthenticationDialog;
import org.valnoria.ldstools.ui.dialog.SetupAuthenticationDialog_MembersInjector;
import org.valnoria.ldstools.ui.dialog.UpdateAvailableDialog;
import org.valnoria.ldstools.ui.dialog.UpdateAvailableDialog_MembersInjector;
import org.valnoria.ldstools.ui.fragment.IndividualBottomSheetDialogFragment;
import org.valnoria.ldstools.ui.fragment.IndividualBottomSheetDialogFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MapsResultsListFragment;
import org.valnoria.ldstools.ui.fragment.MapsResultsListFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MissionaryPhoneBottomSheetDialogFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryPhoneBottomSheetDialogFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.GenderUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.ux.pin.PinActivity;
import org.valnoria.ldstools.ux.pin.PinActivity_MembersInjector;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Holds one Provider per dependency type and reads from them on each injection. Because every get
 * call happens at injection time, whether two targets share an object depends on how each Provider
 * was built, not on anything in the inject methods.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only by the MapsResultsListFragment injection. Like every Provider field here, a null
   * value would throw NullPointerException at the first get call that uses it.
   */
  private Provider<Application> provideApplication$ldstools_releaseProvider;

  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  private Provider<Resources> provideResources$ldstools_releaseProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  /**
   * Kept as the module itself rather than wrapped in a Provider, because the activity injection
   * calls provideAsyncUtilVoid$ldstools_release on it directly each time; a null module throws
   * NullPointerException there.
   */
  private AppModule appModule;

  private Provider<Prefs> prefsProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<GeneralSearchManager> generalSearchManagerProvider;

  private Provider<HouseholdManager> householdManagerProvider;

  private Provider<CustomListManager> customListManagerProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<CallingManager> callingManagerProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<CalendarEventManager> calendarEventManagerProvider;

  private Provider<LDSMapsService> getMapsServiceProvider;

  private Provider<WebserviceUtil> webserviceUtilProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<MapUtil> mapUtilProvider;

  private Provider<MissionaryManager> missionaryManagerProvider;

  private Provider<StringUtil> stringUtilProvider;

  /**
   * Handed to targets as the Provider object, not resolved, so the receiving activity decides when
   * and how often to call get.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<GenderUtil> genderUtilProvider;

  /**
   * Passed unresolved to IndividualWithPhoneListAdapter, which can then request tasks itself
   * instead of holding one fixed instance.
   */
  private Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private Provider<DateUtil> dateUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;

  private Provider<LDSToolsServices> lDSToolsServicesProvider;

  private Provider<LdsPinUtil> ldsPinUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Given unresolved to the drawer layer of MapsResultsListActivity, letting it create edit tasks
   * on demand.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Injects all fields of the LDSToolsActivity layer first, then those of the
   * LDSToolsDrawerActivity layer, both applied to the same MapsResultsListActivity. That makes 24
   * injector calls: 15 base-layer and 9 drawer-layer. Of them, 20 call get on a Provider, two pass
   * a Provider unresolved, one creates a new object and one calls the module.
   */
  private MapsResultsListActivity injectMapsResultsListActivity(
      MapsResultsListActivity instance) {
    // Base-layer fields come first so the shared LDSToolsActivity part of the object is complete
    // before the drawer-specific fields are set.
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
    // InternalIntents is requested here for the base field and again at the drawer step, with a
    // separate get call for each field.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The module method is called on every injection; checkNotNull throws NullPointerException
    // with this message if the module returns null, so a null never reaches the activity field.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // The Provider itself is stored, not an instance, so the activity can call get later; nothing
    // is resolved at injection time.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // From here on, fields belong to the LDSToolsDrawerActivity layer; they are set only after all
    // base-layer fields above.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built for each injection, so no two activity instances share
    // this object through the component.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    // Passed unresolved, like the thumbnail download provider above, so edit tasks are created
    // only when the activity asks.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    return instance;
  }

  /**
   * Injects the three LDSToolsFragment base fields, then seven MapsResultsListFragment fields, ten
   * get calls in all, before returning the fragment.
   */
  private MapsResultsListFragment injectMapsResultsListFragment(
      MapsResultsListFragment instance) {
    // The base fragment fields bus, analytics and coroutine context are set before the
    // subclass-specific ones.
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    MapsResultsListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    // The network utility, application and maps service here are each read from their Provider at
    // injection time, together with the web service helper below.
    MapsResultsListFragment_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    MapsResultsListFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    MapsResultsListFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MapsResultsListFragment_MembersInjector.injectLdsMapsService(instance, getMapsServiceProvider.get());
    MapsResultsListFragment_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    MapsResultsListFragment_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * PinActivity has no base-layer step here: its eight fields are set only through
   * PinActivity_MembersInjector, each value read from a Provider.
   */
  private PinActivity injectPinActivity(PinActivity instance) {
    PinActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    PinActivity_MembersInjector.injectLdsPinPrefs(instance, ldsPinPrefsProvider.get());
    PinActivity_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
    PinActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    PinActivity_MembersInjector.injectAdditionalSecurityUtil(instance, additionalSecurityUtilProvider.get());
    PinActivity_MembersInjector.injectLdsToolsServices(instance, lDSToolsServicesProvider.get());
    PinActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    // The injector method name is used exactly as declared.
    PinActivity_MembersInjector.injectLdsPintUtil(instance, ldsPinUtilProvider.get());
    return instance;
  }

  /**
   * Sets five fields of AboutActivity from providers, covering prefs, account prefs and three
   * managers, and returns the same instance.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    AboutActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    AboutActivity_MembersInjector.injectLdsAccountPrefs(instance, lDSAccountPrefsProvider.get());
    AboutActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    AboutActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    AboutActivity_MembersInjector.injectCalendarEventManager(instance, calendarEventManagerProvider.get());
    return instance;
  }

  /**
   * Gives the dialog prefs, external intents and the update utility, each read from its Provider
   * when this method runs.
   */
  private UpdateAvailableDialog injectUpdateAvailableDialog(
      UpdateAvailableDialog instance) {
    UpdateAvailableDialog_MembersInjector.injectPrefs(instance, prefsProvider.get());
    UpdateAvailableDialog_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    UpdateAvailableDialog_MembersInjector.injectUpdateUtil(instance, updateUtilProvider.get());
    return instance;
  }

  /**
   * Only prefs and internal intents are injected into this dialog.
   */
  private SetupAuthenticationDialog injectSetupAuthenticationDialog(
      SetupAuthenticationDialog instance) {
    SetupAuthenticationDialog_MembersInjector.injectPrefs(instance, prefsProvider.get());
    SetupAuthenticationDialog_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    return instance;
  }

  /**
   * The single injected field is the EditProfileUtil from its Provider.
   */
  private PrivacyHouseholdLimitDialogFragment injectPrivacyHouseholdLimitDialogFragment(
      PrivacyHouseholdLimitDialogFragment instance) {
    PrivacyHouseholdLimitDialogFragment_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    return instance;
  }

  /**
   * Seven fields come from Provider fields; the last three come from calls to methods of this
   * component.
   */
  private IndividualBottomSheetDialogFragment injectIndividualBottomSheetDialogFragment(
      IndividualBottomSheetDialogFragment instance) {
    IndividualBottomSheetDialogFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    IndividualBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    IndividualBottomSheetDialogFragment_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    IndividualBottomSheetDialogFragment_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    IndividualBottomSheetDialogFragment_MembersInjector.injectCustomListManager(instance, customListManagerProvider.get());
    IndividualBottomSheetDialogFragment_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    IndividualBottomSheetDialogFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // getPhoneNumberUtil is called once per injection rather than read from a Provider field; the
    // address and email helpers below are obtained the same way.
    IndividualBottomSheetDialogFragment_MembersInjector.injectPhoneNumberUtil(instance, getPhoneNumberUtil());
    IndividualBottomSheetDialogFragment_MembersInjector.injectAddressUtil(instance, getAddressUtil());
    IndividualBottomSheetDialogFragment_MembersInjector.injectEmailUtil(instance, getEmailUtil());
    return instance;
  }

  /**
   * Injects analytics, the missionary manager and the coroutine context from providers, plus a
   * phone number helper obtained by a method call.
   */
  private MissionaryPhoneBottomSheetDialogFragment injectMissionaryPhoneBottomSheetDialogFragment(
      MissionaryPhoneBottomSheetDialogFragment instance) {
    MissionaryPhoneBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    MissionaryPhoneBottomSheetDialogFragment_MembersInjector.injectMissionaryManager(instance, missionaryManagerProvider.get());
    MissionaryPhoneBottomSheetDialogFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // Same phone number helper call as used for the individual bottom sheet and the temple
    // adapter.
    MissionaryPhoneBottomSheetDialogFragment_MembersInjector.injectPhoneNumberUtil(instance, getPhoneNumberUtil());
    return instance;
  }

  /**
   * Date and string utilities are each fetched once from their providers for this adapter.
   */
  private ActionInterviewPersonAdapter injectActionInterviewPersonAdapter(
      ActionInterviewPersonAdapter instance) {
    ActionInterviewPersonAdapter_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    ActionInterviewPersonAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * Only the StringUtil field is injected.
   */
  private CustomListItemAdapter injectCustomListItemAdapter(
      CustomListItemAdapter instance) {
    CustomListItemAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * The adapter gets the GeneralSearchManager from its Provider at injection time.
   */
  private IndividualAutoCompleteAdapter injectIndividualAutoCompleteAdapter(
      IndividualAutoCompleteAdapter instance) {
    IndividualAutoCompleteAdapter_MembersInjector.injectSearchManager(instance, generalSearchManagerProvider.get());
    return instance;
  }

  /**
   * Neither field here uses a Provider's get call: one is a new object, the other an unresolved
   * Provider.
   */
  private IndividualWithPhoneListAdapter injectIndividualWithPhoneListAdapter(
      IndividualWithPhoneListAdapter instance) {
    // Each adapter instance gets its own new AsyncThumbnailUtil, as the drawer activity does.
    IndividualWithPhoneListAdapter_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    // The adapter receives the Provider, so it can obtain download tasks when it needs them.
    IndividualWithPhoneListAdapter_MembersInjector.injectMissionaryImageDownloadTaskProvider(instance, missionaryImageDownloadTaskProvider);
    return instance;
  }

  /**
   * Five fields are set from providers; Resources is included alongside the utilities and the
   * calling manager.
   */
  private NewMemberAdapter injectNewMemberAdapter(NewMemberAdapter instance) {
    NewMemberAdapter_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    NewMemberAdapter_MembersInjector.injectGenderUtil(instance, genderUtilProvider.get());
    NewMemberAdapter_MembersInjector.injectCallingManager(instance, callingManagerProvider.get());
    NewMemberAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    // Resources comes from the same Provider field that no other inject method here uses.
    NewMemberAdapter_MembersInjector.injectResources(instance, provideResources$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Mixes Provider values with three helpers obtained by method calls on this component.
   */
  private TempleDetailsAdapter injectTempleDetailsAdapter(TempleDetailsAdapter instance) {
    TempleDetailsAdapter_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    // The phone, email and address helpers here come from the same three methods used by
    // IndividualBottomSheetDialogFragment.
    TempleDetailsAdapter_MembersInjector.injectPhoneNumberUtil(instance, getPhoneNumberUtil());
    TempleDetailsAdapter_MembersInjector.injectEmailUtil(instance, getEmailUtil());
    TempleDetailsAdapter_MembersInjector.injectAddressUtil(instance, getAddressUtil());
    TempleDetailsAdapter_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    return instance;
  }

  /**
   * Only the StringUtil field is set for this adapter.
   */
  private WardMissionaryListAdapter injectWardMissionaryListAdapter(
      WardMissionaryListAdapter instance) {
    WardMissionaryListAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * Date and string utilities are each fetched from their providers.
   */
  private HtvtPotentialTeacherListAdapter injectHtvtPotentialTeacherListAdapter(
      HtvtPotentialTeacherListAdapter instance) {
    HtvtPotentialTeacherListAdapter_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    HtvtPotentialTeacherListAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * A single StringUtil field is injected, as for several other list adapters.
   */
  private HtvtUnassignedHouseholdListAdapter injectHtvtUnassignedHouseholdListAdapter(
      HtvtUnassignedHouseholdListAdapter instance) {
    HtvtUnassignedHouseholdListAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * Like the other single-field adapters, it receives only the StringUtil and is returned
   * unchanged otherwise.
   */
  private UnitStatisticsIndividualListAdapter injectUnitStatisticsIndividualListAdapter(
      UnitStatisticsIndividualListAdapter instance) {
    UnitStatisticsIndividualListAdapter_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }
}
