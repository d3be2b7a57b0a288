/*
 * Dagger Factory that builds an ImageUploadTask and fills each of its injected fields from a
 * matching Provider. get creates a bare task through newImageUploadTask, then calls
 * ImageUploadTask_MembersInjector's static setters once per dependency. Each get therefore returns
 * a new task that is fully injected but not yet initialized, and the caller must still call init
 * before execute. Every provider is asked for a value on every get, so whether tasks share a
 * dependency depends on how that dependency is bound.
 */
package org.valnoria.ldstools.task;

import android.app.Application;

import dagger.internal.Factory;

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

public final class ImageUploadTask_Factory implements Factory<ImageUploadTask> {
  /**
   * Each provider below is kept for the factory's whole lifetime and consulted again on each get.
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
   * The arguments are positional and follow the order of the task's injected fields; every
   * parameter has a distinct type, so a mismatch fails at compile time.
   */
  public ImageUploadTask_Factory(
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
   * Returns a fresh, fully injected task on each call, never a cached one.
   */
  @Override
  public ImageUploadTask get() {
    // The fields are set only after construction, so ImageUploadTask's constructor cannot rely on
    // any of them.
    ImageUploadTask instance = newImageUploadTask();
    // The order of these setter calls does not matter, since each assigns a separate field and
    // none reads another.
    ImageUploadTask_MembersInjector.injectApplication(instance, applicationProvider.get());
    ImageUploadTask_MembersInjector.injectPrefsConfig(instance, prefsConfigProvider.get());
    ImageUploadTask_MembersInjector.injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    ImageUploadTask_MembersInjector.injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    ImageUploadTask_MembersInjector.injectLdsPhotoStreamingService(
        instance, ldsPhotoStreamingServiceProvider.get());
    ImageUploadTask_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    ImageUploadTask_MembersInjector.injectImageMetaInfoRecordManager(
        instance, imageMetaInfoRecordManagerProvider.get());
    ImageUploadTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    ImageUploadTask_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    ImageUploadTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ImageUploadTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    ImageUploadTask_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    ImageUploadTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface type, so callers need
   * not refer to this concrete class.
   */
  public static Factory<ImageUploadTask> create(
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
    return new ImageUploadTask_Factory(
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
   * Builds a task with every injected field null; it becomes usable only after the setters have
   * run, as they do in get.
   */
  public static ImageUploadTask newImageUploadTask() {
    return new ImageUploadTask();
  }
}
