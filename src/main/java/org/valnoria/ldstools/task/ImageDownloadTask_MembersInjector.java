/*
 * Sets the injected collaborators of an ImageDownloadTask that already exists. injectMembers reads
 * each of the ten Providers once and passes the value to a matching static setter, which assigns
 * the task's package-visible field directly. ImageDownloadTask_Factory uses the same static
 * setters, so both paths fill the fields identically. A field whose setter is not called stays
 * null.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Keeps one Provider per field. This class must stay in ImageDownloadTask's package, because the
 * fields it writes have default access.
 */
public final class ImageDownloadTask_MembersInjector implements MembersInjector<ImageDownloadTask> {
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

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ImageDownloadTask_MembersInjector(
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<Prefs> prefsProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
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
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ImageDownloadTask> create(
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<Prefs> prefsProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new ImageDownloadTask_MembersInjector(ldsToolsConfigProvider, prefsProvider, householdManagerProvider, individualManagerProvider, ldsPhotoServiceProvider, ldsAuthenticatedServiceProvider, photoUtilProvider, fileUtilProvider, networkUtilProvider, webserviceUtilProvider);
  }

  /**
   * Fills every field from a new provider.get() on each call, overwriting earlier values. Calling
   * it twice on one task can swap in different instances for unscoped bindings.
   */
  @Override
  public void injectMembers(ImageDownloadTask instance) {
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    injectLdsAuthenticatedService(instance, ldsAuthenticatedServiceProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
  }

  /**
   * Each inject method is a plain field assignment with no null check, so passing null leaves that
   * collaborator null.
   */
  public static void injectLdsToolsConfig(ImageDownloadTask instance, LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  /**
   * prefs is the first field doInBackground reads. A disabled thumbnail preference ends the task
   * before any other collaborator is used.
   */
  public static void injectPrefs(ImageDownloadTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectHouseholdManager(ImageDownloadTask instance, HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectIndividualManager(ImageDownloadTask instance, IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  /**
   * ldsPhotoService answers the photo-info query, while ldsAuthenticatedService fetches the image
   * bytes from the URI that query returns.
   */
  public static void injectLdsPhotoService(ImageDownloadTask instance, LDSPhotoService ldsPhotoService) {
    instance.ldsPhotoService = ldsPhotoService;
  }

  public static void injectLdsAuthenticatedService(ImageDownloadTask instance, LDSAuthenticatedService ldsAuthenticatedService) {
    instance.ldsAuthenticatedService = ldsAuthenticatedService;
  }

  public static void injectPhotoUtil(ImageDownloadTask instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  public static void injectFileUtil(ImageDownloadTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectNetworkUtil(ImageDownloadTask instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  /**
   * webserviceUtil executes both the photo-info call and the image call in ImageDownloadTask.
   */
  public static void injectWebserviceUtil(ImageDownloadTask instance, WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }
}
