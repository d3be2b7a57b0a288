/*
 * Builds fully wired MissionaryImageDownloadTask objects for Dagger. The constructor, or the
 * static create, stores fourteen providers, and each get call makes a new task and fills its
 * fields from them. Fields are set in two passes: first those declared for ImageDownloadTask,
 * through its members injector, then those declared for MissionaryImageDownloadTask, through its
 * own injector, which is the supertype-before-subtype order Dagger uses. Values are pulled from
 * the providers on every get call, so this class keeps no dependency values between tasks.
 * newMissionaryImageDownloadTask returns a bare task with none of this wiring.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class MissionaryImageDownloadTask_Factory implements Factory<MissionaryImageDownloadTask> {
  /**
   * Providers, not values, are kept so that each get call asks them again. Six of them (config,
   * prefs, photo util, file util, network util, webservice util) feed both injection passes.
   */
  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<LDSPhotoService> ldsPhotoServiceProvider;

  private final Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<IndividualThumbnailDownloadListener> individualImageDownloadListenerProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  private final Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider;

  private final Provider<LDSDirectoryStreamingService> ldsDirectoryStreamingServiceProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency. The parameter order must stay in step with create, which forwards its arguments in
   * the same order.
   */
  public MissionaryImageDownloadTask_Factory(
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<Prefs> prefsProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<IndividualThumbnailDownloadListener> individualImageDownloadListenerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider,
      Provider<LDSDirectoryStreamingService> ldsDirectoryStreamingServiceProvider) {
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.prefsProvider = prefsProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.ldsPhotoServiceProvider = ldsPhotoServiceProvider;
    this.ldsAuthenticatedServiceProvider = ldsAuthenticatedServiceProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.individualImageDownloadListenerProvider = individualImageDownloadListenerProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
    this.imageMetaInfoRecordManagerProvider = imageMetaInfoRecordManagerProvider;
    this.ldsDirectoryStreamingServiceProvider = ldsDirectoryStreamingServiceProvider;
  }

  @Override
  public MissionaryImageDownloadTask get() {
    // Plain construction: the task receives every dependency through the field writes below and
    // none through its constructor.
    MissionaryImageDownloadTask instance = new MissionaryImageDownloadTask();
    // Base-class pass: these ten writes cover the fields ImageDownloadTask declares. The household
    // manager, individual manager, photo service and authenticated service providers are used only
    // here.
    ImageDownloadTask_MembersInjector.injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    ImageDownloadTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ImageDownloadTask_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    ImageDownloadTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    ImageDownloadTask_MembersInjector.injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    ImageDownloadTask_MembersInjector.injectLdsAuthenticatedService(instance, ldsAuthenticatedServiceProvider.get());
    ImageDownloadTask_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    ImageDownloadTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ImageDownloadTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    ImageDownloadTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    // The listener provider itself is handed over, not one listener, so the task can call get
    // whenever it needs a listener.
    MissionaryImageDownloadTask_MembersInjector.injectIndividualImageDownloadListenerProvider(instance, individualImageDownloadListenerProvider);
    // Subclass pass: config, prefs and the four utils are fetched a second time. Whether these
    // calls return the same objects as in the base-class pass depends on how each provider is
    // scoped.
    MissionaryImageDownloadTask_MembersInjector.injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectMissionaryManager(instance, missionaryManagerProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectImageMetaInfoRecordManager(instance, imageMetaInfoRecordManagerProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectLdsDirectoryStreamingService(instance, ldsDirectoryStreamingServiceProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    MissionaryImageDownloadTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    // No value is checked along the way, so a provider that returns null leaves the matching field
    // null in the returned task.
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor; it keeps no instance, so two calls
   * give two independent factories.
   */
  public static Factory<MissionaryImageDownloadTask> create(
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<Prefs> prefsProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<IndividualThumbnailDownloadListener> individualImageDownloadListenerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider,
      Provider<LDSDirectoryStreamingService> ldsDirectoryStreamingServiceProvider) {
    return new MissionaryImageDownloadTask_Factory(ldsToolsConfigProvider, prefsProvider, householdManagerProvider, individualManagerProvider, ldsPhotoServiceProvider, ldsAuthenticatedServiceProvider, photoUtilProvider, fileUtilProvider, networkUtilProvider, webserviceUtilProvider, individualImageDownloadListenerProvider, missionaryManagerProvider, imageMetaInfoRecordManagerProvider, ldsDirectoryStreamingServiceProvider);
  }

  /**
   * Gives a task with no field set. A caller using this must inject it afterwards, for example
   * through MissionaryImageDownloadTask_MembersInjector.injectMembers, or every dependency stays
   * null.
   */
  public static MissionaryImageDownloadTask newMissionaryImageDownloadTask() {
    return new MissionaryImageDownloadTask();
  }
}
