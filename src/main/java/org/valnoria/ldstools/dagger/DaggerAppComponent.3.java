/*
 * Builds presenters, sync jobs, a map overlay task, utilities and an adapter by taking each
 * constructor argument from a javax.inject Provider field and calling the constructor directly.
 * Every getter returns a new object on each call; whether the dependencies inside it are shared
 * between calls depends only on what each Provider's get() returns. Several builders call others:
 * the referral list presenter gets a new MissionaryReferralsSync, TemplesUtil gets new schedule
 * and details syncs, and the custom lists presenter gets a newly created Scheduler plus the result
 * of getLDSCustomListSync(). Every provider field must be assigned before any getter runs, because
 * each getter calls get() on them with no null check.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.referral.ReferralManager;
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager;
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleViewManager;
import org.valnoria.ldstools.domain.templeclosure.TempleClosureManager;
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewManager;
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templedetailsversion.TempleDetailsVersionManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager;
import org.valnoria.ldstools.domain.templescheduleversion.TempleScheduleVersionManager;
import org.valnoria.ldstools.domain.tipsappversion.TipsAppVersionManager;
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryViewManager;
import org.valnoria.ldstools.job.Scheduler;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.sync.AllTempleDetailsSync;
import org.valnoria.ldstools.sync.AllTempleSchedulesSync;
import org.valnoria.ldstools.sync.MissionaryReferralsSync;
import org.valnoria.ldstools.task.MissionBoundaryOverlayTask;
import org.valnoria.ldstools.ui.adapter.PreferredLanguageAdapter;
import org.valnoria.ldstools.util.DatabaseUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.GenderUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TemplesUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.ux.additionalunit.starred.StarredAdditionalUnitPresenter;
import org.valnoria.ldstools.ux.additionalunit.sync.SearchAdditionalUnitPresenter;
import org.valnoria.ldstools.ux.additionalunit.sync.SyncAdditionalUnitPresenter;
import org.valnoria.ldstools.ux.customlist.CustomListsPresenter;
import org.valnoria.ldstools.ux.fingerprintrequired.FingerprintRequiredPresenter;
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsPresenter;
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsPresenter;
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsPresenter;
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListPresenter;
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapPresenter;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralPresenter;
import org.valnoria.ldstools.ux.missionary.ward.WardMissionariesPresenter;
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguagePresenter;
import org.valnoria.ldstools.ux.temple.AllTemplesListPresenter;
import org.valnoria.ldstools.ux.tips.pages.TipsPagerPresenter;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync_Factory;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.ldstools.webservice.map.LDSMapsStreamingService;
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService;
import org.valnoria.ldstools.webservice.temple.TempleService;
import org.valnoria.ldstools.webservice.temple.TempleStreamingService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Implements AppComponent; the getters below are private, so the objects they build reach callers
 * only through other members of this class.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * One Provider per dependency type; javax.inject does not promise whether get() returns a new
     * or a cached object, so any sharing of instances across the builders follows from how each
     * provider was built.
     */
    private Provider<Bus> provideBus$ldstools_releaseProvider;
    private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;
    private Provider<LDSMapsService> getMapsServiceProvider;
    private Provider<TempleService> provideTempleServiceProvider;
    private Provider<TempleStreamingService> provideTempleStreamingServiceProvider;
    private Provider<StringUtil> stringUtilProvider;
    private Provider<IndividualManager> individualManagerProvider;
    private Provider<TempleDetailsManager> templeDetailsManagerProvider;
    private Provider<DatabaseManager> databaseManagerProvider;
    private Provider<CustomListManager> customListManagerProvider;
    private Provider<CustomListViewManager> customListViewManagerProvider;
    private Provider<ReferralMissionaryManager> referralMissionaryManagerProvider;
    private Provider<ReferralManager> referralManagerProvider;
    private Provider<WardMissionaryViewManager> wardMissionaryViewManagerProvider;
    private Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider;
    private Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;
    private Provider<SimpleTempleViewManager> simpleTempleViewManagerProvider;
    private Provider<TempleDedicationManager> templeDedicationManagerProvider;
    private Provider<TempleClosureManager> templeClosureManagerProvider;
    private Provider<TempleClosureSummaryViewManager> templeClosureSummaryViewManagerProvider;
    private Provider<TempleDetailsVersionManager> templeDetailsVersionManagerProvider;
    private Provider<MissionaryManager> missionaryManagerProvider;
    private Provider<LdsUnitManager> ldsUnitManagerProvider;
    private Provider<AdditionalUnitManager> additionalUnitManagerProvider;
    private Provider<TempleScheduleVersionManager> templeScheduleVersionManagerProvider;
    /**
     * Supplies the Android Application, a Context, to the overlay task, the preferred-language
     * presenter and adapter, and the locate-on-map presenter.
     */
    private Provider<Application> provideApplication$ldstools_releaseProvider;
    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;
    private Provider<TipsAppVersionManager> tipsAppVersionManagerProvider;
    private Provider<FileUtil> fileUtilProvider;
    private Provider<TipsUtil> tipsUtilProvider;
    private Provider<DateUtil> dateUtilProvider;
    /**
     * The streaming maps service is read only by getMissionBoundaryOverlayTask.
     */
    private Provider<LDSMapsStreamingService> getMapStreamingServiceProvider;
    private Provider<EditProfileUtil> editProfileUtilProvider;
    private Provider<Prefs> prefsProvider;
    /**
     * Read only by getDatabaseUtil.
     */
    private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;
    private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;
    private Provider<MapUtil> mapUtilProvider;
    private Provider<WebserviceUtil> webserviceUtilProvider;
    private Provider<PhotoUtil> photoUtilProvider;
    private Provider<Gson> provideGson$ldstools_releaseProvider;
    private Provider<LDSDirectoryService> getDirectoryServiceProvider;
    private Provider<LDSToolsServices> lDSToolsServicesProvider;
    private Provider<MissionaryReferralService> provideMissionaryReferralServiceProvider;
    private Provider<GenderUtil> genderUtilProvider;
    private Provider<PrefsConfig> prefsConfigProvider;
    private Provider<LDSToolsConfig> lDSToolsConfigProvider;
    private Provider<PlayServicesUtil> playServicesUtilProvider;

    /**
     * Arguments are matched to WardMissionariesPresenter's constructor by position, and Java
     * evaluates them left to right, so prefs is fetched first and the coroutine context provider
     * last.
     */
    private WardMissionariesPresenter getWardMissionariesPresenter() {
        return new WardMissionariesPresenter(prefsProvider.get(),
                ldsUnitManagerProvider.get(),
                wardMissionaryViewManagerProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
    }

    /**
     * Ten dependencies are fetched at call time and nothing is cached here, so each call yields a
     * separate MissionaryReferralsSync; two list presenters built by
     * getMissionaryReferralListPresenter each hold their own sync.
     */
    private MissionaryReferralsSync getMissionaryReferralsSync() {
        return new MissionaryReferralsSync(provideMissionaryReferralServiceProvider.get(),
                webserviceUtilProvider.get(),
                databaseManagerProvider.get(),
                referralManagerProvider.get(),
                referralMissionaryManagerProvider.get(),
                missionaryManagerProvider.get(),
                genderUtilProvider.get(),
                ldsNetworkUtilProvider.get(),
                prefsConfigProvider.get(),
                prefsProvider.get());
    }

    /**
     * Calls getMissionaryReferralsSync() inline as the sixth argument, so the sync is built during
     * this call; the referral service, network util and web service util are handed to both the
     * sync and the presenter, and they are one shared object only if their providers return the
     * same instance.
     */
    private MissionaryReferralListPresenter getMissionaryReferralListPresenter() {
        return new MissionaryReferralListPresenter(prefsProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                provideMissionaryReferralServiceProvider.get(),
                ldsNetworkUtilProvider.get(),
                webserviceUtilProvider.get(),
                getMissionaryReferralsSync(),
                referralManagerProvider.get(),
                referralMissionaryManagerProvider.get(),
                missionaryManagerProvider.get());
    }

    /**
     * Ten positional arguments; if the constructor's parameter order changes, this call fails to
     * compile only where the swapped parameter types differ and cannot be assigned to each other,
     * so matching types would be swapped silently.
     */
    private NewMissionaryReferralPresenter getNewMissionaryReferralPresenter() {
        return new NewMissionaryReferralPresenter(provideAnalytics$ldstools_releaseProvider.get(),
                individualManagerProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                editProfileUtilProvider.get(),
                provideMissionaryReferralServiceProvider.get(),
                webserviceUtilProvider.get(),
                prefsConfigProvider.get(),
                stringUtilProvider.get(),
                playServicesUtilProvider.get(),
                fileUtilProvider.get());
    }

    /**
     * Receives both the plain and the streaming maps service, plain first; keep that order in step
     * with the MissionBoundaryOverlayTask constructor.
     */
    private MissionBoundaryOverlayTask getMissionBoundaryOverlayTask() {
        return new MissionBoundaryOverlayTask(provideApplication$ldstools_releaseProvider.get(),
                getMapsServiceProvider.get(),
                getMapStreamingServiceProvider.get(),
                mapUtilProvider.get(),
                photoUtilProvider.get(),
                webserviceUtilProvider.get());
    }

    /**
     * The Scheduler is created with new rather than taken from a provider, so every
     * CustomListsPresenter gets its own Scheduler; getLDSCustomListSync() is also called again for
     * each presenter.
     */
    private CustomListsPresenter getCustomListsPresenter() {
        return new CustomListsPresenter(provideBus$ldstools_releaseProvider.get(),
                customListViewManagerProvider.get(),
                customListManagerProvider.get(),
                getLDSCustomListSync(),
                new Scheduler(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
    }

    /**
     * Gets the instance from LDSCalendarSync_Factory.newLDSCalendarSync() and passes it through
     * injectLDSCalendarSync before returning it, so callers receive the object only after that
     * step has run.
     */
    private LDSCalendarSync getLDSCalendarSync() {
        return injectLDSCalendarSync(LDSCalendarSync_Factory.newLDSCalendarSync());
    }

    /**
     * Eleven arguments, among them both temple services, three temple schedule managers and Gson;
     * getTemplesUtil calls this once per TemplesUtil it builds.
     */
    private AllTempleSchedulesSync getAllTempleSchedulesSync() {
        return new AllTempleSchedulesSync(provideTempleStreamingServiceProvider.get(),
                provideTempleServiceProvider.get(),
                fileUtilProvider.get(),
                webserviceUtilProvider.get(),
                databaseManagerProvider.get(),
                templeOrdinanceScheduleManagerProvider.get(),
                templeScheduleInfoManagerProvider.get(),
                templeScheduleVersionManagerProvider.get(),
                ldsNetworkUtilProvider.get(),
                prefsProvider.get(),
                provideGson$ldstools_releaseProvider.get());
    }

    /**
     * Combines the temple details, closure and dedication managers with the details version
     * manager; each call builds a new sync, and getTemplesUtil calls it once per TemplesUtil.
     */
    private AllTempleDetailsSync getAllTempleDetailsSync() {
        return new AllTempleDetailsSync(provideTempleServiceProvider.get(),
                webserviceUtilProvider.get(),
                databaseManagerProvider.get(),
                templeDetailsVersionManagerProvider.get(),
                templeDetailsManagerProvider.get(),
                templeClosureManagerProvider.get(),
                templeDedicationManagerProvider.get(),
                ldsNetworkUtilProvider.get(),
                prefsProvider.get());
    }

    /**
     * Calls two sync builders, so one call constructs three objects, in argument order: the
     * schedules sync, the details sync, then TemplesUtil. The managers passed here directly are
     * the same objects those syncs hold only if their providers return shared instances.
     */
    private TemplesUtil getTemplesUtil() {
        return new TemplesUtil(templeDetailsManagerProvider.get(),
                templeClosureSummaryViewManagerProvider.get(),
                templeOrdinanceScheduleManagerProvider.get(),
                templeScheduleInfoManagerProvider.get(),
                templeDedicationManagerProvider.get(),
                getAllTempleSchedulesSync(),
                getAllTempleDetailsSync(),
                getMapsServiceProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                webserviceUtilProvider.get());
    }

    /**
     * Takes only analytics, SimpleTempleViewManager and the coroutine context provider, and none
     * of the temple syncs that TemplesUtil receives.
     */
    private AllTemplesListPresenter getAllTemplesListPresenter() {
        return new AllTemplesListPresenter(provideAnalytics$ldstools_releaseProvider.get(),
                simpleTempleViewManagerProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
    }

    /**
     * Argument list and order are the same as in getMapsLocationDetailsPresenter, so a parameter
     * change in one of these constructors may need the same change in the other builder.
     */
    private MapsWardDetailsPresenter getMapsWardDetailsPresenter() {
        return new MapsWardDetailsPresenter(provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                getMapsServiceProvider.get(),
                webserviceUtilProvider.get(),
                provideAnalytics$ldstools_releaseProvider.get(),
                mapUtilProvider.get(),
                dateUtilProvider.get());
    }

    /**
     * Combines LDSAccountPrefs with DatabaseManager; a new DatabaseUtil is built on each call, so
     * any state one instance holds does not carry over to the next.
     */
    private DatabaseUtil getDatabaseUtil() {
        return new DatabaseUtil(lDSAccountPrefsProvider.get(),
                databaseManagerProvider.get());
    }

    /**
     * Of the three additional-unit presenters, only this one also takes LdsUnitManager; all three
     * receive prefs first, AdditionalUnitManager next and the coroutine context provider last.
     */
    private SyncAdditionalUnitPresenter getSyncAdditionalUnitPresenter() {
        return new SyncAdditionalUnitPresenter(prefsProvider.get(),
                ldsUnitManagerProvider.get(),
                additionalUnitManagerProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
    }

    /**
     * Puts the maps and directory services, the web service util and the map util between
     * AdditionalUnitManager and the coroutine context provider, which again comes last.
     */
    private SearchAdditionalUnitPresenter getSearchAdditionalUnitPresenter() {
        return new SearchAdditionalUnitPresenter(prefsProvider.get(),
                additionalUnitManagerProvider.get(),
                getMapsServiceProvider.get(),
                getDirectoryServiceProvider.get(),
                webserviceUtilProvider.get(),
                mapUtilProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
    }

    /**
     * The smallest of the three additional-unit presenters: prefs, AdditionalUnitManager and the
     * coroutine context provider, in the same order as the other two.
     */
    private StarredAdditionalUnitPresenter getStarredAdditionalUnitPresenter() {
        return new StarredAdditionalUnitPresenter(prefsProvider.get(),
                additionalUnitManagerProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
    }

    /**
     * Analytics is its only dependency.
     */
    private FingerprintRequiredPresenter getFingerprintRequiredPresenter() {
        return new FingerprintRequiredPresenter(provideAnalytics$ldstools_releaseProvider.get());
    }

    /**
     * Application is the second argument here but the only argument in
     * getPreferredLanguageAdapter; both take it from the same provider, so they share it only if
     * that provider returns one instance.
     */
    private PreferredLanguagePresenter getPreferredLanguagePresenter() {
        return new PreferredLanguagePresenter(provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                provideApplication$ldstools_releaseProvider.get(),
                provideAnalytics$ldstools_releaseProvider.get());
    }

    private PreferredLanguageAdapter getPreferredLanguageAdapter() {
        return new PreferredLanguageAdapter(provideApplication$ldstools_releaseProvider.get());
    }

    /**
     * Ten arguments; the referral, referral-missionary and missionary managers keep the same
     * relative order they have in the list presenter and in MissionaryReferralsSync.
     */
    private MissionaryReferralDetailsPresenter getMissionaryReferralDetailsPresenter() {
        return new MissionaryReferralDetailsPresenter(provideAnalytics$ldstools_releaseProvider.get(),
                referralManagerProvider.get(),
                referralMissionaryManagerProvider.get(),
                missionaryManagerProvider.get(),
                getMapsServiceProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                webserviceUtilProvider.get(),
                stringUtilProvider.get(),
                dateUtilProvider.get(),
                ldsNetworkUtilProvider.get());
    }

    /**
     * Eleven arguments, as many as AllTempleSchedulesSync; it is the only builder here that uses
     * LDSToolsServices and LDSToolsConfig, and one of two, with getCustomListsPresenter, that
     * receives the Bus.
     */
    private LocateReferralOnMapPresenter getLocateReferralOnMapPresenter() {
        return new LocateReferralOnMapPresenter(provideAnalytics$ldstools_releaseProvider.get(),
                provideBus$ldstools_releaseProvider.get(),
                prefsProvider.get(),
                provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                provideApplication$ldstools_releaseProvider.get(),
                ldsNetworkUtilProvider.get(),
                lDSToolsServicesProvider.get(),
                mapUtilProvider.get(),
                getMapsServiceProvider.get(),
                webserviceUtilProvider.get(),
                lDSToolsConfigProvider.get());
    }

    /**
     * Same six dependencies in the same order as getMapsWardDetailsPresenter.
     */
    private MapsLocationDetailsPresenter getMapsLocationDetailsPresenter() {
        return new MapsLocationDetailsPresenter(provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                getMapsServiceProvider.get(),
                webserviceUtilProvider.get(),
                provideAnalytics$ldstools_releaseProvider.get(),
                mapUtilProvider.get(),
                dateUtilProvider.get());
    }

    /**
     * TipsAppVersionManager and TipsUtil are read only here; no other builder in this class uses
     * either provider.
     */
    private TipsPagerPresenter getTipsPagerPresenter() {
        return new TipsPagerPresenter(provideCoroutineContextProvider$ldstools_releaseProvider.get(),
                tipsAppVersionManagerProvider.get(),
                tipsUtilProvider.get());
    }
}
