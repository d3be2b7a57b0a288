/*
 * Builds fully injected IndividualThumbnailsSyncTask instances on demand from seven providers.
 * Each get call constructs a new task, sets the two base-class fields through
 * SyncServiceTask_MembersInjector and then the six own fields through the static setters of
 * IndividualThumbnailsSyncTask_MembersInjector. The result is the same order that class's
 * injectMembers uses.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsZipUtil;

public final class IndividualThumbnailsSyncTask_Factory implements Factory<IndividualThumbnailsSyncTask> {

    /**
     * The providers are stored exactly as given, and none of them is queried until get runs.
     */
    private final Provider<PerformanceLog> syncLogProvider;
    private final Provider<FileUtil> fileUtilProvider;
    private final Provider<LDSPhotoService> ldsPhotoServiceProvider;
    private final Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider;
    private final Provider<DownloadTask> downloadTaskProvider;
    private final Provider<WebserviceUtil> webserviceUtilProvider;
    private final Provider<LdsZipUtil> ldsZipUtilProvider;

    public IndividualThumbnailsSyncTask_Factory(Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider, Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider, Provider<DownloadTask> downloadTaskProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider) {
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.ldsPhotoServiceProvider = ldsPhotoServiceProvider;
        this.ldsPhotoStreamingServiceProvider = ldsPhotoStreamingServiceProvider;
        this.downloadTaskProvider = downloadTaskProvider;
        this.webserviceUtilProvider = webserviceUtilProvider;
        this.ldsZipUtilProvider = ldsZipUtilProvider;
    }

    @Override
    public IndividualThumbnailsSyncTask get() {
        // A new task is created on each call, so per-task state such as unit and syncDataFile
        // never carries over between calls.
        IndividualThumbnailsSyncTask instance = new IndividualThumbnailsSyncTask();
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        // fileUtilProvider is queried here and again for the task's own fileUtil field, once for
        // each field.
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        IndividualThumbnailsSyncTask_MembersInjector.injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
        IndividualThumbnailsSyncTask_MembersInjector.injectLdsPhotoStreamingService(instance, ldsPhotoStreamingServiceProvider.get());
        IndividualThumbnailsSyncTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        // createTask later configures and returns whatever DownloadTask is set here, so this field
        // must be filled before createTask runs.
        IndividualThumbnailsSyncTask_MembersInjector.injectDownloadTask(instance, downloadTaskProvider.get());
        IndividualThumbnailsSyncTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
        IndividualThumbnailsSyncTask_MembersInjector.injectLdsZipUtil(instance, ldsZipUtilProvider.get());
        return instance;
    }

    public static Factory<IndividualThumbnailsSyncTask> create(Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider, Provider<LDSPhotoStreamingService> ldsPhotoStreamingServiceProvider, Provider<DownloadTask> downloadTaskProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<LdsZipUtil> ldsZipUtilProvider) {
        // Wraps the providers without calling any of them.
        return new IndividualThumbnailsSyncTask_Factory(syncLogProvider, fileUtilProvider, ldsPhotoServiceProvider, ldsPhotoStreamingServiceProvider, downloadTaskProvider, webserviceUtilProvider, ldsZipUtilProvider);
    }

    public static IndividualThumbnailsSyncTask newIndividualThumbnailsSyncTask() {
        return new IndividualThumbnailsSyncTask();
    }
}
