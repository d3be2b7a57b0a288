/*
 * Fills the injectable fields of an ImagePreviewFragment from Dagger providers. The constructor
 * and create only store seventeen providers. injectMembers later reads them and hands each value
 * to a static setter. The first three fields belong to the LDSToolsFragment base and are set
 * through LDSToolsFragment_MembersInjector's setters, so both classes share one assignment path.
 * The three image-task fields receive the Provider objects themselves, not values, so the fragment
 * decides when to obtain a task.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.task.ImageDeleteTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.ImageUploadTask;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class ImagePreviewFragment_MembersInjector implements MembersInjector<ImagePreviewFragment> {
  /**
   * busProvider, analyticsProvider and ccProvider feed fields declared on LDSToolsFragment. Every
   * provider below feeds a field of ImagePreviewFragment itself.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<PrefsConfig> prefsConfigProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  /**
   * These three task providers are never resolved by this class. They are stored in the fragment
   * as providers, so nothing of these types is built during injection.
   */
  private final Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private final Provider<ImageDeleteTask> imageDeleteTaskProvider;

  private final Provider<ImageUploadTask> imageUploadTaskProvider;

  /**
   * AsyncUtil<Boolean> and AsyncUtil<Void> are separate Dagger keys, so they are two providers
   * that fill two different fields.
   */
  private final Provider<AsyncUtil<Boolean>> asyncUtilBooleanProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilVoidProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built before
   * injectMembers runs. The parameters are positional, so their order must match the call in
   * create.
   */
  public ImagePreviewFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<PrefsConfig> prefsConfigProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<ImageDeleteTask> imageDeleteTaskProvider,
      Provider<ImageUploadTask> imageUploadTaskProvider,
      Provider<AsyncUtil<Boolean>> asyncUtilBooleanProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider, Provider<Application> applicationProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsConfigProvider = prefsConfigProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.imageDownloadTaskProvider = imageDownloadTaskProvider;
    this.imageDeleteTaskProvider = imageDeleteTaskProvider;
    this.imageUploadTaskProvider = imageUploadTaskProvider;
    this.asyncUtilBooleanProvider = asyncUtilBooleanProvider;
    this.asyncUtilVoidProvider = asyncUtilVoidProvider;
    this.applicationProvider = applicationProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  /**
   * Static factory that takes the same seventeen providers in the same order and wraps them in a
   * new injector.
   */
  public static MembersInjector<ImagePreviewFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<PrefsConfig> prefsConfigProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<ImageDeleteTask> imageDeleteTaskProvider,
      Provider<ImageUploadTask> imageUploadTaskProvider,
      Provider<AsyncUtil<Boolean>> asyncUtilBooleanProvider,
      Provider<AsyncUtil<Void>> asyncUtilVoidProvider, Provider<Application> applicationProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new ImagePreviewFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsConfigProvider, photoUtilProvider, fileUtilProvider, externalIntentsProvider, imageDownloadTaskProvider, imageDeleteTaskProvider, imageUploadTaskProvider, asyncUtilBooleanProvider, asyncUtilVoidProvider, applicationProvider, individualManagerProvider, householdManagerProvider, prefsProvider, unitManagerProvider);
  }

  /**
   * Each get() call resolves its dependency at the moment of injection. Whether that yields a
   * shared or a new instance depends on how the binding is scoped in the Dagger graph. The
   * base-class fields are assigned first, then the fragment's own fields.
   */
  @Override
  public void injectMembers(ImagePreviewFragment instance) {
    // The setters of the LDSToolsFragment injector are reused because bus, analytics and cc are
    // fields of that base class.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectPrefsConfig(instance, prefsConfigProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    // The Provider is passed as it is, with no get() call. Each task is therefore created only
    // when the fragment later asks the provider for one.
    injectImageDownloadTaskProvider(instance, imageDownloadTaskProvider);
    injectImageDeleteTaskProvider(instance, imageDeleteTaskProvider);
    injectImageUploadTaskProvider(instance, imageUploadTaskProvider);
    injectAsyncUtilBoolean(instance, asyncUtilBooleanProvider.get());
    injectAsyncUtilVoid(instance, asyncUtilVoidProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so whatever value is passed,
   * including null, is stored.
   */
  public static void injectPrefsConfig(ImagePreviewFragment instance, PrefsConfig prefsConfig) {
    instance.prefsConfig = prefsConfig;
  }

  public static void injectPhotoUtil(ImagePreviewFragment instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  public static void injectFileUtil(ImagePreviewFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectExternalIntents(ImagePreviewFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Stores the provider rather than an ImageDownloadTask. The fragment must call get() on it to
   * obtain a task.
   */
  public static void injectImageDownloadTaskProvider(ImagePreviewFragment instance,
      Provider<ImageDownloadTask> imageDownloadTaskProvider) {
    instance.imageDownloadTaskProvider = imageDownloadTaskProvider;
  }

  /**
   * Stores the provider rather than an ImageDeleteTask, like the download-task setter above.
   */
  public static void injectImageDeleteTaskProvider(ImagePreviewFragment instance,
      Provider<ImageDeleteTask> imageDeleteTaskProvider) {
    instance.imageDeleteTaskProvider = imageDeleteTaskProvider;
  }

  /**
   * Stores the provider rather than an ImageUploadTask, like the other two task setters.
   */
  public static void injectImageUploadTaskProvider(ImagePreviewFragment instance,
      Provider<ImageUploadTask> imageUploadTaskProvider) {
    instance.imageUploadTaskProvider = imageUploadTaskProvider;
  }

  /**
   * Fills the Boolean-typed AsyncUtil field. The Void-typed one below is a distinct field with its
   * own provider.
   */
  public static void injectAsyncUtilBoolean(ImagePreviewFragment instance,
      AsyncUtil<Boolean> asyncUtilBoolean) {
    instance.asyncUtilBoolean = asyncUtilBoolean;
  }

  public static void injectAsyncUtilVoid(ImagePreviewFragment instance,
      AsyncUtil<Void> asyncUtilVoid) {
    instance.asyncUtilVoid = asyncUtilVoid;
  }

  public static void injectApplication(ImagePreviewFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectIndividualManager(ImagePreviewFragment instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectHouseholdManager(ImagePreviewFragment instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectPrefs(ImagePreviewFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUnitManager(ImagePreviewFragment instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }
}
