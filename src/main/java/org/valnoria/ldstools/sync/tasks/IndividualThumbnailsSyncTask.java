/*
 * Downloads one unit's thumbnail archive and unpacks it into the temporary thumbnails directory.
 * createTask must run first: it records the unit, picks a per-unit sync file and hands a
 * DownloadRequest plus this task to the injected DownloadTask, which it returns to the caller. The
 * DownloadRequest first asks LDSPhotoService for a token URL and then streams that URL through
 * LDSPhotoStreamingService, naming syncDataFile as its output. runTask later unzips that same
 * file, calls removeAllExtensions on the target directory and deletes the zip.
 */
package org.valnoria.ldstools.sync.tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.photo.DtoThumbnailTokenUrl;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsZipUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class IndividualThumbnailsSyncTask extends SyncServiceTask
    implements BaseReportTask {

    @Inject LDSPhotoService ldsPhotoService;
    @Inject LDSPhotoStreamingService ldsPhotoStreamingService;
    @Inject FileUtil fileUtil;
    @Inject DownloadTask downloadTask;
    @Inject WebserviceUtil webserviceUtil;
    @Inject LdsZipUtil ldsZipUtil;

    /**
     * Both fields stay null until createTask sets them, and runTask and DownloadRequest read them
     * without checks.
     */
    private LdsUnit unit;
    private File syncDataFile;

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager taskManager, LdsUnit unit) {
        super.createTask(taskManager);
        this.unit = unit;

        // For a unit whose id is 12345 this asks for a sync file named thumbnails-12345, so each
        // unit gets its own archive path.
        syncDataFile = fileUtil.getSyncFile("thumbnails-" + unit.getId());

        DownloadRequest downloadRequest = new DownloadRequest(unit);
        downloadTask.createTask(taskManager, downloadRequest, this, false);

        // The download task is returned, not this task; this task is passed to it as the third
        // argument of its createTask call.
        return downloadTask;
    }

    @Override
    public void runTask() {
        // If unzipping throws, deleteSyncFile is skipped and the exception goes to onTaskFailed
        // instead of propagating.
        try {
            unzipThumbnailsToTempDirectory();
            deleteSyncFile(syncDataFile);
        } catch (Exception e) {
            onTaskFailed(e);
        }
    }

    private void unzipThumbnailsToTempDirectory() throws IOException {
        Timber.i("Unzipping thumbnails for unit " + unit.getUnitDisplayName() + "...");
        ldsZipUtil.unZip(syncDataFile.getPath(), fileUtil.getTempThumbnailsDir().getPath());
        // This runs on the whole temp thumbnails directory after extraction, not only on the
        // entries of this archive.
        fileUtil.removeAllExtensions(fileUtil.getTempThumbnailsDir());
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.WEB_SERVICE;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // Returns a new empty list on each call, so nothing is scheduled after this task.
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "thumbnails";
    }

    private class DownloadRequest implements DownloadTask.DownloadRequest {

        private final LdsUnit unit;

        public DownloadRequest(LdsUnit unit) {
            this.unit = unit;
        }

        @Override
        public InputStream executeRequest() {
            String thumbnailUrl = getThumbnailUrl();
            // This exception is thrown outside the try block, so it is not wrapped. Each failure
            // inside the try is logged and rethrown as an IllegalStateException whose cause is the
            // original exception.
            if (thumbnailUrl == null) {
                throw new IllegalStateException("response getThumbnailUrl() request was null: " + unit);
            }

            try {
                Call<ResponseBody> downloadCall = ldsPhotoStreamingService.execute(thumbnailUrl);
                Response<ResponseBody> downloadResponse = downloadCall.execute();
                if (downloadResponse == null) {
                    throw new IllegalStateException("response for thumbnail request was null: " + unit);
                }
                if (!downloadResponse.isSuccessful()) {
                    Timber.e("Response for thumbnail request was not successful: " + downloadResponse.errorBody().string());
                    throw new IllegalStateException("response for thumbnail request was not successful: " + unit);
                }
                ResponseBody responseBody = downloadResponse.body();
                if (responseBody == null) {
                    Timber.e("responseBody for thumbnail request was null: " + unit);
                    throw new IllegalStateException("response for thumbnail request was not successful: " + unit);
                }

                // The stream is returned open, and this method does not close the body.
                return responseBody.byteStream();
            } catch (Exception e) {
                Timber.e(e, "Error retrieving thumbnail zip: " + unit);
                throw new IllegalStateException("exception in retrieving thumbnails: " + unit, e);
            }
        }

        /**
         * Returns null when the response is null, the call is unsuccessful or the body is null,
         * logging each case. A null token URL in the body is also returned as null, which then
         * trips the check in executeRequest.
         */
        private String getThumbnailUrl() {
            Call<DtoThumbnailTokenUrl> thumbnailRequest = ldsPhotoService.thumbnailUrl(unit.getId());
            Response<DtoThumbnailTokenUrl> thumbnailResponse = webserviceUtil.executeServiceCall(thumbnailRequest);
            if (thumbnailResponse == null) {
                Timber.e("Response for getThumbnailUrl was null for unit: " + unit.getId());
                return null;
            }
            if (!thumbnailResponse.isSuccessful()) {
                Timber.e("Response for getThumbnailUrl was not successful for unit: " + unit.getId());
                return null;
            }
            DtoThumbnailTokenUrl thumbnailTokenUrl = thumbnailResponse.body();
            if (thumbnailTokenUrl == null) {
                Timber.e("DtoThumbnailTokenUrl was null");
                return null;
            }

            return thumbnailTokenUrl.getTokenUrl();
        }

        @Override
        public File getOutputFile() {
            // This is the outer task's syncDataFile, the same file that runTask unzips and then
            // deletes.
            return syncDataFile;
        }

        @Override
        public boolean retry() {
            return false;
        }
    }
}
