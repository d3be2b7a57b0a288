/*
 * Fills the injectable members of four HTVT activities and four HTVT fragments from one shared set
 * of Provider fields plus the appModule instance. Each private inject method takes an already
 * constructed screen, pushes values into it through the static helpers of the MembersInjector
 * classes, and returns that same object. Values go in layer by layer: the base activity or
 * fragment members first, then the drawer members for the three report activities, then the
 * members specific to the screen. Most values are resolved with get() at injection time. The two
 * task providers are handed over as Provider objects, so the screen resolves those itself later.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherViewManager;
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.HtvtHouseholdFilterActivity;
import org.valnoria.ldstools.ui.activity.HtvtHouseholdReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtHouseholdReportActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.HtvtPotentialTeacherReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtPotentialTeacherReportActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.HtvtUnassignedHouseholdsReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtUnassignedHouseholdsReportActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdReportFragment;
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdReportFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtPotentialTeacherListFragment;
import org.valnoria.ldstools.ui.fragment.HtvtPotentialTeacherListFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtUnassignedHouseholdListFragment;
import org.valnoria.ldstools.ui.fragment.HtvtUnassignedHouseholdListFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.HtvtFilterUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListFragment;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/**
 * Implements AppComponent and holds every dependency source as a field, so all eight inject
 * methods draw on the same providers. Each inject method reads these fields without checking them.
 * Every Provider field it touches, and appModule for the activity methods, must be assigned before
 * that method runs. Otherwise the first get() or module call on a null field throws
 * NullPointerException partway through, leaving the instance only partly filled.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read only by the three list fragments: household list, potential teacher list and unassigned
     * household list.
     */
    private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

    /**
     * Read by all four activity methods as the base-layer security helper.
     */
    private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

    /**
     * A module object rather than a Provider: each activity method calls its async-util factory
     * method directly, so every injection makes a fresh call.
     */
    private AppModule appModule;

    private Provider<DatabaseManager> databaseManagerProvider;

    /**
     * Read only by the three report activities, in their drawer layer; the filter activity never
     * receives a drawer menu.
     */
    private Provider<DrawerMenu> drawerMenuProvider;

    /**
     * Never resolved here. The Provider itself is handed to each report activity, which calls
     * get() when it needs an edit task.
     */
    private Provider<EditIndividualTask> editIndividualTaskProvider;

    private Provider<EditProfileUtil> editProfileUtilProvider;

    /**
     * Shared by three fragments: household report, potential teacher list and unassigned household
     * list.
     */
    private Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

    /**
     * Read only by the household report fragment.
     */
    private Provider<HtvtFilterUtil> htvtFilterUtilProvider;

    private Provider<HtvtPotentialTeacherViewManager> htvtPotentialTeacherViewManagerProvider;

    private Provider<HtvtUnassignedHouseholdViewManager> htvtUnassignedHouseholdViewManagerProvider;

    private Provider<IndividualManager> individualManagerProvider;

    /**
     * Passed as a Provider to all four activities instead of being resolved, so injecting an
     * activity creates no download task.
     */
    private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

    /**
     * The most widely read field: every inject method calls get() on it. Each report activity
     * calls it twice, once for the base layer and once for the drawer layer.
     */
    private Provider<InternalIntents> internalIntentsProvider;

    private Provider<LdsUnitManager> ldsUnitManagerProvider;

    /**
     * Read only in the final, screen-specific step of the three report activities.
     */
    private Provider<OrganizationManager> organizationManagerProvider;

    private Provider<PhotoUtil> photoUtilProvider;

    private Provider<PlayServicesUtil> playServicesUtilProvider;

    private Provider<Prefs> prefsProvider;

    /**
     * This Provider, the bus Provider and the coroutine context Provider are the three read by
     * every inject method, activity or fragment.
     */
    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

    private Provider<Bus> provideBus$ldstools_releaseProvider;

    private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

    /**
     * Read only by the activity methods; fragments receive no input method manager.
     */
    private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

    private Provider<StringUtil> stringUtilProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

    private Provider<TipsUtil> tipsUtilProvider;

    private Provider<UpdateUtil> updateUtilProvider;

    /**
     * Read only by the household list fragment, the one screen here given a view-model factory.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Resolves three base-fragment values (bus, analytics, coroutine context) and then three list
     * values, making six get() calls in all. The viewModelFactory step is the only place this
     * class hands out a ViewModelFactory. The method returns the same instance it was given, not a
     * copy.
     */
    private HtvtHouseholdListFragment injectHtvtHouseholdListFragment(
      HtvtHouseholdListFragment instance) {
      // The fragment path starts with the shared base-fragment members, just as the activity paths
      // start with the shared base-activity members.
      LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      HtvtHouseholdListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      HtvtHouseholdListFragment_MembersInjector.injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
      HtvtHouseholdListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Gets only the fifteen base-activity members, with no drawer layer and no organization
     * manager. That is the difference between this method and the three report-activity methods.
     * Adding drawer injection here would take drawerMenuProvider and the other drawer fields to be
     * set for this screen too.
     */
    private HtvtHouseholdFilterActivity injectHtvtHouseholdFilterActivity(
      HtvtHouseholdFilterActivity instance) {
      LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
      LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
      // checkNotNull throws a NullPointerException carrying this message if the module method
      // returns null. A null async util therefore stops injection here instead of reaching the
      // activity.
      LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
      // The Provider is handed over rather than its get() result. No thumbnail task exists at
      // injection time; the activity obtains tasks by calling get() itself.
      LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
      LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
      // The InputMethodManager is the last base-layer member. It comes from its own Provider, not
      // from appModule directly.
      LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
      return instance;
    }

    private HtvtHouseholdReportActivity injectHtvtHouseholdReportActivity(
      HtvtHouseholdReportActivity instance) {
      LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
      LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
      LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
      LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
      LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
      // The drawer layer starts here. Each of its nine calls is made only for report activities,
      // never for the filter activity.
      LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
      // A second internalIntentsProvider.get() call, separate from the base-layer one above.
      // Whether both fields end up holding the same object depends on how that provider is bound.
      LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
      // Constructed with new on every injection instead of coming from a Provider, so each report
      // activity owns a distinct AsyncThumbnailUtil. Its type argument is inferred from the
      // injector parameter.
      LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
      // As with the thumbnail task, the edit-task Provider itself is stored, so edit tasks are
      // created on demand by the activity.
      LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
      LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
      // The screen-specific member goes last, after every shared layer has been filled.
      HtvtHouseholdReportActivity_MembersInjector.injectOrganizationManager(instance, organizationManagerProvider.get());
      return instance;
    }

    /**
     * A base-fragment setup followed by the report's own three members: the filter util, the
     * assignment view manager and internal intents. It reads neither
     * actionableListItemsMenuUtilProvider nor any list view manager.
     */
    private HtvtHouseholdReportFragment injectHtvtHouseholdReportFragment(
      HtvtHouseholdReportFragment instance) {
      LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      // The only use of htvtFilterUtilProvider in this class.
      HtvtHouseholdReportFragment_MembersInjector.injectFilterUtil(instance, htvtFilterUtilProvider.get());
      HtvtHouseholdReportFragment_MembersInjector.injectHtvtAssignmentViewManager(instance, htvtAssignmentViewManagerProvider.get());
      HtvtHouseholdReportFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      return instance;
    }

    /**
     * Gets both the assignment view manager and the potential-teacher view manager, plus the list
     * menu util. The unassigned household list method follows the same shape with its own view
     * manager.
     */
    private HtvtPotentialTeacherListFragment injectHtvtPotentialTeacherListFragment(
      HtvtPotentialTeacherListFragment instance) {
      LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      HtvtPotentialTeacherListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      HtvtPotentialTeacherListFragment_MembersInjector.injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
      // Resolved before the potential-teacher view manager, so a failing assignment-manager get()
      // leaves the teacher manager unset.
      HtvtPotentialTeacherListFragment_MembersInjector.injectHtvtAssignmentViewManager(instance, htvtAssignmentViewManagerProvider.get());
      HtvtPotentialTeacherListFragment_MembersInjector.injectHtvtPotentialTeacherViewManager(instance, htvtPotentialTeacherViewManagerProvider.get());
      return instance;
    }

    /**
     * Identical to the household report activity up to the final step, where the potential-teacher
     * report injector sets the organization manager.
     */
    private HtvtPotentialTeacherReportActivity injectHtvtPotentialTeacherReportActivity(
      HtvtPotentialTeacherReportActivity instance) {
      LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
      LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
      LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
      LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
      LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
      LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
      LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
      // Uses this screen's own injector class for the organization manager, not the household
      // report one.
      HtvtPotentialTeacherReportActivity_MembersInjector.injectOrganizationManager(instance, organizationManagerProvider.get());
      return instance;
    }

    /**
     * Same three base-fragment members, then internal intents, the list menu util, the assignment
     * view manager and the unassigned-household view manager, in that order.
     */
    private HtvtUnassignedHouseholdListFragment injectHtvtUnassignedHouseholdListFragment(
      HtvtUnassignedHouseholdListFragment instance) {
      LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      HtvtUnassignedHouseholdListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      HtvtUnassignedHouseholdListFragment_MembersInjector.injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
      HtvtUnassignedHouseholdListFragment_MembersInjector.injectHtvtAssignmentViewManager(instance, htvtAssignmentViewManagerProvider.get());
      // The only read of htvtUnassignedHouseholdViewManagerProvider in this class.
      HtvtUnassignedHouseholdListFragment_MembersInjector.injectHtvtUnassignedHouseholdViewManager(instance, htvtUnassignedHouseholdViewManagerProvider.get());
      return instance;
    }

    /**
     * The third report activity, with the same twenty-four shared calls as the other two and its
     * own injector for the organization manager.
     */
    private HtvtUnassignedHouseholdsReportActivity injectHtvtUnassignedHouseholdsReportActivity(
      HtvtUnassignedHouseholdsReportActivity instance) {
      LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
      LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
      LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
      LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
      LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
      LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
      LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
      LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
      // Each unassigned-households report activity also gets its own newly constructed thumbnail
      // util, not one shared with the other activities.
      LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
      LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
      LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
      LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
      // Only the injector class differs here. The organization manager still comes from the same
      // shared organizationManagerProvider as in the other two report activities.
      HtvtUnassignedHouseholdsReportActivity_MembersInjector.injectOrganizationManager(instance, organizationManagerProvider.get());
      return instance;
    }
}
