/*
 * Checks the web service for a newer photo of one individual or household and keeps the local
 * image cache and the database record in step with it. init stores the target and the listener.
 * execute(Boolean) runs doInBackground off the main thread, which checks preferences,
 * connectivity, maintenance and membership before loadBitmapImage compares the server's
 * submitted-date id with the stored one. Depending on that comparison, the cached file is deleted,
 * replaced through downloadAndSavePhoto, or left alone, and the last-update time is refreshed.
 * onPostExecute then reports photoDownloaded and the force flag to the listener, unless a
 * ServiceException set serviceError.
 */
package org.valnoria.ldstools.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecord;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.types.ImageStatus;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceError;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.DtoPhotoInfo;
import org.valnoria.ldstools.webservice.photo.DtoPhotoInfos;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ImageDownloadTask extends AsyncTask<Boolean, Void, Void> {

    /**
     * Called on the main thread from onPostExecute. forceCheckedForNewImage echoes the Boolean
     * passed to execute, or is false if the task returned before reading it.
     */
    public interface ImageDownloadListener {
        /**
         * @param imageType            household or individual
         * @param id                   local id, not lds id
         * @param newImageWasDownloaded true if a new photo was saved
         */
        void onImageDownloaded(ImageType imageType, long id, boolean newImageWasDownloaded, boolean forceCheckedForNewImage);
    }

    @Inject LDSToolsConfig ldsToolsConfig;
    @Inject Prefs prefs;
    @Inject HouseholdManager householdManager;
    @Inject IndividualManager individualManager;
    @Inject LDSPhotoService ldsPhotoService;
    @Inject LDSAuthenticatedService ldsAuthenticatedService;
    @Inject PhotoUtil photoUtil;
    @Inject FileUtil fileUtil;
    @Inject LdsNetworkUtil networkUtil;
    @Inject WebserviceUtil webserviceUtil;

    /**
     * Stays NONE unless a ServiceException is caught, and any other value suppresses the listener
     * callback.
     */
    protected ServiceError serviceError = ServiceError.NONE;
    private ImageType imageType;
    private long id;
    /**
     * Set only after a decoded bitmap is written to disk, so a successful request whose body
     * decodes to null still reports false.
     */
    private boolean photoDownloaded = false;
    private ImageDownloadListener listener;
    private boolean forceCheckForNewImage = false;
    /**
     * Only silences IOException logging: the IOException is still swallowed and the listener is
     * still notified.
     */
    private boolean logIoException = true;

    /**
     * Overload that keeps IOException logging on. One of the init methods must run before execute,
     * because doInBackground reads imageType and id.
     */
    public ImageDownloadTask init(ImageType imageType, long id, ImageDownloadListener listener) {
        return init(imageType, id, listener, true);
    }

    public ImageDownloadTask init(ImageType imageType, long id, ImageDownloadListener listener, boolean logIoException) {
        this.id = id;
        this.imageType = imageType;
        this.listener = listener;
        this.logIoException = logIoException;

        return this;
    }

    @Override
    protected Void doInBackground(Boolean... params) {
        // Every exception is caught here, so the task itself never fails. Only a ServiceException
        // records an error code, and the other cases differ only in what they log.
        try {
            // The preference and connectivity checks come before params[0] is read, so a task that
            // stops here reports forceCheckForNewImage as false.
            if (!prefs.isDownloadThumbnails())
                return null;

            if (!networkUtil.isConnected() || ldsToolsConfig.isInMaintenance())
                return null;

            // execute must be given at least one Boolean, and true bypasses the
            // canCheckForNewPhoto check.
            forceCheckForNewImage = params[0];

            final ImageMetaInfoRecord metaInfo = photoUtil.getMetaInfo(imageType, id);

            // If the metaInfo can't be found or is for a non-member, don't proceed.
            if (metaInfo == null || !Individual.isLdsMember(metaInfo.getLdsIndividualId()))
                return null;

            // Without force, photoUtil decides from the record whether a check is allowed now.
            // When it refuses, nothing is requested and the last-update time is not refreshed.
            if (forceCheckForNewImage || photoUtil.canCheckForNewPhoto(metaInfo)) {
                loadBitmapImage(metaInfo);
            }
        } catch (ServiceException e) {
            serviceError = e.getErrorCode();
            Timber.e(e, "ServiceException ImageDownloadTask");
        } catch (IOException e) {
            if (logIoException) {
                Timber.e(e, "IOException ImageDownloadTask");
            }
        } catch (Exception e) {
            Timber.e(e, "ImageDownloadTask");
        }
        return null;
    }

    /**
     * Queries photo info by the record's LDS individual id and the image type name, then
     * reconciles the result with the stored submitted-date id, where 0 on either side means no
     * photo. An unsuccessful response returns before the last-update refresh at the end.
     */
    protected void loadBitmapImage(final ImageMetaInfoRecord metaInfo) throws JSONException, IOException, ServiceException {
        long storedSubmittedDateId = metaInfo.getStoredImageSubmittedDateId();
        long ldsIndividualId = metaInfo.getLdsIndividualId();

        final Call<DtoPhotoInfos> call = ldsPhotoService.photoInfo(ldsIndividualId, imageType.getImageTypeName());
        final Response<DtoPhotoInfos> response = webserviceUtil.executeServiceCall(call, true, false);

        // Just return if not successful
        if (!response.isSuccessful())
            return;

        final DtoPhotoInfos dtoPhotoInfos = response.body();
        final DtoPhotoInfo photoInfo = dtoPhotoInfos.getPhotoInfo();
        int photoSubmittedDateID = photoInfo.getPhotoSubmittedDateID();

        // The name is built from the stored id, so this is the file that gets deleted when the
        // server's photo changes or disappears.
        final String storedImageFilename = ImageType.getImageFilename(imageType, ldsIndividualId, storedSubmittedDateId);
        final File storedImageFile = fileUtil.getImageFile(storedImageFilename);

        // Server has no photo. If one was stored (say stored id 5), the record's image data is
        // reset and its cached file deleted. If the stored id is also 0, only the refresh below
        // happens.
        if (photoSubmittedDateID == 0) {
            if (storedSubmittedDateId != 0) {
                if (imageType == ImageType.INDIVIDUAL) {
                    individualManager.saveImageDataReset(metaInfo.getId());
                } else {
                    householdManager.saveImageDataReset(metaInfo.getId());
                }

                if (storedImageFile.exists()) {
                    boolean deleted = storedImageFile.delete();
                    Timber.d("Deleted local cache image [" + deleted + "]");
                }
            }

        } else {
            String recentImageFilename = ImageType.getImageFilename(imageType, ldsIndividualId, photoSubmittedDateID);
            File recentImageFile = fileUtil.getImageFile(recentImageFilename);
            String imageId = photoInfo.getImageId();
            // Example: stored 5 and server 7 deletes the id-5 file and downloads into the id-7
            // file. Stored 7 and server 7 with the id-7 file missing also downloads, and the
            // delete above then finds no file.
            boolean photoDownloadNeeded = photoSubmittedDateID != storedSubmittedDateId || !recentImageFile.exists();

            if (photoDownloadNeeded) {
                if (storedImageFile.exists()) {
                    boolean deleted = storedImageFile.delete();
                    Timber.d("Deleted local cache image [" + deleted + "]");
                }
                downloadAndSavePhoto(metaInfo, photoInfo, photoSubmittedDateID, recentImageFile, imageId);
            }
        }

        // Reached on both branches, including when no download was needed, so every successful
        // info query advances the record's last-update time.
        if (imageType == ImageType.INDIVIDUAL) {
            individualManager.refreshImageLastUpdate(metaInfo.getId());
        } else {
            householdManager.refreshImageLastUpdate(metaInfo.getId());
        }
    }

    /**
     * Fetches the image URI through the authenticated service and decodes the body into a Bitmap,
     * closing the body on both paths. The record is then saved as DOWNLOADED with the server's
     * submitted-date id in every case; when no bitmap was decoded, width and height are stored as
     * 0 and no file is written.
     */
    private void downloadAndSavePhoto(ImageMetaInfoRecord metaInfo, DtoPhotoInfo photoInfo, int photoSubmittedDateID, File recentImageFile, String imageId) throws IOException, ServiceException {
        Bitmap bitmap = null;
        final Call<ResponseBody> call = ldsAuthenticatedService.serviceCall(photoInfo.getImageUri());
        final Response<ResponseBody> response = webserviceUtil.executeServiceCall(call, false, false);

        if (!response.isSuccessful()) {
            response.body().close();
        } else {
            // Extract the image stream
            InputStream stream = response.body().byteStream();
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                // Closing in finally releases the response body even if decodeStream throws.
                response.body().close();
            }
        }

        // Need to update the photo info table
        if (imageType == ImageType.INDIVIDUAL) {
            individualManager.saveImageData(
                    metaInfo.getId(),
                    imageId,
                    photoSubmittedDateID,
                    ImageStatus.DOWNLOADED,
                    bitmap != null ? bitmap.getWidth() : 0,
                    bitmap != null ? bitmap.getHeight() : 0);
        } else {
            householdManager.saveImageData(
                    metaInfo.getId(),
                    imageId,
                    photoSubmittedDateID,
                    ImageStatus.DOWNLOADED,
                    bitmap != null ? bitmap.getWidth() : 0,
                    bitmap != null ? bitmap.getHeight() : 0);
        }

        // Save the image
        if (bitmap != null) {
            // Written after the record is saved, under the name built from the server's
            // submitted-date id, so the next check finds it as recentImageFile.
            photoUtil.saveImageToFile(bitmap, recentImageFile);
            photoDownloaded = true;
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground. A recorded ServiceException skips the
        // listener entirely, so callers get no callback in that case.
        if (serviceError != ServiceError.NONE)
            return;

        // Notify the listener of the result
        if (listener != null) {
            listener.onImageDownloaded(imageType, id, photoDownloaded, forceCheckForNewImage);
        }
    }

    /**
     * Exposes the recorded code to subclasses and same-package code; NONE means no
     * ServiceException was caught.
     */
    protected ServiceError getServiceError() {
        return serviceError;
    }

    protected long getId() {
        return id;
    }
}
