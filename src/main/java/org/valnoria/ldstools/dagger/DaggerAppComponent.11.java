/*
 * Fills the dependency fields of the app's activities and fragments, taking each value from
 * javax.inject Provider fields held by the component. Each private inject method takes an already
 * built instance and passes it to static MembersInjector methods, base class first and concrete
 * class last. It then returns that same instance. Fragments pass through LDSToolsFragment's
 * injector; activities pass through LDSToolsActivity's and then LDSToolsDrawerActivity's. Every
 * inject method reads the same Provider fields, so those fields must be set before any of them
 * runs, because each one calls get() on them.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.task.ViewUnitLeaderTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MissionaryListActivity;
import org.valnoria.ldstools.ui.activity.MissionaryListActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MembershipInfoTabFragment;
import org.valnoria.ldstools.ui.fragment.MembershipInfoTabFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.MembershipInfoUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesFragment;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesFragment_MembersInjector;
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesFragment;
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesFragment_MembersInjector;
import org.valnoria.ldstools.ux.organization.OrganizationActivity;
import org.valnoria.ldstools.ux.organization.OrganizationListActivity;
import org.valnoria.ldstools.ux.organization.OrganizationListActivity_MembersInjector;
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsFragment;
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsFragment_MembersInjector;
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListFragment;
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Acts as the AppComponent by holding one Provider per dependency and one module instance, and by
 * wiring those values into screen objects through its private inject methods.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field is shared by every inject method that needs that type; calling get()
   * yields the dependency, and whether two screens get the same object depends on how that binding
   * is set up, not on this class.
   */
  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private Provider<OrganizationListItemViewManager> organizationListItemViewManagerProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider;

  private Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private Provider<MembershipInfoUtil> membershipInfoUtilProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  /**
   * Unlike the Provider fields, the module is called directly: each activity injection invokes its
   * async-utility method and null-checks the result on the spot.
   */
  private AppModule appModule;

  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<OrganizationManager> organizationManagerProvider;

  private Provider<LeaderReportManager> leaderReportManagerProvider;

  private Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  /**
   * Used only by injectAssignedMissionariesFragment, which stores the Provider itself rather than
   * one task.
   */
  private Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;




  /**
   * Fills the three LDSToolsFragment members and then four MembershipInfoTabFragment members, and
   * returns the argument unchanged, so the caller keeps working with the same object.
   */
  private MembershipInfoTabFragment injectMembershipInfoTabFragment(
      MembershipInfoTabFragment instance) {
    // All fragment methods in this class start with these same three base calls (bus, analytics,
    // coroutine context via injectCc), in this order.
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    MembershipInfoTabFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    // The Provider itself is handed over rather than a value, so the fragment can call get() each
    // time it needs a ViewUnitLeaderTask instead of holding one fixed at injection time.
    MembershipInfoTabFragment_MembersInjector.injectViewUnitLeaderTaskProvider(instance, viewUnitLeaderTaskProvider);
    // Values fetched with get() here are fixed in the fragment from this moment; later changes to
    // the binding do not reach an already injected fragment.
    MembershipInfoTabFragment_MembersInjector.injectLdsPinPrefs(instance, ldsPinPrefsProvider.get());
    MembershipInfoTabFragment_MembersInjector.injectMembershipInfoUtil(instance, membershipInfoUtilProvider.get());
    return instance;
  }

  /**
   * Fills only the two base layers: fifteen LDSToolsActivity members followed by nine
   * LDSToolsDrawerActivity members, with nothing specific to OrganizationActivity.
   */
  private OrganizationActivity injectOrganizationActivity(OrganizationActivity instance) {
    // The LDSToolsActivity block from here to injectInputMethodManager is repeated verbatim in
    // every activity method, so a change to the base activity's members has to be made in all
    // three.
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
    // The module's async utility is requested on every activity injection;
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so injection fails at once rather than leaving a null field.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // Passes the Provider, not a task, so the activity can obtain thumbnail download tasks on
    // demand later.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    // Same coroutine context provider that the fragment methods hand to their own injectCc.
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // Drawer members come after the LDSToolsActivity block, following the class chain from the
    // base activity down to the drawer activity.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // internalIntentsProvider.get() is called a second time here, after the ForBase call above;
    // both fields hold the same object only if the binding returns one on each get().
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built for each injected activity, so no two screens share one;
    // its type argument is inferred from the injector's parameter type.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    // As with thumbnails, the EditIndividualTask Provider is stored so the activity can request a
    // task when an edit is started rather than at injection.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    return instance;
  }

  /**
   * Repeats the 24 base calls of injectOrganizationActivity in the same order, then adds four
   * members of OrganizationListActivity itself.
   */
  private OrganizationListActivity injectOrganizationListActivity(OrganizationListActivity instance) {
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
    // Class-specific members are set last, after both base layers are complete.
    OrganizationListActivity_MembersInjector.injectOrganizationManager(instance, organizationManagerProvider.get());
    OrganizationListActivity_MembersInjector.injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    // organizationMembersViewManagerProvider also feeds OrganizationMemberListFragment, so this
    // activity and that fragment read the same provider.
    OrganizationListActivity_MembersInjector.injectOrganizationMembersViewManager(instance, organizationMembersViewManagerProvider.get());
    // viewModelFactoryProvider is shared with three fragment methods as well (list items, member
    // list, assigned missionaries).
    OrganizationListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Fills the three LDSToolsFragment members, then five OrganizationListItemsFragment members, and
   * returns the same instance.
   */
  private OrganizationListItemsFragment injectOrganizationListItemsFragment(
      OrganizationListItemsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    OrganizationListItemsFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    // Same menu utility provider as OrganizationMemberListFragment; both fragments get their value
    // from one field.
    OrganizationListItemsFragment_MembersInjector.injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
    // organizationListItemViewManagerProvider is read only by this method.
    OrganizationListItemsFragment_MembersInjector.injectOrganizationListItemViewManager(instance, organizationListItemViewManagerProvider.get());
    OrganizationListItemsFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    OrganizationListItemsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Mirrors injectOrganizationListItemsFragment except that the members view manager replaces the
   * list-item view manager; the other four fragment-specific members come from the same providers.
   */
  private OrganizationMemberListFragment injectOrganizationMemberListFragment(
      OrganizationMemberListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    OrganizationMemberListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    OrganizationMemberListFragment_MembersInjector.injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
    OrganizationMemberListFragment_MembersInjector.injectOrganizationMembersViewManager(instance, organizationMembersViewManagerProvider.get());
    OrganizationMemberListFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    OrganizationMemberListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Fills both base layers, in the same order as the other activities, and then two
   * MissionaryListActivity members.
   */
  private MissionaryListActivity injectMissionaryListActivity(MissionaryListActivity instance) {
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
    // tabLayoutUtilProvider and ldsNetworkUtilProvider are each read only by this method, so they
    // matter only to the missionary list screen.
    MissionaryListActivity_MembersInjector.injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    MissionaryListActivity_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    return instance;
  }

  /**
   * Fills the three base fragment members, then nine AssignedMissionariesFragment members drawn
   * from Provider fields, a fresh object and two methods of this component.
   */
  private AssignedMissionariesFragment injectAssignedMissionariesFragment(
      AssignedMissionariesFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // This fragment reads the same prefsProvider that every activity method uses for injectPrefs.
    AssignedMissionariesFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    AssignedMissionariesFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    AssignedMissionariesFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    AssignedMissionariesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each injection builds its own AsyncThumbnailUtil, as the activity methods do, so this
    // fragment does not share one with any activity.
    AssignedMissionariesFragment_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    // The missionary image download task Provider is stored as is, letting the fragment request a
    // task whenever an image is loaded.
    AssignedMissionariesFragment_MembersInjector.injectMissionaryImageDownloadTaskProvider(instance, missionaryImageDownloadTaskProvider);
    AssignedMissionariesFragment_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    // Phone-number and email utilities come from this component's getPhoneNumberUtil and
    // getEmailUtil methods, called at injection time rather than read from a Provider field.
    AssignedMissionariesFragment_MembersInjector.injectPhoneNumberUtil(instance, getPhoneNumberUtil());
    AssignedMissionariesFragment_MembersInjector.injectEmailUtil(instance, getEmailUtil());
    return instance;
  }

  /**
   * Fills the three base fragment members, then four ServingMissionariesFragment members, two of
   * them built by methods of this component.
   */
  private ServingMissionariesFragment injectServingMissionariesFragment(
      ServingMissionariesFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    ServingMissionariesFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    // The presenter comes from getServingMissionariesPresenter, called once per injection, so each
    // fragment instance receives whatever object that call returns.
    ServingMissionariesFragment_MembersInjector.injectPresenter(instance, getServingMissionariesPresenter());
    ServingMissionariesFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    // Uses the same getEmailUtil call as injectAssignedMissionariesFragment; whether both
    // fragments share one email utility depends on what that method returns.
    ServingMissionariesFragment_MembersInjector.injectEmailUtil(instance, getEmailUtil());
    return instance;
  }
}
