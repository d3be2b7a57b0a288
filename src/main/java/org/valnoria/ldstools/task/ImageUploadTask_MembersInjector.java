/*
 * Dagger MembersInjector that assigns every @Inject field of an existing ImageUploadTask.
 * injectMembers pulls one value from each Provider and passes it to a static setter for that
 * field. ImageUploadTask_Factory.get calls the same setters directly on a task it constructs
 * itself, so the two paths give identical results. The task's fields are package-private, which is
 * what lets these setters in the same package assign them without reflection.
 */
package org.valnoria.ldstools.task;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Used when an ImageUploadTask instance already exists and only needs its dependencies filled in.
 */
public final class ImageUploadTask_MembersInjector implements MembersInjector<ImageUploadTask> {
  /**
   * Each provider is held for the injector's lifetime; a new value is requested from it on every
   * injectMembers call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PrefsConfig> prefsConfigProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<LDSPhotoService> ldsPhotoServiceProvider;

  private final Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * The arguments follow the same positional order as ImageUploadTask_Factory's constructor, one
   * provider per injected field.
   */
  public ImageUploadTask_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<PrefsConfig> prefsConfigProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsConfigProvider = prefsConfigProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.ldsPhotoServiceProvider = ldsPhotoServiceProvider;
    this.ldsPhotoStreamingServiceProvider = ldsPhotoStreamingServiceProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.imageMetaInfoRecordManagerProvider = imageMetaInfoRecordManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  /**
   * Static counterpart of the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<ImageUploadTask> create(
      Provider<Application> applicationProvider,
      Provider<PrefsConfig> prefsConfigProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new ImageUploadTask_MembersInjector(
        applicationProvider,
        prefsConfigProvider,
        ldsToolsConfigProvider,
        ldsPhotoServiceProvider,
        ldsPhotoStreamingServiceProvider,
        unitManagerProvider,
        imageMetaInfoRecordManagerProvider,
        individualManagerProvider,
        householdManagerProvider,
        fileUtilProvider,
        networkUtilProvider,
        photoUtilProvider,
        webserviceUtilProvider);
  }

  /**
   * Overwrites every injected field, including any already set, so a second call replaces them
   * with fresh provider values. It must run before init, which needs individualManager,
   * householdManager and unitManager.
   */
  @Override
  public void injectMembers(ImageUploadTask instance) {
    injectApplication(instance, applicationProvider.get());
    injectPrefsConfig(instance, prefsConfigProvider.get());
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    injectLdsPhotoStreamingService(instance, ldsPhotoStreamingServiceProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectImageMetaInfoRecordManager(instance, imageMetaInfoRecordManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
  }

  /**
   * A plain field assignment with no null check; the setters below follow the same pattern, so a
   * null from a provider is stored as is.
   */
  public static void injectApplication(ImageUploadTask instance, Application application) {
    instance.application = application;
  }

  public static void injectPrefsConfig(ImageUploadTask instance, PrefsConfig prefsConfig) {
    instance.prefsConfig = prefsConfig;
  }

  /**
   * ldsToolsConfig is what doInBackground asks about maintenance mode and whether config is
   * loaded, and it also supplies the upload image size.
   */
  public static void injectLdsToolsConfig(
      ImageUploadTask instance, LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectLdsPhotoService(
      ImageUploadTask instance, LDSPhotoService ldsPhotoService) {
    instance.ldsPhotoService = ldsPhotoService;
  }

  /**
   * This is the service that receives the photo body itself, as opposed to the photo-info lookups
   * done afterwards.
   */
  public static void injectLdsPhotoStreamingService(
      ImageUploadTask instance, LDSPhotoStreamingService ldsPhotoStreamingService) {
    instance.ldsPhotoStreamingService = ldsPhotoStreamingService;
  }

  public static void injectUnitManager(ImageUploadTask instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * The meta record manager supplies the records from which the old and new image filenames are
   * built.
   */
  public static void injectImageMetaInfoRecordManager(
      ImageUploadTask instance, ImageMetaInfoRecordManager imageMetaInfoRecordManager) {
    instance.imageMetaInfoRecordManager = imageMetaInfoRecordManager;
  }

  public static void injectIndividualManager(
      ImageUploadTask instance, IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectHouseholdManager(
      ImageUploadTask instance, HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectFileUtil(ImageUploadTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * networkUtil is the first check doInBackground makes; without a connection the task returns
   * false before any other work.
   */
  public static void injectNetworkUtil(ImageUploadTask instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectPhotoUtil(ImageUploadTask instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  /**
   * webserviceUtil executes both the photo post and the photo-info calls, and the task treats a
   * null response from it as failure.
   */
  public static void injectWebserviceUtil(ImageUploadTask instance, WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }
}
