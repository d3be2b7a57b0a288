/*
 * Fills the fields of the app's screens, fragments and content provider by handing values from
 * stored providers to per-class member injectors. Each private inject helper takes an instance and
 * returns that same instance. Activity helpers run the shared activity injector first, then the
 * drawer injector, then the injector for their own class. Fragment helpers do the same with the
 * shared fragment injector. Most fields receive a provider's get() result at injection time, while
 * two task fields receive the provider itself. The public inject overrides have empty bodies, and
 * the nested Builder collects the modules a component is created from.
 */
package org.valnoria.ldstools.dagger;

import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.analytics.DefaultAnalytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.provider.ContactDirectoryProvider;
import org.valnoria.ldstools.provider.ContactDirectoryProvider_MembersInjector;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.PreferenceActivity;
import org.valnoria.ldstools.ui.adapter.CalendarAgendaListAdapter;
import org.valnoria.ldstools.ui.adapter.CustomListEditItemAdapter;
import org.valnoria.ldstools.ui.adapter.ReportsListAdapter;
import org.valnoria.ldstools.ui.dialog.CalendarColorPickerDialog;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.ui.widgets.CheckCircleView;
import org.valnoria.ldstools.ui.widgets.ContactInfoView;
import org.valnoria.ldstools.ui.widgets.ContactInfoWithAddressView;
import org.valnoria.ldstools.ui.widgets.EditEmailAddressView;
import org.valnoria.ldstools.ui.widgets.EditPhoneNumberView;
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingAssignmentWithVisitsView;
import org.valnoria.ldstools.ui.widgets.HtvtCompanionshipTeachersView;
import org.valnoria.ldstools.ui.widgets.MissionaryProgressLessonCircleView;
import org.valnoria.ldstools.ui.widgets.PercentBarView;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.CallerIdUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.LdsImageUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.MembershipInfoUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListAdapter;
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsActivity;
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsActivity_MembersInjector;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivity;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivity_MembersInjector;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportFragment;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportFragment_MembersInjector;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivity;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivity_MembersInjector;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionFragment;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionFragment_MembersInjector;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionActivity;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionActivity_MembersInjector;
import org.valnoria.ldstools.ux.tips.pages.TipsPagerActivity;
import org.valnoria.ldstools.ux.tips.pages.TipsPagerActivity_MembersInjector;
import org.valnoria.ldstools.ux.tips.pages.tip.TipFragment;
import org.valnoria.ldstools.ux.tips.pages.tip.TipFragment_MembersInjector;
import org.valnoria.ldstools.webservice.ServiceModule;
import org.valnoria.ldstools.webservice.directory.directoryprofile.PrivacySetting;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/**
 * Generated dependency injection component for the app.
 * Holds member injection helpers for several activities, fragments and a provider,
 * along with no-op injection entry points and the builder used to create the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are read only inside the inject helpers below. Each get() there happens
   * when the helper runs, with one call for every field being set.
   */
  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  /**
   * Kept as the module object itself because the activity helpers call its provideAsyncUtilVoid
   * method directly on every injection instead of going through a provider.
   */
  private AppModule appModule;

  private Provider<CallerIdUtil> callerIdUtilProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  /**
   * Passed to the drawer activities as a provider and never resolved in this class.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<FileUtil> fileUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  /**
   * Passed whole to activities that receive the shared activity fields, with no get() call here.
   */
  private Provider<IndividualThumbnailsDownloadTask>
      individualThumbnailsDownloadTaskProvider;

  /**
   * Read twice per drawer activity injection, once for the base field and once for the drawer
   * field. Each quarterly report fragment reads it once more.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<MapUtil> mapUtilProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<Prefs> prefsProvider;

  /**
   * Shared by the activity and fragment injectors, so every helper that sets base fields draws
   * from it.
   */
  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Like analytics, it feeds both the activity-level and fragment-level bus fields.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<CoroutineContextProvider>
      provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;


  private Provider<UpdateUtil> updateUtilProvider;

  /**
   * Supplies the tip fragment, both quarterly report activities and fragments, and the unit
   * selection activity.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Fills a map location details screen in three passes on one instance. The shared activity
   * injector sets bus, analytics, security, sync, update, database, intents, Play services, unit
   * manager, prefs, async util, coroutine context, tips and input method. The drawer injector
   * comes next. Its own injector then sets external intents, map util and presenter.
   */
  private MapsLocationDetailsActivity injectMapsLocationDetailsActivity(
      MapsLocationDetailsActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The async util does not come from a provider. The module method is called on every
    // injection. A null result makes checkNotNull throw NullPointerException with this message, so
    // the fields set above stay set and none below are reached.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // The provider itself is injected, not a task. The activity can call get() whenever it needs a
    // task later, rather than holding one object fixed at injection time.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // get() is called a second time for the drawer-level field. Whether it returns the same object
    // as the base-level field depends on how that provider behaves.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is constructed on every injection, so no two activities filled here
    // share this object.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    // As with the thumbnail task, the provider is handed over unresolved so the activity decides
    // when to create each edit task.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    MapsLocationDetailsActivity_MembersInjector.injectExternalIntents(
        instance, externalIntentsProvider.get());
    MapsLocationDetailsActivity_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    // The presenter comes from getMapsLocationDetailsPresenter(), which is called anew each time
    // this helper runs.
    MapsLocationDetailsActivity_MembersInjector.injectPresenter(
        instance, getMapsLocationDetailsPresenter());
    return instance;
  }

  /**
   * Sets only prefs, file util and caller ID util on the content provider. Neither the activity
   * injectors nor the fragment injectors are applied to it.
   */
  private ContactDirectoryProvider injectContactDirectoryProvider(
      ContactDirectoryProvider instance) {
    ContactDirectoryProvider_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ContactDirectoryProvider_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ContactDirectoryProvider_MembersInjector.injectCallerIdUtil(
        instance, callerIdUtilProvider.get());
    return instance;
  }

  /**
   * Sets only the presenter, taken from getTipsPagerPresenter(). Unlike the drawer activities
   * here, none of the shared activity or drawer fields are filled for this activity.
   */
  private TipsPagerActivity injectTipsPagerActivity(TipsPagerActivity instance) {
    TipsPagerActivity_MembersInjector.injectPresenter(instance, getTipsPagerPresenter());
    return instance;
  }

  /**
   * Fills the three shared fragment fields (bus, analytics and coroutine context), then the view
   * model factory. Each value is fetched at this call.
   */
  private TipFragment injectTipFragment(TipFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    TipFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Runs the same shared activity and drawer passes as the map screen, including the async util
   * that throws on null. Its own injector then adds the tab layout util and the view model
   * factory.
   */
  private QuarterlyReportActivity injectQuarterlyReportActivity(QuarterlyReportActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // As in the map screen, a null from the module ends injection here, leaving only the base
    // fields above set.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // A fresh instance again, separate from any other activity's.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    QuarterlyReportActivity_MembersInjector.injectTabLayoutUtil(
        instance, tabLayoutUtilProvider.get());
    QuarterlyReportActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Sets the shared fragment fields first, then internal intents and the view model factory. It
   * matches the section fragment helper except for which injector class sets the last two fields.
   */
  private QuarterlyReportFragment injectQuarterlyReportFragment(QuarterlyReportFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    QuarterlyReportFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    QuarterlyReportFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Runs the same passes as the quarterly report screen. The last two fields go through the
   * section activity's own injector instead.
   */
  private QuarterlyReportSectionActivity injectQuarterlyReportSectionActivity(
      QuarterlyReportSectionActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The same module call and null check as the other drawer activities, evaluated again for this
    // instance.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    QuarterlyReportSectionActivity_MembersInjector.injectTabLayoutUtil(
        instance, tabLayoutUtilProvider.get());
    QuarterlyReportSectionActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * The shared fragment fields come first, then internal intents and the view model factory
   * through the section fragment's injector.
   */
  private QuarterlyReportSectionFragment injectQuarterlyReportSectionFragment(
      QuarterlyReportSectionFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    QuarterlyReportSectionFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    QuarterlyReportSectionFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Only the view model factory is set. Like the tips pager, this activity gets none of the shared
   * activity fields from this helper.
   */
  private SyncUnitSelectionActivity injectSyncUnitSelectionActivity(
      SyncUnitSelectionActivity instance) {
    SyncUnitSelectionActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Empty body: the interface requires this entry point, but calling it leaves the analytics
   * object as it was. Every inject override below has an empty body in the same way.
   */
  @Override
  public void inject(DefaultAnalytics defaultAnalytics) {
  }

  @Override
  public void inject(PreferenceActivity prefsActivity) {
  }

  @Override
  public void inject(CalendarAgendaListAdapter adapter) {
  }

  @Override
  public void inject(CustomListEditItemAdapter adapter) {
  }

  @Override
  public void inject(ReportsListAdapter adapter) {
  }

  @Override
  public void inject(CalendarColorPickerDialog dialog) {
  }

  @Override
  public void inject(CheckCircleView view) {
  }

  @Override
  public void inject(ContactInfoView view) {
  }

  @Override
  public void inject(ContactInfoWithAddressView view) {
  }

  @Override
  public void inject(EditEmailAddressView view) {
  }

  @Override
  public void inject(EditPhoneNumberView view) {
  }

  /**
   * This entry point also sets nothing on the view it receives.
   */
  @Override
  public void inject(HomeVisitingTeachingAssignmentWithVisitsView
      homeVisitingTeachingAssignmentWithVisitsView) {
  }

  @Override
  public void inject(HtvtCompanionshipTeachersView view) {
  }

  @Override
  public void inject(MissionaryProgressLessonCircleView view) {
  }

  @Override
  public void inject(PercentBarView view) {
  }

  @Override
  public void inject(LdsImageUtil ldsImageUtil) {
  }

  @Override
  public void inject(MembershipInfoUtil membershipInfoUtil) {
  }

  @Override
  public void inject(HtvtHouseholdListAdapter adapter) {
  }

  /**
   * The last empty entry point. A PrivacySetting passed here keeps whatever fields it already had.
   */
  @Override
  public void inject(PrivacySetting privacySetting) {
  }

  /**
   * Collects modules before a component is created. Its private constructor means only code inside
   * DaggerAppComponent can create a builder.
   */
  public static final class Builder {
    /**
     * Required: build() refuses to run while this is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build() stores a default here when none was given.
     */
    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Checks the modules, then creates the component from this builder. A builder given only a
     * ServiceModule throws IllegalStateException with AppModule's canonical name followed by "
     * must be set". A builder given only an AppModule stores a new ServiceModule on itself, so a
     * second build() reuses that same default.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Runs after the appModule check, so a missing required module fails before any default is
      // created.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with NullPointerException, so a null module shows up here rather than
      // later as the "must be set" error. Returns this so calls can be chained.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Replaces the default ServiceModule that build() would otherwise create. Null is rejected
      // the same way as for appModule.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
