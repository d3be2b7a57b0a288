/*
 * Injects the six @Inject fields of IndividualThumbnailsSyncTask, plus two base-class fields, into
 * an instance that already exists. injectMembers sets the base fields first through
 * SyncServiceTask_MembersInjector and then the subclass fields through this class's static
 * setters. IndividualThumbnailsSyncTask_Factory calls the same setters directly, so changing one
 * of them changes both construction paths.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsZipUtil;

public final class IndividualThumbnailsSyncTask_MembersInjector implements MembersInjector<IndividualThumbnailsSyncTask> {

    /**
     * The providers are stored exactly as given and are queried only inside injectMembers.
     */
    private final Provider<PerformanceLog> syncLogProvider;
    private final Provider<FileUtil> fileUtilProvider;
    private final Provider<LDSPhotoService> ldsPhotoServiceProvider;
    private final Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider;
    private final Provider<DownloadTask> downloadTaskProvider;
    private final Provider<WebserviceUtil> webserviceUtilProvider;
    private final Provider<LdsZipUtil> ldsZipUtilProvider;

    public IndividualThumbnailsSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider, Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider, Provider<DownloadTask> downloadTaskProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider) {
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.ldsPhotoServiceProvider = ldsPhotoServiceProvider;
        this.ldsPhotoStreamingServiceProvider = ldsPhotoStreamingServiceProvider;
        this.downloadTaskProvider = downloadTaskProvider;
        this.webserviceUtilProvider = webserviceUtilProvider;
        this.ldsZipUtilProvider = ldsZipUtilProvider;
    }

    /**
     * Static counterpart of the constructor; no provider is called here.
     */
    public static MembersInjector<IndividualThumbnailsSyncTask> create(Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider, Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider, Provider<DownloadTask> downloadTaskProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider) {
        return new IndividualThumbnailsSyncTask_MembersInjector(syncLogProvider, fileUtilProvider, ldsPhotoServiceProvider, ldsPhotoStreamingServiceProvider, downloadTaskProvider, webserviceUtilProvider, ldsZipUtilProvider);
    }

    @Override
    public void injectMembers(IndividualThumbnailsSyncTask instance) {
        // Base-class fields are written before the subclass fields. The task also declares its own
        // fileUtil field, filled by the injectFileUtil call below, in addition to whatever
        // SyncServiceTask_MembersInjector.injectFileUtil sets. fileUtilProvider is therefore
        // queried once for each of the two.
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
        injectLdsPhotoStreamingService(instance, ldsPhotoStreamingServiceProvider.get());
        injectFileUtil(instance, fileUtilProvider.get());
        // Must be set before the task's createTask runs, because that method configures this
        // DownloadTask and returns it.
        injectDownloadTask(instance, downloadTaskProvider.get());
        injectWebserviceUtil(instance, webserviceUtilProvider.get());
        injectLdsZipUtil(instance, ldsZipUtilProvider.get());
    }

    public static void injectLdsPhotoService(IndividualThumbnailsSyncTask instance, LDSPhotoService ldsPhotoService) {
        // Direct assignment works because the task's @Inject fields have no access modifier and
        // this class is in the same package. No null check is made.
        instance.ldsPhotoService = ldsPhotoService;
    }

    public static void injectLdsPhotoStreamingService(IndividualThumbnailsSyncTask instance, LDSPhotoStreamingService ldsPhotoStreamingService) {
        instance.ldsPhotoStreamingService = ldsPhotoStreamingService;
    }

    public static void injectFileUtil(IndividualThumbnailsSyncTask instance, FileUtil fileUtil) {
        instance.fileUtil = fileUtil;
    }

    public static void injectDownloadTask(IndividualThumbnailsSyncTask instance, DownloadTask downloadTask) {
        instance.downloadTask = downloadTask;
    }

    public static void injectWebserviceUtil(IndividualThumbnailsSyncTask instance, WebserviceUtil webserviceUtil) {
        instance.webserviceUtil = webserviceUtil;
    }

    public static void injectLdsZipUtil(IndividualThumbnailsSyncTask instance, LdsZipUtil ldsZipUtil) {
        // Read only by runTask's unzip step. If null is set here, the failure first appears there,
        // where runTask catches it and passes it to onTaskFailed.
        instance.ldsZipUtil = ldsZipUtil;
    }
}
