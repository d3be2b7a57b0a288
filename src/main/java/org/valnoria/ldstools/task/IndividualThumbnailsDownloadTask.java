/*
 * Downloads and unpacks one unit's thumbnail images in the background, then records the download
 * with the unit manager on the UI thread. init(unit) must be called before execute, because both
 * doInBackground and onPostExecute read the unit. doInBackground first runs cheap gate checks
 * (user preference, connectivity, global and thumbnail maintenance). It then makes two web calls,
 * one for a token URL and one for the zip stream at that URL. The stream is copied into a
 * temporary sync file, unzipped into the thumbnails directory, and the temporary file is deleted
 * afterwards. serviceError is set only for the no-connection and global-maintenance cases; every
 * other failure returns false and leaves it at NONE.
 */
package org.valnoria.ldstools.task;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceError;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.DtoThumbnailTokenUrl;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsZipUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class IndividualThumbnailsDownloadTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Size of the copy buffer used by write. A 5000-byte zip is copied in five reads of 1024,
     * 1024, 1024, 1024 and 904 bytes, and a sixth read returns -1.
     */
    private static final int DEFAULT_BYTE_SIZE = 1024;

    /**
     * The injected fields are package-private and are not set by the constructor; the members
     * injector assigns them. They stay null until that has run.
     */
    @Inject
    LDSToolsConfig ldsToolsConfig;
    @Inject
    Prefs prefs;
    @Inject
    LDSPhotoService ldsPhotoService;
    @Inject
    LDSPhotoStreamingService ldsPhotoStreamingService;
    @Inject
    FileUtil fileUtil;
    @Inject
    LdsNetworkUtil networkUtil;
    @Inject
    WebserviceUtil webserviceUtil;
    @Inject
    LdsZipUtil ldsZipUtil;
    @Inject
    LdsUnitManager unitManager;

    /**
     * Set only by init. The log calls and unitManager.thumbnailsDownloaded dereference it, so it
     * must be non-null before execute.
     */
    private LdsUnit unit;

    /**
     * Starts at NONE and changes only in the connection and global-maintenance branches.
     */
    private ServiceError serviceError = ServiceError.NONE;

    /**
     * Empty on purpose. The DI framework builds the task through this constructor and then fills
     * the fields through the injector.
     */
    @Inject
    public IndividualThumbnailsDownloadTask() {
    }

    /**
     * Returns this so the caller can chain task.init(unit).execute().
     */
    public IndividualThumbnailsDownloadTask init(LdsUnit unit) {
        this.unit = unit;
        return this;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Timber.i("Downloading thumbnails image for unit [" + unit.getUnitDisplayName() + " - " + unit.getId() + "]");

        // The preference check runs before any network access, so a user who opted out causes no
        // traffic and no serviceError.
        if(!prefs.isDownloadThumbnails()){
            Timber.i("prefs set to not download thumbnails!");
            return false;
        }

        if (!networkUtil.isConnected()) {
            Timber.i("No Internet Connection!");
            serviceError = ServiceError.NO_CONNECTION;
            return false;
        }

        if (ldsToolsConfig.isInMaintenance()){
            Timber.i("LDS Tools is in maintenance mode!");
            serviceError = ServiceError.MAINTENANCE;
            return false;
        }

        // A thumbnail-only maintenance flag also stops the task, but it sets no serviceError,
        // unlike the global flag above.
        if(ldsToolsConfig.isInMaintenance(LDSToolsConfig.MaintenanceFlag.THUMBNAILS)){
            Timber.i("Thumbnail service is in maintenance mode!");
            return false;
        }

        // A null or empty URL both end the task here, before the second web call is made.
        String thumbnailUrl = getThumbnailUrl();
        if(StringUtils.isEmpty(thumbnailUrl)){
            Timber.i("Empty thumbnail URL");
            return false;
        }

        InputStream thumbnailZipAsInputStream = getThumbnailZipAsInputStream(thumbnailUrl);

        if (thumbnailZipAsInputStream == null) {
            Timber.i("thumbnailZipAsInputStream is null");
            return false;
        }

        // The temporary zip is named after the unit id, so unit id 123 gives the sync file
        // "thumbnails-123".
        File zipFile = fileUtil.getSyncFile("thumbnails-"+unit.getId());

        // saveToFile closes the response stream on both success and failure, so no stream is left
        // open after this point.
        if(!saveToFile(thumbnailZipAsInputStream, zipFile)){
            Timber.i("unable to save thumbnails zip to device");
            return false;
        }

        try{
            File thumbnailDir = fileUtil.getThumbnailsDir();
            unzipThumbnails(zipFile, thumbnailDir);
            // removeAllExtensions is given the whole thumbnails directory, not only the files
            // unpacked from this zip.
            fileUtil.removeAllExtensions(fileUtil.getThumbnailsDir());
        }
        catch(IOException e){
            Timber.e(e, "Error unzipping thumbnails");
            return false;
        }
        finally {
            // Runs whether unzipping succeeded or threw, so the temporary zip does not stay in the
            // sync area.
            if(zipFile.exists()){
                zipFile.delete();
            }
        }

        return true;
    }

    /**
     * AsyncTask calls this on the UI thread with doInBackground's result. Only a true result is
     * passed on to the unit manager.
     */
    @Override
    protected void onPostExecute(Boolean success) {
        Timber.d("Download thumbnail result: " + success + " - " + unit.getUnitDisplayName());

        if (success) {
            unitManager.thumbnailsDownloaded(unit.getId());
        }
    }

    /**
     * Returns null for a thrown exception, a null response, a non-2xx status or a null body, and
     * doInBackground treats each of these as failure. On success the body's open byte stream is
     * returned, and saveToFile closes it.
     */
    private InputStream getThumbnailZipAsInputStream(String thumbnailUrl) {

        try {
            Call<ResponseBody> call = ldsPhotoStreamingService.execute(thumbnailUrl);

            Response<ResponseBody> response = call.execute();

            if(response == null){
                Timber.e("getThumbnailZipAsInputStream returned a null response");
                return null;
            }

            if(response.isSuccessful()){
                ResponseBody body = response.body();

                if(body == null){
                    Timber.e("response body for thumbnails is null");
                    return null;
                }

                return body.byteStream();
            }
            else {
                Timber.e("Unsuccessful call for thumbnails");
            }
        }
        catch (Exception e){
            Timber.e(e, "Error retrieving thumbnail zip");
        }
        return null;
    }

    /**
     * result becomes zipFile.exists() after the copy. On any exception it becomes false and any
     * partial file is deleted. Both streams are closed in finally on every path.
     */
    private boolean saveToFile(InputStream inputStream, File zipFile){
        FileOutputStream outputStream = null;
        boolean result = true;
        try {
            outputStream = new FileOutputStream(zipFile);
            write(inputStream, outputStream);
            result = zipFile.exists();
        }
        catch (Exception e) {
            Timber.e(e, "Failed to save thumbnails to file: " + e.getMessage());
            result = false;
            if (zipFile.exists()) {
                zipFile.delete();
            }
        }
        finally {
            cleanupStreams(inputStream, outputStream);
        }

        return result;
    }

    /**
     * Copies until read returns -1. Only amount bytes are written each time, so the last, partly
     * filled buffer adds no stale bytes.
     */
    private void write(InputStream inputStream, OutputStream outputStream) throws IOException {

        int byteSize = DEFAULT_BYTE_SIZE;

        byte[] bytes = new byte[byteSize];
        int amount = inputStream.read(bytes);
        while (amount != -1) {
            outputStream.write(bytes, 0, amount);
            amount = inputStream.read(bytes, 0, byteSize);
        }
    }

    private void unzipThumbnails(File zipFile, File thumbnailsDir) throws IOException {
        Timber.i("Unzipping thumbnails for unit " + unit.getUnitDisplayName() + "...");

        ldsZipUtil.unZip(zipFile.getPath(), thumbnailsDir.getPath());
    }

    /**
     * Closes the file output before the network input and skips nulls. An IOException is logged
     * and not rethrown, so closing never changes saveToFile's result.
     */
    private void cleanupStreams(InputStream inputStream, OutputStream outputStream){
        try{
            if(outputStream != null){
                outputStream.close();
            }
            if(inputStream != null){
                inputStream.close();
            }
        }catch (IOException e){
            Timber.e(e, "Close stream error");
        }
    }

    /**
     * Runs the call through webserviceUtil. Returns null for a null response, an unsuccessful
     * status or a null body, and otherwise returns the DTO's token URL, which the caller still
     * checks for emptiness.
     */
    private String getThumbnailUrl() {
        Timber.d("getThumbnailUrl");

        Call<DtoThumbnailTokenUrl> call = ldsPhotoService.thumbnailUrl(unit.getId());

        Response<DtoThumbnailTokenUrl> response = (Response<DtoThumbnailTokenUrl>) webserviceUtil.executeServiceCall(call);

        if (response == null) {
            Timber.e("getThumbnailUrl: response was null");
            return null;
        }

        if (!response.isSuccessful()) {
            Timber.e("getThumbnailUrl: call was not successful " + response.message());
            return null;
        }

        DtoThumbnailTokenUrl dto = response.body();

        if (dto == null) {
            Timber.e("getThumbnailUrl: Null thumbnail response body - " + response.message());
            return null;
        }

        return dto.getTokenUrl();
    }

}
