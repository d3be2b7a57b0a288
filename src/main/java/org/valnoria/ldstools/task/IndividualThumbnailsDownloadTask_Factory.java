/*
 * Provides fully wired IndividualThumbnailsDownloadTask instances. Each get creates a new task
 * with the no-argument constructor. It then takes one value from each of its nine providers and
 * assigns it through the members injector's static setters. Whether those dependency values are
 * shared between tasks depends on how each provider is scoped. The returned task still needs
 * init(unit) before execute.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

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

public final class IndividualThumbnailsDownloadTask_Factory implements Factory<IndividualThumbnailsDownloadTask> {
  /**
   * The nine provider fields match the task's injected fields one to one and are never reassigned
   * after construction.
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
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public IndividualThumbnailsDownloadTask_Factory(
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
   * The constructor leaves every field null, so all nine inject calls are needed before the task
   * can run. Omitting one, for example injectNetworkUtil, would make doInBackground fail when it
   * reaches that field.
   */
  @Override
  public IndividualThumbnailsDownloadTask get() {
    IndividualThumbnailsDownloadTask instance = newIndividualThumbnailsDownloadTask();
    IndividualThumbnailsDownloadTask_MembersInjector.injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectLdsPhotoStreamingService(instance, ldsPhotoStreamingServiceProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectLdsZipUtil(instance, ldsZipUtilProvider.get());
    IndividualThumbnailsDownloadTask_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, but the result is typed as the Factory interface, so callers depend
   * only on get().
   */
  public static Factory<IndividualThumbnailsDownloadTask> create(
      Provider<LDSToolsConfig> ldsToolsConfigProvider, Provider<Prefs> prefsProvider,
      Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new IndividualThumbnailsDownloadTask_Factory(ldsToolsConfigProvider, prefsProvider, ldsPhotoServiceProvider, ldsPhotoStreamingServiceProvider, fileUtilProvider, networkUtilProvider, webserviceUtilProvider, ldsZipUtilProvider, unitManagerProvider);
  }

  /**
   * Builds a bare task with nothing injected. Callers that use this directly must inject the
   * fields themselves.
   */
  public static IndividualThumbnailsDownloadTask newIndividualThumbnailsDownloadTask() {
    return new IndividualThumbnailsDownloadTask();
  }
}
