/*
 * Uploads a locally stored photo for one individual or household in the background, then brings
 * local records and files in line with the server. init must run after field injection and before
 * execute, because it loads the entity and unit that the background work relies on. doInBackground
 * checks connectivity and config, re-encodes the image at a configured size and posts it, retrying
 * only on end-of-stream errors. It then marks the entity uploaded, deletes the old stored image,
 * fetches fresh photo info and moves the upload file into the image store. On failure the entity's
 * image fields are reset, and onPostExecute reports the outcome to the listener on the UI thread.
 */
package org.valnoria.ldstools.task;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecord;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.types.ImageStatus;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.DtoPhotoInfos;
import org.valnoria.ldstools.webservice.photo.ImageUploadMetadata;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The Boolean result is true only when the post and every follow-up step finished without
 * throwing.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * This is the total number of post attempts, not the number of extra retries: if every attempt
     * hits an EOF, the attempts run at count 0, 1 and 2 and the loop ends with false.
     */
    private static final int MAX_RETRY = 3;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int UPLOAD_IMAGE_QUALITY = 75;

    /**
     * These are assigned by the members injector after construction, so none of them can be used
     * inside the constructor.
     */
    @Inject Application application;
    @Inject PrefsConfig prefsConfig;
    @Inject LDSToolsConfig ldsToolsConfig;
    @Inject LDSPhotoService ldsPhotoService;
    @Inject LDSPhotoStreamingService ldsPhotoStreamingService;
    @Inject LdsUnitManager unitManager;
    @Inject ImageMetaInfoRecordManager imageMetaInfoRecordManager;
    @Inject IndividualManager individualManager;
    @Inject HouseholdManager householdManager;
    @Inject FileUtil fileUtil;
    @Inject LdsNetworkUtil networkUtil;
    @Inject PhotoUtil photoUtil;
    @Inject WebserviceUtil webserviceUtil;

    /**
     * Per-task state set by init; an AsyncTask can be executed only once, so each upload needs a
     * fresh instance.
     */
    private File uploadFile;
    /**
     * Local row id of the individual or household, depending on imageType; this is not the
     * server-side ldsId.
     */
    private long id;
    private ImageType imageType;
    private ImageUploadListener listener;
    /**
     * init loads only the one of individual or household that matches imageType, and the other
     * stays null; onPostExecute passes both to the listener unchanged.
     */
    private Individual individual;
    private Household household;
    /**
     * Must be non-null for doInBackground to go past validation.
     */
    private LdsUnit unit;

    /**
     * Invoked from onPostExecute after doInBackground returns; for an individual upload household
     * is null, and the reverse for a household upload.
     */
    public interface ImageUploadListener {
        void onImageUploaded(Individual individual, Household household, ImageType imageType, boolean success);
    }

    /**
     * Records the arguments and loads the entity and its unit from local storage, returning this
     * so the call can be chained into execute. Any imageType other than INDIVIDUAL is handled as a
     * household. A missing entity leaves its field null, which doInBackground then rejects.
     */
    public ImageUploadTask init(File uploadFile, ImageType imageType, long id, ImageUploadListener listener) {
        this.uploadFile = uploadFile;
        this.id = id;
        this.imageType = imageType;
        this.listener = listener;
        if (imageType == ImageType.INDIVIDUAL) {
            individual = individualManager.findByRowId(id);
            // The unit is looked up through the individual's row id even when the individual
            // itself was not found.
            unit = unitManager.findByRowId(individualManager.findUnitId(id));
        }
        else {
            household = householdManager.findByRowId(id);
            // Without a household there is no unit id to read, so unit stays null and validation
            // fails later.
            if (household != null) {
                unit = unitManager.findByRowId(household.getUnitId());
            }
        }
        return this;
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        Timber.i("Uploading image: " + uploadFile.getAbsolutePath() + " for [" + imageType + "] id = [" + id + "]...");

        // VALIDATION
        if (!networkUtil.isConnected() || ldsToolsConfig.isInMaintenance() || !ldsToolsConfig.isConfigLoaded()) {
            return false;
        }
        // Only the entity that matches imageType is required; for a HOUSEHOLD upload, for example,
        // a null individual is expected and passes.
        if (isIndividualEmpty() || isHouseholdEmpty() || unit == null) {
            Timber.e("individual, household, or unit == null");
            return false;
        }

        try {
            // Determine the ldsId
            long ldsId;
            // Household photos are posted under the head of household's server id, and individual
            // photos under the individual's own id.
            if (imageType == ImageType.HOUSEHOLD) {
                ldsId = householdManager.findHeadHouseHoldLdsId(id);
            }
            else {
                ldsId = individual.getLdsIndividualId();
            }

            // Upload the image
            final Bitmap bitmap = photoUtil.loadImage(uploadFile);
            boolean success = postPhotoWithRetry(ldsId, bitmap);

            if (!success) {
                onImageUploadFail();
                return false;
            }

            // deleteExistingImage runs before updateRecord and moveUploadedImage runs after it;
            // each builds its filename from the meta record it looks up at that moment.
            onImageUploaded();
            deleteExistingImage();
            updateRecord(bitmap.getWidth(), bitmap.getHeight());
            moveUploadedImage();

            Timber.i("Image uploaded for [" + imageType + "] id = [" + id + "]");

            return true;
        }
        catch (Exception e) {
            onImageUploadFail(e);
            return false;
        }
    }

    /**
     * True only when an individual upload has no individual; it is always false for household
     * uploads.
     */
    private boolean isIndividualEmpty() {
        return individual == null && imageType == ImageType.INDIVIDUAL;
    }

    private boolean isHouseholdEmpty() {
        return household == null && imageType == ImageType.HOUSEHOLD;
    }

    /**
     * The scaled JPEG is written once and the same file is posted on each attempt. An attempt that
     * returns an unsuccessful response also counts toward MAX_RETRY; for example, false, then EOF,
     * then true stops after the third attempt with true.
     */
    private boolean postPhotoWithRetry(long ldsId, Bitmap bitmap) throws IOException {
        File photo = createImageToPost(ldsToolsConfig.getImageUploadMetadataLarge(), bitmap);
        boolean success = false;
        int count = 0;
        while (!success && count < MAX_RETRY) {
            // Only an EOFException is retried; any other failure is rethrown
            try {
                success = postPhoto(ldsId, photo);
            }
            catch (Exception e) {
                // This matches on the exception's text rather than its type, so any exception
                // whose string contains that class name is retried.
                if (e.toString().contains("java.io.EOFException")) {
                    Timber.e("Failed to upload file... retrying (count [" + (count + 1) + "]");
                }
                else {
                    throw e;
                }
            }
            count++;
        }
        return success;
    }

    /**
     * Sends the file as the raw request body, using the media type held in preferences. A null or
     * unsuccessful response returns false rather than throwing.
     */
    private boolean postPhoto(long ldsId, File photo) {
        String mimeTypeConfig = prefsConfig.getPhotoUploadTypeConfig();
        String imageTypeName = imageType.getImageTypeName().toUpperCase();

        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeTypeConfig), photo);
        Call<ResponseBody> postPhotoCall = ldsPhotoStreamingService.postPhoto(ldsId, imageTypeName, requestBody);
        Response<ResponseBody> response = webserviceUtil.executeServiceCall(postPhotoCall);
        return response != null && response.isSuccessful();
    }

    /**
     * Scales the bitmap to the metadata's width and height and writes it as JPEG into the app's
     * private files directory under the metadata filename, deleting any earlier file of that name
     * first.
     */
    private File createImageToPost(ImageUploadMetadata metadata, Bitmap bitmap) throws IOException {
        Bitmap scaledImageBitmap = photoUtil.scaleImage(bitmap, metadata.getWidth(), metadata.getHeight());
        File imageFile = new File(application.getFilesDir(), metadata.getFilename());
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream fos = new FileOutputStream(imageFile);
        try {
            scaledImageBitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_IMAGE_QUALITY, fos);
            fos.flush();
        }
        finally {
            fos.close();
        }
        return imageFile;
    }

    /**
     * Deletes the stored image file named from the meta record's individual id and submitted-date
     * id; if no such file exists, nothing happens.
     */
    private void deleteExistingImage() {
        ImageMetaInfoRecord record;
        if (imageType == ImageType.INDIVIDUAL) {
            record = imageMetaInfoRecordManager.findIndividualImageMetaInfo(id);
        }
        else {
            record = imageMetaInfoRecordManager.findHouseholdImageMetaInfo(id);
        }
        String filename = ImageType.getImageFilename(imageType, record.getLdsIndividualId(), record.getStoredImageSubmittedDateId());
        File file = fileUtil.getImageFile(filename);
        if (file.exists()) {
            file.delete();
        }
    }

    private void onImageUploadFail() {
        onImageUploadFail(null);
    }

    /**
     * Logs the failure, then clears the entity's image fields through resetImage and persists the
     * change; e is null when the post simply never succeeded.
     */
    private void onImageUploadFail(Exception e) {
        Timber.e(e, "Cannot upload image: " + uploadFile.getAbsolutePath() + " for [" + imageType + "] id = [" + id + "]");
        if (imageType == ImageType.INDIVIDUAL) {
            individual.resetImage();
            individualManager.update(individual);
        }
        else {
            household.resetImage();
            householdManager.update(household);
        }
    }

    /**
     * UPLOADED is persisted before the follow-up steps, so an exception in any of them is followed
     * by onImageUploadFail's reset.
     */
    private void onImageUploaded() throws IOException, JSONException {
        if (imageType == ImageType.INDIVIDUAL) {
            individual.setImageStatus(ImageStatus.UPLOADED);
            individualManager.update(individual);
        }
        else {
            household.setImageStatus(ImageStatus.UPLOADED);
            householdManager.update(household);
        }
    }

    /**
     * Copies the upload source into the image store under the name derived from the meta record,
     * then deletes the source; if the copy throws, the delete does not run and the source is kept.
     */
    private void moveUploadedImage() throws IOException {
        ImageMetaInfoRecord record;
        if (imageType == ImageType.INDIVIDUAL) {
            record = imageMetaInfoRecordManager.findIndividualImageMetaInfo(id);
        }
        else {
            record = imageMetaInfoRecordManager.findHouseholdImageMetaInfo(id);
        }
        String filename = ImageType.getImageFilename(imageType, record.getLdsIndividualId(), record.getStoredImageSubmittedDateId());
        File dest = fileUtil.getImageFile(filename);
        FileUtil.copyFile(uploadFile, dest);
        uploadFile.delete();
    }

    // Get new PhotoInfo to update the stored image info
    private void updateRecord(int width, int height) throws JSONException, IOException, ServiceException {
        if (imageType == ImageType.INDIVIDUAL) {
            Call<DtoPhotoInfos> photoInfoCall = ldsPhotoService.photoInfo(individual.getLdsIndividualId(), ImageType.INDIVIDUAL.getImageTypeName());
            Response<DtoPhotoInfos> response = webserviceUtil.executeServiceCall(photoInfoCall);
            if (response != null && response.isSuccessful()) {
                individual.setImageId(response.body().getPhotoInfo().getImageId());
                individual.setImageSubmittedDateId(response.body().getPhotoInfo().getPhotoSubmittedDateID());
                individual.refreshImageLastUpdate();
                individual.setImageStatus(ImageStatus.DOWNLOADED);
                individual.setImageWidth(width);
                individual.setImageHeight(height);
                individualManager.update(individual);
            }
        }
        else {
            // If this is a household row id we need the head of household id
            Individual headIndividual = individualManager.findByRowId(household.getHeadIndividualId());
            // Without a head individual there is no server id to query, so the household keeps its
            // UPLOADED status.
            if (headIndividual == null) {
                return;
            }
            Call<DtoPhotoInfos> photoInfoCall = ldsPhotoService.photoInfo(headIndividual.getLdsIndividualId(), ImageType.HOUSEHOLD.getImageTypeName());
            Response<DtoPhotoInfos> response = webserviceUtil.executeServiceCall(photoInfoCall);
            if (response != null && response.isSuccessful()) {
                household.setImageId(response.body().getPhotoInfo().getImageId());
                household.setImageSubmittedDateId(response.body().getPhotoInfo().getPhotoSubmittedDateID());
                household.refreshImageLastUpdate();
                household.setImageStatus(ImageStatus.DOWNLOADED);
                household.setImageWidth(width);
                household.setImageHeight(height);
                householdManager.update(household);
            }
        }
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);

        if (listener != null) {
            listener.onImageUploaded(individual, household, imageType, result);
        }
    }

}
