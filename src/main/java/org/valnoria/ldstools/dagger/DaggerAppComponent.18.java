/*
 * Fills the injectable fields of four screen activities and three fragments by pulling values from
 * the Provider fields held in this component and handing each one to the static inject methods of
 * the matching MembersInjector classes. Every activity method runs the same LDSToolsActivity
 * calls, then the same LDSToolsDrawerActivity calls, then any calls for the screen's own class, so
 * superclass fields are filled before subclass fields. Fragment methods follow the same pattern
 * with LDSToolsFragment first. All methods read the shared Provider fields and appModule, so those
 * fields must be set before any inject method runs. Each method returns the same object it was
 * given, now populated.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.TempleRecommendStatusActivity;
import org.valnoria.ldstools.ui.activity.TempleRecommendStatusActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.UnitStatisticsActivity;
import org.valnoria.ldstools.ui.activity.UnitStatisticsIndividualsListActivity;
import org.valnoria.ldstools.ui.activity.UnitStatisticsIndividualsListActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.TempleRecommendStatusFragment;
import org.valnoria.ldstools.ui.fragment.TempleRecommendStatusFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.UnitStatisticsFragment;
import org.valnoria.ldstools.ui.fragment.UnitStatisticsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.GenderUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.members.MembersWithoutCallingsActivity;
import org.valnoria.ldstools.ux.members.MembersWithoutCallingsActivity_MembersInjector;
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsFragment;
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/**
 * Generated component that injects members into activities and fragments, such as the
 * members-without-callings, temple recommend status and unit statistics screens, using the
 * providers held by the component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider fields are read on every injection, and each get() call is made per injected field.
     * Whether two calls return the same object depends on how each Provider is built, not on this
     * class. A field left null here causes a NullPointerException at its first get() in any inject
     * method below.
     */
    private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;
    /**
     * The module is called directly for the async utility instead of going through a Provider, so
     * its provideAsyncUtilVoid method runs once for every activity injected.
     */
    private AppModule appModule;
    private Provider<DatabaseManager> databaseManagerProvider;
    private Provider<DateUtil> dateUtilProvider;
    private Provider<DrawerMenu> drawerMenuProvider;
    /**
     * Passed as the Provider itself to drawer activities, not resolved with get(), so the screen
     * can ask for task instances later, when it needs them.
     */
    private Provider<EditIndividualTask> editIndividualTaskProvider;
    private Provider<EditProfileUtil> editProfileUtilProvider;
    private Provider<GenderUtil> genderUtilProvider;
    private Provider<IndividualManager> individualManagerProvider;
    /**
     * Handed over unresolved as a Provider, like the edit task Provider, so each activity decides
     * when to obtain a thumbnail download task.
     */
    private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;
    /**
     * Read twice per drawer activity: once for the base-class field and once for the drawer-class
     * field. The two get() calls are separate, so whether both fields hold one object depends on
     * this Provider.
     */
    private Provider<InternalIntents> internalIntentsProvider;
    private Provider<LdsUnitManager> ldsUnitManagerProvider;
    private Provider<LeaderReportManager> leaderReportManagerProvider;
    private Provider<PhotoUtil> photoUtilProvider;
    private Provider<PlayServicesUtil> playServicesUtilProvider;
    private Provider<Prefs> prefsProvider;
    /**
     * The release-suffixed names are kept exactly as they stand, because they must match the names
     * used wherever these Providers are created.
     */
    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;
    private Provider<Bus> provideBus$ldstools_releaseProvider;
    /**
     * Supplies the value stored through injectCc in both activities and fragments. It is resolved
     * at injection time, not handed on as a Provider.
     */
    private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;
    private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;
    private Provider<StringUtil> stringUtilProvider;
    private Provider<SyncUtil> syncUtilProvider;
    private Provider<TabLayoutUtil> tabLayoutUtilProvider;
    private Provider<TempleRecommendStatusViewManager> templeRecommendStatusViewManagerProvider;
    private Provider<TempleRecommendUtil> templeRecommendUtilProvider;
    private Provider<TipsUtil> tipsUtilProvider;
    private Provider<UpdateUtil> updateUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Populates a members-without-callings activity in three stages: base activity fields, drawer
     * fields, then the gender and tab-layout utilities that only this screen declares. The order
     * follows the class hierarchy. If an injector call is moved before the base-class ones, the
     * values are still set, but the grouping no longer mirrors the superclass chain that the other
     * activity methods keep.
     */
    private MembersWithoutCallingsActivity injectMembersWithoutCallingsActivity(MembersWithoutCallingsActivity membersWithoutCallingsActivity) {
        LDSToolsActivity_MembersInjector.injectBus(membersWithoutCallingsActivity, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(membersWithoutCallingsActivity, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(membersWithoutCallingsActivity, this.additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(membersWithoutCallingsActivity, this.syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(membersWithoutCallingsActivity, this.updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(membersWithoutCallingsActivity, this.databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(membersWithoutCallingsActivity, this.internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(membersWithoutCallingsActivity, this.playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(membersWithoutCallingsActivity, this.ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(membersWithoutCallingsActivity, this.prefsProvider.get());
        // checkNotNull throws a NullPointerException carrying the quoted message if the module
        // returns null, so injection stops here and the remaining fields of this activity stay
        // unset.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(membersWithoutCallingsActivity, Preconditions.checkNotNull(this.appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        // The Provider object is passed as is, with no get(), so no download task is created
        // during injection.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(membersWithoutCallingsActivity, this.individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(membersWithoutCallingsActivity, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(membersWithoutCallingsActivity, this.tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(membersWithoutCallingsActivity, this.provideInputMethodManager$ldstools_releaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(membersWithoutCallingsActivity, this.drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(membersWithoutCallingsActivity, this.photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(membersWithoutCallingsActivity, this.internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(membersWithoutCallingsActivity, this.individualManagerProvider.get());
        // A new AsyncThumbnailUtil is built for every injection instead of coming from a Provider,
        // so no two injected screens share one instance.
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(membersWithoutCallingsActivity, new AsyncThumbnailUtil<>());
        // As with the thumbnail task, the Provider is passed instead of an instance, which defers
        // creating edit tasks until the activity requests one.
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(membersWithoutCallingsActivity, this.editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(membersWithoutCallingsActivity, this.templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(membersWithoutCallingsActivity, this.stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(membersWithoutCallingsActivity, this.editProfileUtilProvider.get());
        // Subclass-specific step: only MembersWithoutCallingsActivity receives the gender utility.
        // The tab-layout utility injected next is also declared for the temple recommend status
        // screen.
        MembersWithoutCallingsActivity_MembersInjector.injectGenderUtil(membersWithoutCallingsActivity, this.genderUtilProvider.get());
        MembersWithoutCallingsActivity_MembersInjector.injectTabLayoutUtil(membersWithoutCallingsActivity, this.tabLayoutUtilProvider.get());
        // Returning the argument lets callers inject and use the object in one expression. No new
        // screen object is created here.
        return membersWithoutCallingsActivity;
    }

    /**
     * Fragments get a smaller set of base values: bus, analytics and the coroutine context
     * provider. The screen then receives its own fields, including the ViewModelFactory, which no
     * other method in this class injects.
     */
    private MembersWithoutCallingsFragment injectMembersWithoutCallingsFragment(MembersWithoutCallingsFragment membersWithoutCallingsFragment) {
        LDSToolsFragment_MembersInjector.injectBus(membersWithoutCallingsFragment, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(membersWithoutCallingsFragment, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(membersWithoutCallingsFragment, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        MembersWithoutCallingsFragment_MembersInjector.injectInternalIntents(membersWithoutCallingsFragment, this.internalIntentsProvider.get());
        MembersWithoutCallingsFragment_MembersInjector.injectPrefs(membersWithoutCallingsFragment, this.prefsProvider.get());
        MembersWithoutCallingsFragment_MembersInjector.injectUnitManager(membersWithoutCallingsFragment, this.ldsUnitManagerProvider.get());
        MembersWithoutCallingsFragment_MembersInjector.injectStringUtil(membersWithoutCallingsFragment, this.stringUtilProvider.get());
        // The factory is resolved once at injection time. The fragment keeps that factory object,
        // not the Provider.
        MembersWithoutCallingsFragment_MembersInjector.injectViewModelFactory(membersWithoutCallingsFragment, this.viewModelFactoryProvider.get());
        return membersWithoutCallingsFragment;
    }

    /**
     * Same three-stage sequence as the members-without-callings activity. The only subclass step
     * is the tab-layout utility, because this screen declares no gender utility.
     */
    private TempleRecommendStatusActivity injectTempleRecommendStatusActivity(TempleRecommendStatusActivity templeRecommendStatusActivity) {
        LDSToolsActivity_MembersInjector.injectBus(templeRecommendStatusActivity, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(templeRecommendStatusActivity, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(templeRecommendStatusActivity, this.additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(templeRecommendStatusActivity, this.syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(templeRecommendStatusActivity, this.updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(templeRecommendStatusActivity, this.databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(templeRecommendStatusActivity, this.internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(templeRecommendStatusActivity, this.playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(templeRecommendStatusActivity, this.ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(templeRecommendStatusActivity, this.prefsProvider.get());
        // Same null guard as in every activity method. A null from the module fails injection with
        // the quoted message before the thumbnail Provider is stored.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(templeRecommendStatusActivity, Preconditions.checkNotNull(this.appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(templeRecommendStatusActivity, this.individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(templeRecommendStatusActivity, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(templeRecommendStatusActivity, this.tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(templeRecommendStatusActivity, this.provideInputMethodManager$ldstools_releaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(templeRecommendStatusActivity, this.drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(templeRecommendStatusActivity, this.photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(templeRecommendStatusActivity, this.internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(templeRecommendStatusActivity, this.individualManagerProvider.get());
        // Again a fresh AsyncThumbnailUtil for this activity alone, created once for each call to
        // this method.
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(templeRecommendStatusActivity, new AsyncThumbnailUtil<>());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(templeRecommendStatusActivity, this.editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(templeRecommendStatusActivity, this.templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(templeRecommendStatusActivity, this.stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(templeRecommendStatusActivity, this.editProfileUtilProvider.get());
        // Placed last so the drawer and base fields are already set when the subclass field is
        // filled, matching the order used by the other activity methods.
        TempleRecommendStatusActivity_MembersInjector.injectTabLayoutUtil(templeRecommendStatusActivity, this.tabLayoutUtilProvider.get());
        return templeRecommendStatusActivity;
    }

    /**
     * After the three shared fragment values, the temple recommend status fragment receives prefs,
     * unit manager, intents, its view manager, the date utility and the string utility, each
     * resolved by its own get() call.
     */
    private TempleRecommendStatusFragment injectTempleRecommendStatusFragment(TempleRecommendStatusFragment templeRecommendStatusFragment) {
        LDSToolsFragment_MembersInjector.injectBus(templeRecommendStatusFragment, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(templeRecommendStatusFragment, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(templeRecommendStatusFragment, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        TempleRecommendStatusFragment_MembersInjector.injectPrefs(templeRecommendStatusFragment, this.prefsProvider.get());
        TempleRecommendStatusFragment_MembersInjector.injectUnitManager(templeRecommendStatusFragment, this.ldsUnitManagerProvider.get());
        TempleRecommendStatusFragment_MembersInjector.injectInternalIntents(templeRecommendStatusFragment, this.internalIntentsProvider.get());
        // The view manager Provider is read only here, so this fragment is the one consumer of
        // that field in this class.
        TempleRecommendStatusFragment_MembersInjector.injectTempleRecommendStatusViewManager(templeRecommendStatusFragment, this.templeRecommendStatusViewManagerProvider.get());
        TempleRecommendStatusFragment_MembersInjector.injectDateUtil(templeRecommendStatusFragment, this.dateUtilProvider.get());
        TempleRecommendStatusFragment_MembersInjector.injectStringUtil(templeRecommendStatusFragment, this.stringUtilProvider.get());
        return templeRecommendStatusFragment;
    }

    /**
     * The unit statistics activity has no injector calls of its own. It receives only the base
     * activity and drawer activity values, so a field added to this class alone would need a new
     * injector call here.
     */
    private UnitStatisticsActivity injectUnitStatisticsActivity(UnitStatisticsActivity unitStatisticsActivity) {
        LDSToolsActivity_MembersInjector.injectBus(unitStatisticsActivity, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(unitStatisticsActivity, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(unitStatisticsActivity, this.additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(unitStatisticsActivity, this.syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(unitStatisticsActivity, this.updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(unitStatisticsActivity, this.databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(unitStatisticsActivity, this.internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(unitStatisticsActivity, this.playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(unitStatisticsActivity, this.ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(unitStatisticsActivity, this.prefsProvider.get());
        // The module is called again for this activity, so a module that builds a new object per
        // call gives each activity its own async utility.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(unitStatisticsActivity, Preconditions.checkNotNull(this.appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(unitStatisticsActivity, this.individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(unitStatisticsActivity, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(unitStatisticsActivity, this.tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(unitStatisticsActivity, this.provideInputMethodManager$ldstools_releaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(unitStatisticsActivity, this.drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(unitStatisticsActivity, this.photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(unitStatisticsActivity, this.internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(unitStatisticsActivity, this.individualManagerProvider.get());
        // A new thumbnail utility is created per activity. Nothing links it to the instances made
        // for the other screens.
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(unitStatisticsActivity, new AsyncThumbnailUtil<>());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(unitStatisticsActivity, this.editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(unitStatisticsActivity, this.templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(unitStatisticsActivity, this.stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(unitStatisticsActivity, this.editProfileUtilProvider.get());
        return unitStatisticsActivity;
    }

    /**
     * Besides the shared fragment values, this fragment receives prefs, intents and the unit
     * manager. It is the only target in this class for the leader report manager.
     */
    private UnitStatisticsFragment injectUnitStatisticsFragment(UnitStatisticsFragment unitStatisticsFragment) {
        LDSToolsFragment_MembersInjector.injectBus(unitStatisticsFragment, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(unitStatisticsFragment, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(unitStatisticsFragment, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        UnitStatisticsFragment_MembersInjector.injectInternalIntents(unitStatisticsFragment, this.internalIntentsProvider.get());
        UnitStatisticsFragment_MembersInjector.injectPrefs(unitStatisticsFragment, this.prefsProvider.get());
        UnitStatisticsFragment_MembersInjector.injectUnitManager(unitStatisticsFragment, this.ldsUnitManagerProvider.get());
        // leaderReportManagerProvider is read nowhere else, so removing this call would leave that
        // field unused by the shown injection methods.
        UnitStatisticsFragment_MembersInjector.injectLeaderReportManager(unitStatisticsFragment, this.leaderReportManagerProvider.get());
        return unitStatisticsFragment;
    }

    /**
     * Runs the full base and drawer sequence, then injects prefs, intents and the unit manager
     * once more, now into the list activity's own fields. Those fields are distinct from the
     * same-typed base fields set earlier, and each is filled by a separate get() call.
     */
    private UnitStatisticsIndividualsListActivity injectUnitStatisticsIndividualsListActivity(UnitStatisticsIndividualsListActivity unitStatisticsIndividualsListActivity) {
        LDSToolsActivity_MembersInjector.injectBus(unitStatisticsIndividualsListActivity, this.provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(unitStatisticsIndividualsListActivity, this.provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(unitStatisticsIndividualsListActivity, this.additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(unitStatisticsIndividualsListActivity, this.syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(unitStatisticsIndividualsListActivity, this.updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(unitStatisticsIndividualsListActivity, this.databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(unitStatisticsIndividualsListActivity, this.internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(unitStatisticsIndividualsListActivity, this.playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(unitStatisticsIndividualsListActivity, this.ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(unitStatisticsIndividualsListActivity, this.prefsProvider.get());
        // Same guarded module call as in every activity method. A null result throws before any
        // drawer field of this list activity is set.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(unitStatisticsIndividualsListActivity, Preconditions.checkNotNull(this.appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(unitStatisticsIndividualsListActivity, this.individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(unitStatisticsIndividualsListActivity, this.provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(unitStatisticsIndividualsListActivity, this.tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(unitStatisticsIndividualsListActivity, this.provideInputMethodManager$ldstools_releaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(unitStatisticsIndividualsListActivity, this.drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(unitStatisticsIndividualsListActivity, this.photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(unitStatisticsIndividualsListActivity, this.internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(unitStatisticsIndividualsListActivity, this.individualManagerProvider.get());
        // Each injected list activity gets its own AsyncThumbnailUtil, as in the other activity
        // methods.
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(unitStatisticsIndividualsListActivity, new AsyncThumbnailUtil<>());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(unitStatisticsIndividualsListActivity, this.editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(unitStatisticsIndividualsListActivity, this.templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(unitStatisticsIndividualsListActivity, this.stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(unitStatisticsIndividualsListActivity, this.editProfileUtilProvider.get());
        // Second prefs injection for this object: the first, above, filled the LDSToolsActivity
        // field, and this one fills the field declared by the list activity itself.
        UnitStatisticsIndividualsListActivity_MembersInjector.injectPrefs(unitStatisticsIndividualsListActivity, this.prefsProvider.get());
        UnitStatisticsIndividualsListActivity_MembersInjector.injectInternalIntents(unitStatisticsIndividualsListActivity, this.internalIntentsProvider.get());
        // The unit manager is also fetched again with a fresh get() instead of reusing the value
        // injected into the base class, so sharing one object depends on the Provider's own
        // behaviour.
        UnitStatisticsIndividualsListActivity_MembersInjector.injectUnitManager(unitStatisticsIndividualsListActivity, this.ldsUnitManagerProvider.get());
        return unitStatisticsIndividualsListActivity;
    }
}
