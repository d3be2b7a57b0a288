/*
 * Fills the injectable members of the report, action-interview and birthday-organization screens
 * from one set of providers held in fields. Each inject method takes an activity or fragment that
 * already exists and passes values to static setter helpers, base class first. It then returns
 * that same object. Activities go through the LDSToolsActivity helpers, then the
 * LDSToolsDrawerActivity helpers, then any helpers of their own class. Fragments go through the
 * LDSToolsFragment helpers and then their own. Most members get a value read from a Provider at
 * injection time; two get the Provider itself, one gets a new AsyncThumbnailUtil, and one comes
 * from appModule and is null-checked.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.ActionInterviewActivity;
import org.valnoria.ldstools.ui.activity.ActionInterviewActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivity;
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationListActivity;
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationListActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.ReportActivity;
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionItemsFragment;
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionItemsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionsFragment;
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.BirthdayOrganizationFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayOrganizationFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.ReportsListFragment;
import org.valnoria.ldstools.ui.fragment.ReportsListFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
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

import pocketbus.Bus;

/**
 * Implements AppComponent. The inject methods below read only this class's fields, so every screen
 * they fill draws its values from the same providers and the same module.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Called directly, not through a Provider, for the async util of every activity. Each activity
   * injection therefore makes its own call to the module method and runs its own null check.
   */
  private AppModule appModule;

  /**
   * Read for the Bus of every activity and every fragment, through either the LDSToolsActivity or
   * the LDSToolsFragment helper.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  /**
   * Supplies Analytics to every screen. BirthdayOrganizationActivity reads it twice: once for the
   * base helper and once for its own class's helper.
   */
  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Its value goes to injectCc on both the activity path and the fragment path.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  /**
   * Read only on the activity paths. None of the fragment inject methods sets an
   * InputMethodManager.
   */
  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Read more often than any other provider. Each activity reads it at least twice, once in the
   * ForBase call and once in the drawer call. Both birthday activities read it a third time, and
   * every fragment reads it once. Whether these calls return one shared object depends on how the
   * provider is bound.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Read by the base activity helper. ActionInterviewActivity, BirthdayOrganizationActivity and
   * ActionInterviewSectionItemsFragment each read it again for their own helpers.
   */
  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  /**
   * Read for every activity's base layer, and again by the ActionInterview and
   * BirthdayOrganization activities. Of the fragments, ReportsListFragment,
   * ActionInterviewSectionItemsFragment and BirthdayOrganizationFragment read it;
   * ActionInterviewSectionsFragment does not.
   */
  private Provider<Prefs> prefsProvider;

  /**
   * Handed to activities as the Provider itself, never through get() here. The activity decides
   * when, and how many times, to ask it for a task.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  /**
   * Passed as a Provider, like the thumbnail download task, so no EditIndividualTask is obtained
   * during injection.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  /**
   * Read by the drawer layer of each activity and by BirthdayOrganizationFragment.
   */
  private Provider<StringUtil> stringUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Read only by ReportsListFragment.
   */
  private Provider<LeaderReportManager> leaderReportManagerProvider;

  /**
   * Read only by ActionInterviewSectionItemsFragment, through its view manager helper.
   */
  private Provider<ActionInterviewPersonViewManager> actionInterviewPersonViewManagerProvider;

  /**
   * Shared by ActionInterviewActivity and ActionInterviewSectionItemsFragment. Both receive their
   * section manager from this one provider.
   */
  private Provider<ActionInterviewSectionManager> actionInterviewSectionManagerProvider;

  /**
   * Read only by ActionInterviewSectionItemsFragment.
   */
  private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Read only by BirthdayOrganizationFragment, through its org list manager helper.
   */
  private Provider<OrganizationListItemViewManager> organizationListItemViewManagerProvider;

  /**
   * Fills a ReportActivity using only the base-activity and drawer helpers. No helper specific to
   * ReportActivity is called, so all of its members come from those two layers. The activity is
   * filled in place.
   */
  private ReportActivity injectReportActivity(ReportActivity activity) {
    LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
        additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null. Without it, a null would be stored silently as the async util.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
        Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Passes the Provider rather than a task, so nothing is created at this point.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
        individualThumbnailsDownloadTaskProvider);
    // Uses the same coroutine context provider that the fragment paths pass to their own injectCc.
    LDSToolsActivity_MembersInjector.injectCc(activity,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
        provideInputMethodManager$ldstools_releaseProvider.get());
    // Drawer-layer helpers start here, after every base-layer member is set. InternalIntents is
    // fetched again through a separate get() call, independent of the ForBase value above.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(activity, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(activity, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(activity, individualManagerProvider.get());
    // Builds a new AsyncThumbnailUtil on each call, using no provider or module, so two injected
    // activities never receive the same instance.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(activity, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(activity,
        editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(activity, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(activity, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(activity, editProfileUtilProvider.get());
    // Returns the argument itself, now populated, not a copy.
    return activity;
  }

  /**
   * Fragments take only Bus, Analytics and the coroutine context from the LDSToolsFragment
   * helpers. No security, sync, update, database or drawer members are set on this path.
   */
  private ReportsListFragment injectReportsListFragment(ReportsListFragment fragment) {
    LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(fragment,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // Adds Prefs, InternalIntents and the leader report manager, which is the only read of that
    // provider in the class.
    ReportsListFragment_MembersInjector.injectPrefs(fragment, prefsProvider.get());
    ReportsListFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
    ReportsListFragment_MembersInjector.injectLeaderReportManager(fragment, leaderReportManagerProvider.get());
    return fragment;
  }

  /**
   * Runs the same base and drawer sequence as injectReportActivity, then the
   * ActionInterviewActivity helpers. Those concrete-class helpers run last, after every inherited
   * member is in place.
   */
  private ActionInterviewActivity injectActionInterviewActivity(ActionInterviewActivity activity) {
    LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
        additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
    // The null check again applies to the module's async util. A null result throws here, before
    // any of the later members of this activity are set.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
        Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
        individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(activity,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
        provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(activity, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(activity, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(activity, individualManagerProvider.get());
    // A new AsyncThumbnailUtil again, separate from the one built for any other activity.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(activity, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(activity,
        editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(activity, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(activity, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(activity, editProfileUtilProvider.get());
    // Prefs and the unit manager are read again for this class's own helpers. Each get() here is a
    // call separate from the base-layer reads above.
    ActionInterviewActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
    // Takes its value from the same provider as ActionInterviewSectionItemsFragment.
    ActionInterviewActivity_MembersInjector.injectSectionManager(activity,
        actionInterviewSectionManagerProvider.get());
    ActionInterviewActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
    return activity;
  }

  /**
   * Sets more fragment-specific members than any other fragment method. After the three base
   * members it adds six, including the person view manager and the menu util, which no other
   * method reads.
   */
  private ActionInterviewSectionItemsFragment injectActionInterviewSectionItemsFragment(
      ActionInterviewSectionItemsFragment fragment) {
    LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(fragment,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    ActionInterviewSectionItemsFragment_MembersInjector.injectPrefs(fragment, prefsProvider.get());
    ActionInterviewSectionItemsFragment_MembersInjector.injectInternalIntents(fragment,
        internalIntentsProvider.get());
    // The person view manager and the section manager come from two different providers. The
    // fragment receives both rather than one of them.
    ActionInterviewSectionItemsFragment_MembersInjector.injectViewManager(fragment,
        actionInterviewPersonViewManagerProvider.get());
    ActionInterviewSectionItemsFragment_MembersInjector.injectSectionManager(fragment,
        actionInterviewSectionManagerProvider.get());
    ActionInterviewSectionItemsFragment_MembersInjector.injectUnitManager(fragment, ldsUnitManagerProvider.get());
    ActionInterviewSectionItemsFragment_MembersInjector.injectActionableListItemsMenuUtil(fragment,
        actionableListItemsMenuUtilProvider.get());
    return fragment;
  }

  /**
   * Sets the fewest members of any method here: the three base fragment members plus
   * InternalIntents.
   */
  private ActionInterviewSectionsFragment injectActionInterviewSectionsFragment(
      ActionInterviewSectionsFragment fragment) {
    LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(fragment,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    ActionInterviewSectionsFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
    return fragment;
  }

  /**
   * Runs the base and drawer sequence, then a single concrete-class helper for InternalIntents.
   * This makes three separate InternalIntents reads for this activity.
   */
  private BirthdayOrganizationListActivity injectBirthdayOrganizationListActivity(
      BirthdayOrganizationListActivity activity) {
    LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
        additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
    // Same non-null check on the module's async util as in the other activity methods. A null from
    // appModule stops injection of this activity with an exception.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
        Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
        individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(activity,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
        provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(activity, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(activity, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(activity, individualManagerProvider.get());
    // New AsyncThumbnailUtil for this activity, not shared with the other screens.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(activity, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(activity,
        editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(activity, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(activity, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(activity, editProfileUtilProvider.get());
    // The only member this activity's own class adds.
    BirthdayOrganizationListActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
    return activity;
  }

  /**
   * After the base fragment members, adds InternalIntents, Prefs, the organization list item view
   * manager and StringUtil, in that order.
   */
  private BirthdayOrganizationFragment injectBirthdayOrganizationFragment(BirthdayOrganizationFragment fragment) {
    LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(fragment,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    BirthdayOrganizationFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
    BirthdayOrganizationFragment_MembersInjector.injectPrefs(fragment, prefsProvider.get());
    // Only this method reads the organization list item view manager provider.
    BirthdayOrganizationFragment_MembersInjector.injectOrgListManager(fragment,
        organizationListItemViewManagerProvider.get());
    BirthdayOrganizationFragment_MembersInjector.injectStringUtil(fragment, stringUtilProvider.get());
    return fragment;
  }

  /**
   * After the base and drawer layers, adds four members through its own class's helpers:
   * InternalIntents, Prefs, the unit manager and Analytics. Prefs and the unit manager each come
   * from two reads in this method, and InternalIntents from three.
   */
  private BirthdayOrganizationActivity injectBirthdayOrganizationActivity(BirthdayOrganizationActivity activity) {
    LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
        additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
        Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
        individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(activity,
        provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
        provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(activity, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(activity, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(activity, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(activity, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(activity,
        editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(activity, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(activity, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(activity, editProfileUtilProvider.get());
    // Third InternalIntents read for this activity, after the ForBase and drawer reads.
    BirthdayOrganizationActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
    BirthdayOrganizationActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
    BirthdayOrganizationActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
    // Analytics goes to this class's own helper as well as the base helper above. Both values come
    // from the same provider through separate get() calls.
    BirthdayOrganizationActivity_MembersInjector.injectAnalytics(activity,
        provideAnalytics$ldstools_releaseProvider.get());
    // Returns the same activity it was given, with all three layers of members set.
    return activity;
  }
}
