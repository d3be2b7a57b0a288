/*
 * Fills the dependency fields of a MissionaryImageDownloadTask that already exists, the
 * counterpart of the factory for objects built with new. The constructor, or the static create,
 * keeps fourteen providers, and injectMembers asks them for values. It writes those values into
 * the task in two passes: first through ImageDownloadTask_MembersInjector for the base-class
 * fields, then through the static inject methods here for the subclass fields. Each static method
 * is a single direct field write, and the factory calls them too, so the task's fields must stay
 * visible within this package. Every injectMembers call fetches fresh values, so calling it again
 * on one task replaces what an earlier call set.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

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

public final class MissionaryImageDownloadTask_MembersInjector implements MembersInjector<MissionaryImageDownloadTask> {
  /**
   * Providers held for the life of this injector. Four of them (household manager, individual
   * manager, photo service, authenticated service) serve only the base-class pass, and the
   * listener provider is passed on rather than called.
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
   * Stores the providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public MissionaryImageDownloadTask_MembersInjector(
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

  /**
   * Forwards to the constructor in the same argument order. All fourteen parameters have distinct
   * types, so a swapped pair fails to compile rather than wiring the wrong value.
   */
  public static MembersInjector<MissionaryImageDownloadTask> create(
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
    return new MissionaryImageDownloadTask_MembersInjector(ldsToolsConfigProvider, prefsProvider, householdManagerProvider, individualManagerProvider, ldsPhotoServiceProvider, ldsAuthenticatedServiceProvider, photoUtilProvider, fileUtilProvider, networkUtilProvider, webserviceUtilProvider, individualImageDownloadListenerProvider, missionaryManagerProvider, imageMetaInfoRecordManagerProvider, ldsDirectoryStreamingServiceProvider);
  }

  /**
   * Works on any bare task, such as one from
   * MissionaryImageDownloadTask_Factory.newMissionaryImageDownloadTask. It does not create the
   * task and acts only through field writes.
   */
  @Override
  public void injectMembers(MissionaryImageDownloadTask instance) {
    // Base-class fields come first, matching the factory's order. ImageDownloadTask's injector
    // sets config, prefs, both managers, both services and the four utils.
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
    // Unqualified calls from here on resolve to this class's static methods, which write fields
    // through MissionaryImageDownloadTask. Config, prefs and the four utils are requested from
    // their providers a second time.
    injectIndividualImageDownloadListenerProvider(instance, individualImageDownloadListenerProvider);
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectMissionaryManager(instance, missionaryManagerProvider.get());
    injectImageMetaInfoRecordManager(instance, imageMetaInfoRecordManagerProvider.get());
    injectLdsDirectoryStreamingService(instance, ldsDirectoryStreamingServiceProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
  }

  /**
   * Stores the provider, not a listener, so the task decides when and how often to call get.
   */
  public static void injectIndividualImageDownloadListenerProvider(
      MissionaryImageDownloadTask instance,
      Provider<IndividualThumbnailDownloadListener> individualImageDownloadListenerProvider) {
    instance.individualImageDownloadListenerProvider = individualImageDownloadListenerProvider;
  }

  /**
   * Like every inject method here, this is a bare field write with no null check, so passing null
   * sets the field to null.
   */
  public static void injectLdsToolsConfig(MissionaryImageDownloadTask instance,
      LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectPrefs(MissionaryImageDownloadTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The missionary manager is set only in the subclass pass, so a task that skips this call keeps
   * it null.
   */
  public static void injectMissionaryManager(MissionaryImageDownloadTask instance,
      MissionaryManager missionaryManager) {
    instance.missionaryManager = missionaryManager;
  }

  public static void injectImageMetaInfoRecordManager(MissionaryImageDownloadTask instance,
      ImageMetaInfoRecordManager imageMetaInfoRecordManager) {
    instance.imageMetaInfoRecordManager = imageMetaInfoRecordManager;
  }

  public static void injectLdsDirectoryStreamingService(MissionaryImageDownloadTask instance,
      LDSDirectoryStreamingService ldsDirectoryStreamingService) {
    instance.ldsDirectoryStreamingService = ldsDirectoryStreamingService;
  }

  /**
   * The photo, file, network and webservice utils each have a setter here as well as in
   * ImageDownloadTask_MembersInjector, and injectMembers calls both.
   */
  public static void injectPhotoUtil(MissionaryImageDownloadTask instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  public static void injectFileUtil(MissionaryImageDownloadTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectNetworkUtil(MissionaryImageDownloadTask instance,
      LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectWebserviceUtil(MissionaryImageDownloadTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }
}
