/*
 * Deletes the photo of one individual or household on a background thread and reports the result
 * through a listener. The caller sets the image type, row id and listener with init, then starts
 * the task. doInBackground checks connectivity and maintenance mode, loads the record by row id,
 * asks the photo service to delete the image and removes the local file. Only after all of that
 * does it clear the record's image fields and save the record. onPostExecute passes the resulting
 * flag to the listener, and the seven injected fields must be set before the task runs.
 */
package org.valnoria.ldstools.task;

import android.os.AsyncTask;

import java.io.File;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.mobile.util.LdsNetworkUtil;

import timber.log.Timber;

public class ImageDeleteTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Chooses which manager, local file and log text are used. Set by init and null until then.
     */
    private ImageType imageType;

    @Inject LDSToolsConfig ldsToolsConfig;

    @Inject IndividualManager individualManager;

    @Inject HouseholdManager householdManager;

    @Inject PhotoUtil photoUtil;

    @Inject LDSPhotoService ldsPhotoService;

    @Inject LdsNetworkUtil networkUtil;

    @Inject WebserviceUtil webserviceUtil;

    /**
     * Row id of the individual or household. It is used both to find the record and to locate the
     * local image file.
     */
    private long id;

    private ImageDeleteListener listener;

    @Override
    protected Boolean doInBackground(Void... params) {
        // Being offline or in maintenance mode ends the task with false before any lookup or
        // server call.
        if (!networkUtil.isConnected() || ldsToolsConfig.isInMaintenance()) {
            return false;
        } else {
            try {
                // A null imageType makes this switch throw NullPointerException, which the catch
                // below turns into false. Any other type that has no case here also falls through
                // to the final return false.
                switch (imageType) {
                    case INDIVIDUAL:
                        return deleteIndividualPhoto();

                    case HOUSEHOLD:
                        return deleteHouseholdPhoto();
                }
            } catch (Exception e) {
                Timber.e(e, "Failed to delete image");
            }
        }
        return false;
    }

    private boolean deleteIndividualPhoto() {
        Individual individual = individualManager.findByRowId(id);
        if (individual == null) {
            return false;
        } else {
            Timber.i("Deleting photo for individual [" + individual.getLdsIndividualId() + "]...");
            // The record is reset and saved only when the server delete succeeds and any local
            // file was removed. A missing local file counts as removed.
            if (deleteFile(individual.getImageId())) {
                individual.resetImage();
                individualManager.update(individual);
                Timber.i("Image deleted for individual [" + individual.getLdsIndividualId() + "]");
                return true;
            }
            return false;
        }
    }

    private boolean deleteHouseholdPhoto() {
        Household household = householdManager.findByRowId(id);
        if (household == null) {
            return false;
        } else {
            Timber.i("Deleting photo for household [" + household.getId() + "]...");
            if (deleteFile(household.getImageId())) {
                household.resetImage();
                householdManager.update(household);
                Timber.i("Image deleted for household [" + household.getId() + "]");
                return true;
            }
            return false;
        }
    }

    /**
     * The server delete runs first; if it fails, nothing on the device or in the database changes.
     * The local file is found by imageType and row id, not by the image id sent to the server.
     */
    private boolean deleteFile(String imageId) {
        if (!webserviceUtil.executeServiceCall(ldsPhotoService.deletePhoto(imageId, "")).isSuccessful()) {
            onImageDeleteFail();
            return false;
        }

        File file = photoUtil.getImageFile(imageType, id);
        return deleteFileFromDevice(file);
    }

    /**
     * Every type other than INDIVIDUAL is logged with the household wording.
     */
    private void onImageDeleteFail() {
        if( imageType == ImageType.INDIVIDUAL ) {
            Timber.e("Cannot delete photo for individual [" + id + "]");
        } else {
            Timber.e("Cannot delete photo for household [" + id + "]");
        }
    }

    /**
     * If file.delete() returns false, the method returns false. The record then keeps its image
     * data even though the server call already succeeded.
     */
    private boolean deleteFileFromDevice(File file) {
        // Returns true when the path is null or no file exists, since the server copy is
        // already gone.
        return file == null || !file.exists() || file.delete();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (listener != null) {
            listener.onImageDeleted(imageType, id, success);
        }
    }

    /**
     * Must be called before the task is started, because doInBackground reads all three fields.
     * The listener may be null.
     */
    public ImageDeleteTask init(ImageType imageType, long id, ImageDeleteListener imageDeleteListener) {
        this.id = id;
        listener = imageDeleteListener;
        this.imageType = imageType;

        //return "this" for chaining calls.
        return this;
    }

    /**
     * Callback that receives the image type, row id and outcome the task was started with, so one
     * listener can serve several tasks.
     */
    public interface ImageDeleteListener {
        public void onImageDeleted(ImageType imageType, long id, boolean success);
    }

}
