/*
 * Creates injected ImageDownloadTask instances for Dagger. Each get() builds a fresh task with the
 * no-argument constructor, then fills all ten @Inject fields through the static setters of
 * ImageDownloadTask_MembersInjector, taking every dependency from its Provider at that moment. A
 * new task per call suits AsyncTask, since an AsyncTask instance can be executed only once. The
 * static create and newImageDownloadTask methods offer the same construction without a factory
 * instance; newImageDownloadTask does no injection.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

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
 * Holds one Provider per injected field of ImageDownloadTask, in the same order as the field
 * declarations.
 */
public final class ImageDownloadTask_Factory implements Factory<ImageDownloadTask> {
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
   * Providers are stored unchanged and none is called until get(), so building the factory
   * resolves no dependencies.
   */
  public ImageDownloadTask_Factory(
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

  @Override
  public ImageDownloadTask get() {
    // The factory sets only the injected collaborators, so init must still be called on the
    // returned task to supply imageType, id and listener.
    ImageDownloadTask instance = new ImageDownloadTask();
    // provider.get() is called for every task, so whether two tasks share a dependency depends on
    // that provider's scope.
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
    return instance;
  }

  /**
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<ImageDownloadTask> create(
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
    return new ImageDownloadTask_Factory(ldsToolsConfigProvider, prefsProvider, householdManagerProvider, individualManagerProvider, ldsPhotoServiceProvider, ldsAuthenticatedServiceProvider, photoUtilProvider, fileUtilProvider, networkUtilProvider, webserviceUtilProvider);
  }

  public static ImageDownloadTask newImageDownloadTask() {
    return new ImageDownloadTask();
  }
}
