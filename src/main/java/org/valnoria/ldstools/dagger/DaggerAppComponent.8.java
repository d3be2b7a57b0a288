/*
 * Fills the fields of objects that already exist, such as activities, fragments, adapters,
 * loaders, views and receivers, from a set of shared Provider fields. Each public inject overload
 * passes its argument to a private helper named after that type. Each helper calls the matching
 * MembersInjector class once per dependency and returns the same instance. Most values are
 * resolved with Provider.get() while the helper runs. LoginTask is instead passed on as its
 * Provider, and two async utilities come straight from AppModule with a null check. All helpers
 * read the same provider fields, so those fields must be assigned before the first inject call, or
 * the first get() fails with a NullPointerException.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.App;
import org.valnoria.ldstools.App_MembersInjector;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.listener.CallerIdBroadcastReceiver;
import org.valnoria.ldstools.listener.LocaleBroadcastReceiver;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.provider.ContactDirectoryProvider;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.LoginTask;
import org.valnoria.ldstools.ui.activity.AboutActivity;
import org.valnoria.ldstools.ui.activity.SelectAdditionalUnitActivity;
import org.valnoria.ldstools.ui.activity.SignInActivity;
import org.valnoria.ldstools.ui.activity.SignInActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.SignInSimpleActivity;
import org.valnoria.ldstools.ui.activity.SignInSimpleActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.StartupActivity;
import org.valnoria.ldstools.ui.activity.StartupActivity_MembersInjector;
import org.valnoria.ldstools.ui.adapter.ActionInterviewPersonAdapter;
import org.valnoria.ldstools.ui.adapter.CustomListItemAdapter;
import org.valnoria.ldstools.ui.adapter.HtvtPotentialTeacherListAdapter;
import org.valnoria.ldstools.ui.adapter.HtvtUnassignedHouseholdListAdapter;
import org.valnoria.ldstools.ui.adapter.IndividualAutoCompleteAdapter;
import org.valnoria.ldstools.ui.adapter.IndividualWithPhoneListAdapter;
import org.valnoria.ldstools.ui.adapter.MissionaryProgressReportListAdapter;
import org.valnoria.ldstools.ui.adapter.NewMemberAdapter;
import org.valnoria.ldstools.ui.adapter.ServingMissionaryListAdapter;
import org.valnoria.ldstools.ui.adapter.TempleDetailsAdapter;
import org.valnoria.ldstools.ui.adapter.TempleScheduleAdapter;
import org.valnoria.ldstools.ui.adapter.UnitStatisticsIndividualListAdapter;
import org.valnoria.ldstools.ui.adapter.WardMissionaryListAdapter;
import org.valnoria.ldstools.ui.adapter.viewholder.MissionaryProgressContactSummaryViewHolder;
import org.valnoria.ldstools.ui.dialog.PrivacyHouseholdLimitDialogFragment;
import org.valnoria.ldstools.ui.dialog.SetupAuthenticationDialog;
import org.valnoria.ldstools.ui.dialog.UpdateAvailableDialog;
import org.valnoria.ldstools.ui.fragment.IndividualBottomSheetDialogFragment;
import org.valnoria.ldstools.ui.fragment.MapsResultsListFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryPhoneBottomSheetDialogFragment;
import org.valnoria.ldstools.ui.fragment.RecentlyAddedUnitsFragment;
import org.valnoria.ldstools.ui.fragment.SettingsFragment;
import org.valnoria.ldstools.ui.fragment.SettingsFragment_MembersInjector;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionIndividualsLoader;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionLoader;
import org.valnoria.ldstools.ui.loader.CustomListItemLoader;
import org.valnoria.ldstools.ui.loader.MissionaryProgressContactLoader;
import org.valnoria.ldstools.ui.loader.MissionaryProgressReportListLoader;
import org.valnoria.ldstools.ui.loader.NewMemberLoader;
import org.valnoria.ldstools.ui.loader.UnitStatisticsIndividualListItemsLoader;
import org.valnoria.ldstools.ui.loader.UnitStatisticsListLoader;
import org.valnoria.ldstools.ui.menu.CommonMenu;
import org.valnoria.ldstools.ui.widgets.AssignedHomeVisitingTeachersView;
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingCompanionshipView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;
import org.valnoria.ldstools.ui.widgets.ResetDataPreference;
import org.valnoria.ldstools.ui.widgets.SendDatabasePreference;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.FakeDataGenerator;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.ux.additionalunit.search.SearchAdditionalUnitFragment;
import org.valnoria.ldstools.ux.additionalunit.starred.StarredAdditionalUnitsFragment;
import org.valnoria.ldstools.ux.additionalunit.sync.SyncAdditionalUnitActivity;
import org.valnoria.ldstools.ux.fingerprintrequired.FingerprintRequiredActivity;
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsActivity;
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsActivity;
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapActivity;
import org.valnoria.ldstools.ux.pin.PinActivity;
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageActivity;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivity;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportFragment;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivity;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionFragment;
import org.valnoria.ldstools.ux.sync.SyncActivity;
import org.valnoria.ldstools.ux.sync.SyncActivity_MembersInjector;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionActivity;
import org.valnoria.ldstools.ux.tips.pages.TipsPagerActivity;
import org.valnoria.ldstools.ux.tips.pages.tip.TipFragment;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

/**
 * Dagger component that wires the shared providers into the app's screens, adapters,
 * loaders, widgets and other injected classes.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Used directly, not through a Provider field. injectStartupActivity and injectSignInActivity
     * call its async-utility methods on every injection, so the module is asked again for the
     * value each time one of those screens is injected.
     */
    private AppModule appModule;

    /**
     * Kept as a Provider because SignInActivity receives the Provider itself rather than a
     * LoginTask, so it decides when, and how often, get() runs.
     */
    private Provider<LoginTask> loginTaskProvider;

    /**
     * Supplies the Application handed to SignInActivity and SettingsFragment as an ordinary
     * injected value.
     */
    private Provider<Application> provideApplication$ldstools_releaseProvider;

    /**
     * Resolved only for SignInActivity in the helpers here.
     */
    private Provider<ExternalIntents> externalIntentsProvider;

    /**
     * Shared by SignInActivity, SettingsFragment and SyncActivity, so any change to what it
     * provides reaches all three screens.
     */
    private Provider<InternalIntents> internalIntentsProvider;

    /**
     * The most widely used provider after prefsProvider. StartupActivity, SignInActivity,
     * SettingsFragment and SyncActivity each receive its value.
     */
    private Provider<SyncUtil> syncUtilProvider;

    private Provider<PrefsConfig> prefsConfigProvider;

    /**
     * Read by SignInActivity, SignInSimpleActivity and SettingsFragment, each through its own
     * injectLdsAccountPrefs call.
     */
    private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;

    /**
     * Analytics reaches App, SignInActivity, SignInSimpleActivity and SettingsFragment, so all
     * four receive whatever this provider returns at the moment each is injected.
     */
    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

    private Provider<LDSToolsConfig> lDSToolsConfigProvider;

    /**
     * Service access injected into both sign-in activities and SettingsFragment.
     */
    private Provider<LDSToolsServices> lDSToolsServicesProvider;

    /**
     * Only StartupActivity receives this PerformanceLog, through injectPLog as its last injected
     * member.
     */
    private Provider<PerformanceLog> provideStartupPerformanceLog$ldstools_releaseProvider;

    /**
     * The most shared provider here. App, StartupActivity, SignInActivity, SignInSimpleActivity
     * and SettingsFragment all start their injection by taking a Prefs from it, except App, where
     * it is also first.
     */
    private Provider<Prefs> prefsProvider;

    private Provider<FileUtil> fileUtilProvider;

    /**
     * Used only by SettingsFragment, next to additionalSecurityUtilProvider.
     */
    private Provider<LdsPinPrefs> ldsPinPrefsProvider;

    private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

    /**
     * Resolved only for SignInActivity.
     */
    private Provider<CommonMenu> commonMenuProvider;

    private Provider<DateUtil> dateUtilProvider;

    private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

    /**
     * Reaches only SettingsFragment, which gets a FakeDataGenerator on every injection, whatever
     * the fragment later does with it.
     */
    private Provider<FakeDataGenerator> fakeDataGeneratorProvider;

    /**
     * Like fakeDataGeneratorProvider, consumed only by SettingsFragment, through
     * injectHttpLoggingInterceptor.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * SyncActivity is the only helper here that reads this provider.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Each overload is chosen by the argument's static type at compile time. An object passed as a
     * supertype therefore goes to the supertype's helper, and only the members that helper fills
     * get set.
     */
    @Override
    public void inject(MapsResultsListFragment mapsResultsListFragment) {
        injectMapsResultsListFragment(mapsResultsListFragment);
    }

    @Override
    public void inject(PinActivity pinActivity) {
        injectPinActivity(pinActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(UpdateAvailableDialog updateAvailableDialog) {
        injectUpdateAvailableDialog(updateAvailableDialog);
    }

    @Override
    public void inject(SetupAuthenticationDialog setupAuthenticationDialog) {
        injectSetupAuthenticationDialog(setupAuthenticationDialog);
    }

    @Override
    public void inject(PrivacyHouseholdLimitDialogFragment privacyHouseholdLimitDialogFragment) {
        injectPrivacyHouseholdLimitDialogFragment(privacyHouseholdLimitDialogFragment);
    }

    @Override
    public void inject(IndividualBottomSheetDialogFragment individualBottomSheetDialogFragment) {
        injectIndividualBottomSheetDialogFragment(individualBottomSheetDialogFragment);
    }

    @Override
    public void inject(MissionaryPhoneBottomSheetDialogFragment missionaryPhoneBottomSheetDialogFragment) {
        injectMissionaryPhoneBottomSheetDialogFragment(missionaryPhoneBottomSheetDialogFragment);
    }

    @Override
    public void inject(ActionInterviewPersonAdapter actionInterviewPersonAdapter) {
        injectActionInterviewPersonAdapter(actionInterviewPersonAdapter);
    }

    @Override
    public void inject(CustomListItemAdapter customListItemAdapter) {
        injectCustomListItemAdapter(customListItemAdapter);
    }

    @Override
    public void inject(IndividualAutoCompleteAdapter individualAutoCompleteAdapter) {
        injectIndividualAutoCompleteAdapter(individualAutoCompleteAdapter);
    }

    @Override
    public void inject(IndividualWithPhoneListAdapter individualWithPhoneListAdapter) {
        injectIndividualWithPhoneListAdapter(individualWithPhoneListAdapter);
    }

    @Override
    public void inject(NewMemberAdapter newMemberAdapter) {
        injectNewMemberAdapter(newMemberAdapter);
    }

    @Override
    public void inject(TempleDetailsAdapter templeDetailsAdapter) {
        injectTempleDetailsAdapter(templeDetailsAdapter);
    }

    @Override
    public void inject(WardMissionaryListAdapter wardMissionaryListAdapter) {
        injectWardMissionaryListAdapter(wardMissionaryListAdapter);
    }

    @Override
    public void inject(HtvtPotentialTeacherListAdapter htvtPotentialTeacherListAdapter) {
        injectHtvtPotentialTeacherListAdapter(htvtPotentialTeacherListAdapter);
    }

    @Override
    public void inject(HtvtUnassignedHouseholdListAdapter htvtUnassignedHouseholdListAdapter) {
        injectHtvtUnassignedHouseholdListAdapter(htvtUnassignedHouseholdListAdapter);
    }

    @Override
    public void inject(UnitStatisticsIndividualListAdapter unitStatisticsIndividualListAdapter) {
        injectUnitStatisticsIndividualListAdapter(unitStatisticsIndividualListAdapter);
    }

    @Override
    public void inject(MissionaryProgressReportListAdapter missionaryProgressReportListAdapter) {
        injectMissionaryProgressReportListAdapter(missionaryProgressReportListAdapter);
    }

    @Override
    public void inject(TempleScheduleAdapter templeScheduleAdapter) {
        injectTempleScheduleAdapter(templeScheduleAdapter);
    }

    @Override
    public void inject(ServingMissionaryListAdapter servingMissionaryListAdapter) {
        injectServingMissionaryListAdapter(servingMissionaryListAdapter);
    }

    /**
     * Loaders take their dependencies the same way as screens. The loader is built elsewhere and
     * passed in, so its fields are unset until this call returns.
     */
    @Override
    public void inject(ActionInterviewSectionLoader actionInterviewSectionLoader) {
        injectActionInterviewSectionLoader(actionInterviewSectionLoader);
    }

    @Override
    public void inject(CustomListItemLoader customListItemLoader) {
        injectCustomListItemLoader(customListItemLoader);
    }

    @Override
    public void inject(NewMemberLoader newMemberLoader) {
        injectNewMemberLoader(newMemberLoader);
    }

    @Override
    public void inject(ActionInterviewSectionIndividualsLoader actionInterviewSectionIndividualsLoader) {
        injectActionInterviewSectionIndividualsLoader(actionInterviewSectionIndividualsLoader);
    }

    @Override
    public void inject(UnitStatisticsListLoader unitStatisticsListLoader) {
        injectUnitStatisticsListLoader(unitStatisticsListLoader);
    }

    @Override
    public void inject(UnitStatisticsIndividualListItemsLoader unitStatisticsIndividualListItemsLoader) {
        injectUnitStatisticsIndividualListItemsLoader(unitStatisticsIndividualListItemsLoader);
    }

    @Override
    public void inject(MissionaryProgressReportListLoader missionaryProgressReportListLoader) {
        injectMissionaryProgressReportListLoader(missionaryProgressReportListLoader);
    }

    @Override
    public void inject(MissionaryProgressContactLoader missionaryProgressContactLoader) {
        injectMissionaryProgressContactLoader(missionaryProgressContactLoader);
    }

    @Override
    public void inject(AssignedHomeVisitingTeachersView assignedHomeVisitingTeachersView) {
        injectAssignedHomeVisitingTeachersView(assignedHomeVisitingTeachersView);
    }

    @Override
    public void inject(IndividualThumbnailWithNameView individualThumbnailWithNameView) {
        injectIndividualThumbnailWithNameView(individualThumbnailWithNameView);
    }

    @Override
    public void inject(IndividualThumbnailWithNameAndAdditionalInfoView individualThumbnailWithNameAndAdditionalInfoView) {
        injectIndividualThumbnailWithNameAndAdditionalInfoView(individualThumbnailWithNameAndAdditionalInfoView);
    }

    @Override
    public void inject(HomeVisitingTeachingCompanionshipView homeVisitingTeachingCompanionshipView) {
        injectHomeVisitingTeachingCompanionshipView(homeVisitingTeachingCompanionshipView);
    }

    @Override
    public void inject(MissionaryProgressContactSummaryViewHolder missionaryProgressContactSummaryViewHolder) {
        injectMissionaryProgressContactSummaryViewHolder(missionaryProgressContactSummaryViewHolder);
    }

    /**
     * Both broadcast receivers enter through their own overloads. Each receiver instance must be
     * passed here before it relies on any injected member.
     */
    @Override
    public void inject(CallerIdBroadcastReceiver callerIdBroadcastReceiver) {
        injectCallerIdBroadcastReceiver(callerIdBroadcastReceiver);
    }

    @Override
    public void inject(LocaleBroadcastReceiver localeBroadcastReceiver) {
        injectLocaleBroadcastReceiver(localeBroadcastReceiver);
    }

    @Override
    public void inject(ResetDataPreference resetDataPreference) {
        injectResetDataPreference(resetDataPreference);
    }

    @Override
    public void inject(SendDatabasePreference sendDatabasePreference) {
        injectSendDatabasePreference(sendDatabasePreference);
    }

    @Override
    public void inject(IndividualThumbnailDownloadListener individualThumbnailDownloadListener) {
        injectIndividualThumbnailDownloadListener(individualThumbnailDownloadListener);
    }

    @Override
    public void inject(IndividualThumbnailImageView individualThumbnailImageView) {
        injectIndividualThumbnailImageView(individualThumbnailImageView);
    }

    @Override
    public void inject(SyncAdditionalUnitActivity syncAdditionalUnitActivity) {
        injectSyncAdditionalUnitActivity(syncAdditionalUnitActivity);
    }

    @Override
    public void inject(SelectAdditionalUnitActivity selectAdditionalUnitActivity) {
        injectSelectAdditionalUnitActivity(selectAdditionalUnitActivity);
    }

    @Override
    public void inject(SearchAdditionalUnitFragment searchAdditionalUnitFragment) {
        injectSearchAdditionalUnitFragment(searchAdditionalUnitFragment);
    }

    @Override
    public void inject(RecentlyAddedUnitsFragment recentlyAddedUnitsFragment) {
        injectRecentlyAddedUnitsFragment(recentlyAddedUnitsFragment);
    }

    @Override
    public void inject(StarredAdditionalUnitsFragment starredAdditionalUnitsFragment) {
        injectStarredAdditionalUnitsFragment(starredAdditionalUnitsFragment);
    }

    @Override
    public void inject(FingerprintRequiredActivity fingerprintRequiredActivity) {
        injectFingerprintRequiredActivity(fingerprintRequiredActivity);
    }

    @Override
    public void inject(PreferredLanguageActivity preferredLanguageActivity) {
        injectPreferredLanguageActivity(preferredLanguageActivity);
    }

    @Override
    public void inject(MissionaryReferralDetailsActivity missionaryReferralDetailsActivity) {
        injectMissionaryReferralDetailsActivity(missionaryReferralDetailsActivity);
    }

    @Override
    public void inject(LocateReferralOnMapActivity locateReferralOnMapActivity) {
        injectLocateReferralOnMapActivity(locateReferralOnMapActivity);
    }

    @Override
    public void inject(MapsLocationDetailsActivity mapsLocationDetailsActivity) {
        injectMapsLocationDetailsActivity(mapsLocationDetailsActivity);
    }

    /**
     * Same single-call dispatch. No value is returned, so the caller keeps using the object it
     * passed in.
     */
    @Override
    public void inject(ContactDirectoryProvider contactDirectoryProvider) {
        injectContactDirectoryProvider(contactDirectoryProvider);
    }

    @Override
    public void inject(TipsPagerActivity tipsPagerActivity) {
        injectTipsPagerActivity(tipsPagerActivity);
    }

    @Override
    public void inject(TipFragment tipFragment) {
        injectTipFragment(tipFragment);
    }

    @Override
    public void inject(QuarterlyReportActivity quarterlyReportActivity) {
        injectQuarterlyReportActivity(quarterlyReportActivity);
    }

    @Override
    public void inject(QuarterlyReportFragment quarterlyReportFragment) {
        injectQuarterlyReportFragment(quarterlyReportFragment);
    }

    @Override
    public void inject(QuarterlyReportSectionActivity quarterlyReportSectionActivity) {
        injectQuarterlyReportSectionActivity(quarterlyReportSectionActivity);
    }

    @Override
    public void inject(QuarterlyReportSectionFragment quarterlyReportSectionFragment) {
        injectQuarterlyReportSectionFragment(quarterlyReportSectionFragment);
    }

    /**
     * The last of the public overloads. Adding a new injectable type needs both a new overload
     * like this and a matching private helper.
     */
    @Override
    public void inject(SyncUnitSelectionActivity syncUnitSelectionActivity) {
        injectSyncUnitSelectionActivity(syncUnitSelectionActivity);
    }

    /**
     * Sets three App members in order and returns the same instance, so a caller can inject and
     * keep using it in one expression.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectPrefs(instance, prefsProvider.get());
        App_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        // Unlike the two lines above, this value does not come from a Provider field.
        // getAppJobCreator builds it at this point, on each call.
        App_MembersInjector.injectAppJobCreator(instance, getAppJobCreator());
        return instance;
    }

    /**
     * Six members go in. syncUtil, prefs, fileUtil and the performance log come from provider
     * fields, while the startup task and the async utility are obtained fresh for this call.
     */
    private StartupActivity injectStartupActivity(StartupActivity instance) {
        StartupActivity_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
        // Comes from getStartupTask rather than a Provider field, so each StartupActivity
        // injection asks for its task again.
        StartupActivity_MembersInjector.injectStartupTask(instance, getStartupTask());
        StartupActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
        StartupActivity_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        // checkNotNull throws a NullPointerException with the quoted message if the module returns
        // null. A missing AsyncUtil then fails during injection, not later when the activity first
        // uses it.
        StartupActivity_MembersInjector.injectAsyncUtilVoid(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        // A PerformanceLog from the provider. Whether injections share one instance depends on how
        // that provider was set up.
        StartupActivity_MembersInjector.injectPLog(instance, provideStartupPerformanceLog$ldstools_releaseProvider.get());
        return instance;
    }

    /**
     * Thirteen members, the most of any screen except SettingsFragment. Every value except the
     * LoginTask provider is resolved with get() before this method returns.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
        SignInActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
        SignInActivity_MembersInjector.injectLdsToolsServices(instance, lDSToolsServicesProvider.get());
        SignInActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
        // Because the Provider itself is stored, get() runs only when the activity calls it. No
        // LoginTask is created during injection, and the activity can obtain one per sign-in
        // attempt.
        SignInActivity_MembersInjector.injectLoginTaskProvider(instance, loginTaskProvider);
        // The same null check as in StartupActivity, applied to the String-typed async utility. A
        // null from the module throws here with the quoted message.
        SignInActivity_MembersInjector.injectAsyncUtilString(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilString$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        SignInActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
        SignInActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
        SignInActivity_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
        SignInActivity_MembersInjector.injectPrefsConfig(instance, prefsConfigProvider.get());
        // SignInActivity and SettingsFragment are the only helpers that also receive the
        // Application itself from this provider.
        SignInActivity_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
        SignInActivity_MembersInjector.injectLdsAccountPrefs(instance, lDSAccountPrefsProvider.get());
        SignInActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        SignInActivity_MembersInjector.injectLdsToolsConfig(instance, lDSToolsConfigProvider.get());
        return instance;
    }

    /**
     * A reduced set compared with SignInActivity: prefs, services, account prefs and analytics
     * only, with no intents, menu, sync util or login task.
     */
    private SignInSimpleActivity injectSignInSimpleActivity(SignInSimpleActivity instance) {
        SignInSimpleActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
        SignInSimpleActivity_MembersInjector.injectLdsToolsServices(instance, lDSToolsServicesProvider.get());
        SignInSimpleActivity_MembersInjector.injectLdsAccountPrefs(instance, lDSAccountPrefsProvider.get());
        SignInSimpleActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        return instance;
    }

    /**
     * Fifteen members, all resolved eagerly with get(). Every one of these providers is called
     * each time a SettingsFragment is injected, so an expensive provider slows every injection of
     * this fragment.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
        SettingsFragment_MembersInjector.injectLdsPinPrefs(instance, ldsPinPrefsProvider.get());
        SettingsFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
        SettingsFragment_MembersInjector.injectLdsToolsServices(instance, lDSToolsServicesProvider.get());
        SettingsFragment_MembersInjector.injectAdditionalSecurityUtil(instance, additionalSecurityUtilProvider.get());
        SettingsFragment_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
        SettingsFragment_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        // SettingsFragment is the only type here that gets a FakeDataGenerator. It is injected
        // unconditionally, with no build or preference check.
        SettingsFragment_MembersInjector.injectFakeDataGenerator(instance, fakeDataGeneratorProvider.get());
        SettingsFragment_MembersInjector.injectLdsAccountPrefs(instance, lDSAccountPrefsProvider.get());
        SettingsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        // The HttpLoggingInterceptor handed over is whatever provideHttpLoggingInterceptorProvider
        // returns. If that provider returns a shared instance, changes made through the fragment
        // affect every holder of it.
        SettingsFragment_MembersInjector.injectHttpLoggingInterceptor(instance, provideHttpLoggingInterceptorProvider.get());
        SettingsFragment_MembersInjector.injectLdsToolsConfig(instance, lDSToolsConfigProvider.get());
        SettingsFragment_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
        SettingsFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
        SettingsFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
        return instance;
    }

    /**
     * Three members: intents and sync utilities plus the ViewModelFactory. SyncActivity is the
     * only helper here that uses viewModelFactoryProvider.
     */
    private SyncActivity injectSyncActivity(SyncActivity instance) {
        SyncActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
        SyncActivity_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
        // Injected last. The activity's ViewModelFactory is unset until this line runs, so the
        // activity should only create view models after injection has finished.
        SyncActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

}
