/*
 * Fills the injected fields of the app's activities and fragments from a set of Provider fields
 * and one AppModule. Each inject method takes an already created screen and calls the static
 * setters of the MembersInjector classes for the types the screen builds on (LDSToolsActivity or
 * LDSToolsFragment, then LDSToolsDrawerActivity where it applies) before those of its own class.
 * It then returns the same instance. Most dependencies are resolved with get() at injection time;
 * task dependencies are handed over as the Provider itself, and the async helpers come straight
 * from appModule on each call. Every provider field and appModule must be set before any inject
 * method runs, or the first get() on a null field throws.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.ImageDeleteTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.ImageUploadTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.SaveEditInformationTask;
import org.valnoria.ldstools.ui.activity.DirectoryActivity;
import org.valnoria.ldstools.ui.activity.DirectoryActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.EditInformationActivity;
import org.valnoria.ldstools.ui.activity.EditInformationActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.ImagePreviewActivity;
import org.valnoria.ldstools.ui.activity.ImagePreviewActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.VisibilityEditActivity;
import org.valnoria.ldstools.ui.fragment.ImagePreviewFragment;
import org.valnoria.ldstools.ui.fragment.ImagePreviewFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.VisibilityEditFragment;
import org.valnoria.ldstools.ui.fragment.VisibilityEditFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.ui.widgets.crop.ImageCropActivity;
import org.valnoria.ldstools.ui.widgets.crop.ImageCropActivity_MembersInjector;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.directorylist.DirectoryListFragment;
import org.valnoria.ldstools.ux.directorylist.DirectoryListFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/**
 * Holds the providers the component keeps and the helpers that inject members
 * into several activities and fragments. The helpers take an instance and
 * fill its injected fields from those providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the AdditionalSecurityUtil set through the LDSToolsActivity injector; get() is called
   * once per activity injection, so sharing across screens depends on how this provider is built.
   */
  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  /**
   * Module whose provideAsyncUtilVoid$ldstools_release and
   * provideAsyncUtilBoolean$ldstools_release methods are called directly on every injection rather
   * than through a Provider, so any reuse of those helpers is up to the module itself.
   */
  private AppModule appModule;

  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Read only by the drawer-based screens, DirectoryActivity and ImagePreviewActivity.
   */
  private Provider<DrawerMenu> drawerMenuProvider;

  /**
   * Passed to the drawer injector as the Provider itself, so the activity resolves an
   * EditIndividualTask when it needs one instead of holding a single task from injection time.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  /**
   * Used by four screens: both drawer activities, EditInformationActivity and
   * VisibilityEditFragment.
   */
  private Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Read only for ImagePreviewActivity and ImagePreviewFragment.
   */
  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<FileUtil> fileUtilProvider;

  /**
   * Read only for ImagePreviewFragment, as are fileUtilProvider, prefsConfigProvider and the three
   * image task providers.
   */
  private Provider<HouseholdManager> householdManagerProvider;

  /**
   * Like the other image task providers below, handed to ImagePreviewFragment unresolved, so the
   * fragment can obtain a task for each delete it runs.
   */
  private Provider<ImageDeleteTask> imageDeleteTaskProvider;

  private Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private Provider<ImageUploadTask> imageUploadTaskProvider;

  /**
   * ImagePreviewActivity resolves this twice, once for the drawer injector and once for its own,
   * in two separate get() calls.
   */
  private Provider<IndividualManager> individualManagerProvider;

  /**
   * Given to the LDSToolsActivity injector unresolved, so each activity can ask for thumbnail
   * download tasks later.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  /**
   * DirectoryActivity and ImagePreviewActivity read this more than once during a single injection;
   * whether the values are one object depends on this provider's scoping.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  /**
   * Set as the activity base's unit manager and as ImagePreviewFragment's unit manager.
   */
  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<PrefsConfig> prefsConfigProvider;

  private Provider<Prefs> prefsProvider;

  /**
   * Read for every LDSToolsActivity and LDSToolsFragment screen handled here; ImageCropActivity
   * does not get it.
   */
  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Read for ImageCropActivity, ImagePreviewActivity and ImagePreviewFragment.
   */
  private Provider<Application> provideApplication$ldstools_releaseProvider;

  /**
   * Supplies the pocketbus Bus set first on each LDSToolsActivity or LDSToolsFragment screen.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  /**
   * Its value is passed to the injectCc setters of both the activity and fragment base injectors.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  /**
   * Given to EditInformationActivity unresolved, so a save task is obtained when the activity asks
   * for one.
   */
  private Provider<SaveEditInformationTask> saveEditInformationTaskProvider;

  /**
   * Read for the drawer activities and for DirectoryListFragment.
   */
  private Provider<StringUtil> stringUtilProvider;

  /**
   * Set both as the activity base's sync helper and as DirectoryListFragment's own.
   */
  private Provider<SyncUtil> syncUtilProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  /**
   * Read only for DirectoryListFragment.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * DirectoryActivity gets three layers of setters in order: 15 from the LDSToolsActivity
   * injector, 9 from the LDSToolsDrawerActivity injector and 1 of its own, 25 calls in all. Fields
   * declared on the base types are thus written before the subclass fields.
   */
  private DirectoryActivity injectDirectoryActivity(DirectoryActivity instance) {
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
    // The helper comes from appModule, not from a provider; Preconditions.checkNotNull throws a
    // NullPointerException carrying this message if the module returns null, so the failure shows
    // up during injection rather than later in the activity.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // The Provider is passed instead of get(), so no thumbnail task is built during injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built on each call, so two drawer activities never share one
    // through this method.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The subclass injector sets InternalIntents again after the base and drawer setters did,
    // using a third get() call on the same provider.
    DirectoryActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    return instance;
  }

  /**
   * Sets the three LDSToolsFragment base members (bus, analytics, coroutine context) before the
   * five DirectoryListFragment members, one of them the ViewModelFactory.
   */
  private DirectoryListFragment injectDirectoryListFragment(DirectoryListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    DirectoryListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    DirectoryListFragment_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
    DirectoryListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    DirectoryListFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    DirectoryListFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * Runs the same 15 LDSToolsActivity setters as the drawer screens but none of the drawer ones,
   * then adds three of its own, for 18 calls.
   */
  private EditInformationActivity injectEditInformationActivity(EditInformationActivity instance) {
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
    // The save task is handed over as a Provider so the activity can obtain tasks on demand rather
    // than one at injection.
    EditInformationActivity_MembersInjector.injectSaveEditInformationTaskProvider(instance, saveEditInformationTaskProvider);
    EditInformationActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    EditInformationActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    return instance;
  }

  /**
   * Only the 15 LDSToolsActivity setters run; no VisibilityEditActivity-specific injector is
   * called, so the activity gets no members beyond the base ones here.
   */
  private VisibilityEditActivity injectVisibilityEditActivity(VisibilityEditActivity instance) {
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
    return instance;
  }

  /**
   * Three LDSToolsFragment base setters, then EditProfileUtil as the fragment's only own member.
   */
  private VisibilityEditFragment injectVisibilityEditFragment(VisibilityEditFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    VisibilityEditFragment_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    return instance;
  }

  /**
   * Sets only the Application; none of the LDSToolsActivity or drawer setters run for this
   * activity here.
   */
  private ImageCropActivity injectImageCropActivity(ImageCropActivity instance) {
    ImageCropActivity_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Runs the full chain of 15 base setters and 9 drawer setters, then 3 of its own, 27 calls in
   * all. IndividualManager is set once through the drawer injector and again through
   * ImagePreviewActivity's own injector.
   */
  private ImagePreviewActivity injectImagePreviewActivity(ImagePreviewActivity instance) {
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
    ImagePreviewActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    ImagePreviewActivity_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    ImagePreviewActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    return instance;
  }

  /**
   * After the three LDSToolsFragment base setters it sets 14 members of its own, 17 calls in all,
   * the most of any fragment here.
   */
  private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    ImagePreviewFragment_MembersInjector.injectPrefsConfig(instance, prefsConfigProvider.get());
    ImagePreviewFragment_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    ImagePreviewFragment_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ImagePreviewFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    // The download, delete and upload tasks are passed as Providers, so the fragment resolves a
    // task when it starts that operation.
    ImagePreviewFragment_MembersInjector.injectImageDownloadTaskProvider(instance, imageDownloadTaskProvider);
    ImagePreviewFragment_MembersInjector.injectImageDeleteTaskProvider(instance, imageDeleteTaskProvider);
    ImagePreviewFragment_MembersInjector.injectImageUploadTaskProvider(instance, imageUploadTaskProvider);
    // Two helpers come from appModule, the Boolean one here and the Void one on the next line,
    // each checked by Preconditions.checkNotNull, so a null from either module method stops the
    // injection with a NullPointerException.
    ImagePreviewFragment_MembersInjector.injectAsyncUtilBoolean(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilBoolean$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    ImagePreviewFragment_MembersInjector.injectAsyncUtilVoid(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    ImagePreviewFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    ImagePreviewFragment_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    ImagePreviewFragment_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    ImagePreviewFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ImagePreviewFragment_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    return instance;
  }
}
