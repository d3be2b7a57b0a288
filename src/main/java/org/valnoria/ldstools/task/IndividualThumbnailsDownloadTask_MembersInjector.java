/*
 * Fills the nine package-private @Inject fields of an already built
 * IndividualThumbnailsDownloadTask. injectMembers pulls one value from each stored provider and
 * assigns it. The static inject methods each assign a single field and need no injector instance,
 * which is why the factory can call them directly. Because the fields are package-private, this
 * type must stay in the same package as the task.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsZipUtil;

public final class IndividualThumbnailsDownloadTask_MembersInjector implements MembersInjector<IndividualThumbnailsDownloadTask> {
  /**
   * Each provider is read only when injectMembers runs, not at construction, so values are taken
   * at injection time.
   */
  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LDSPhotoService> ldsPhotoServiceProvider;

  private final Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<LdsZipUtil> ldsZipUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  /**
   * Only stores the providers, one per injected field of the task.
   */
  public IndividualThumbnailsDownloadTask_MembersInjector(
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<Prefs> prefsProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.prefsProvider = prefsProvider;
    this.ldsPhotoServiceProvider = ldsPhotoServiceProvider;
    this.ldsPhotoStreamingServiceProvider = ldsPhotoStreamingServiceProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.ldsZipUtilProvider = ldsZipUtilProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  /**
   * Static wrapper over the constructor that returns the MembersInjector interface.
   */
  public static MembersInjector<IndividualThumbnailsDownloadTask> create(
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<Prefs> prefsProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new IndividualThumbnailsDownloadTask_MembersInjector(ldsToolsConfigProvider, prefsProvider, ldsPhotoServiceProvider, ldsPhotoStreamingServiceProvider, fileUtilProvider, networkUtilProvider, webserviceUtilProvider, ldsZipUtilProvider, unitManagerProvider);
  }

  /**
   * Sets all nine fields in one pass, in field-declaration order. It does not set unit, so init
   * must still be called before the task runs.
   */
  @Override
  public void injectMembers(IndividualThumbnailsDownloadTask instance) {
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    injectLdsPhotoStreamingService(instance, ldsPhotoStreamingServiceProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectLdsZipUtil(instance, ldsZipUtilProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. Passing null leaves the field null, and the task fails
   * later when it reaches that field.
   */
  public static void injectLdsToolsConfig(IndividualThumbnailsDownloadTask instance,
      LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  /**
   * Assigns the preference source that doInBackground checks first.
   */
  public static void injectPrefs(IndividualThumbnailsDownloadTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectLdsPhotoService(IndividualThumbnailsDownloadTask instance,
      LDSPhotoService ldsPhotoService) {
    instance.ldsPhotoService = ldsPhotoService;
  }

  /**
   * The streaming service supplies the call whose response body is copied into the temporary zip.
   */
  public static void injectLdsPhotoStreamingService(IndividualThumbnailsDownloadTask instance,
      LDSPhotoStreamingService ldsPhotoStreamingService) {
    instance.ldsPhotoStreamingService = ldsPhotoStreamingService;
  }

  /**
   * FileUtil provides the sync file, the thumbnails directory and the extension removal.
   */
  public static void injectFileUtil(IndividualThumbnailsDownloadTask instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Assigns the connectivity helper that doInBackground checks before any web call.
   */
  public static void injectNetworkUtil(IndividualThumbnailsDownloadTask instance,
      LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  /**
   * WebserviceUtil runs the token-URL call, and its result is cast back to the typed response.
   */
  public static void injectWebserviceUtil(IndividualThumbnailsDownloadTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  public static void injectLdsZipUtil(IndividualThumbnailsDownloadTask instance,
      LdsZipUtil ldsZipUtil) {
    instance.ldsZipUtil = ldsZipUtil;
  }

  /**
   * The unit manager is used only in onPostExecute, after a true result.
   */
  public static void injectUnitManager(IndividualThumbnailsDownloadTask instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }
}
