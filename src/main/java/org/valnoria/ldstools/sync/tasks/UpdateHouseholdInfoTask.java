/*
 * Fetches the household profile for one individual from the directory service in the background
 * and applies it locally. It sets the option-two prompt flag and the user's edit rights in
 * preferences, and it downloads the household photo and each member's photo into image files and
 * database image records. The caller must call init with the individual's id before executing the
 * task, because every step depends on that id. Each step checks the profile for null on its own,
 * and photo failures are logged and skipped so that one bad image does not stop the rest.
 */
package org.valnoria.ldstools.sync.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.types.ImageStatus;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.IOUtils;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfile;
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfileItem;
import org.valnoria.ldstools.webservice.directory.directoryprofile.PrivacySetting;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Dependencies are field-injected after construction, as the factory does, so a task built with
 * new has null fields.
 */
public class UpdateHouseholdInfoTask extends AsyncTask<Void, Void, Boolean> {

    @Inject Prefs prefs;
    @Inject IndividualManager individualManager;
    @Inject HouseholdManager householdManager;
    @Inject LDSDirectoryService directoryService;
    @Inject WebserviceUtil webserviceUtil;
    @Inject LDSAuthenticatedService ldsAuthenticatedService;
    @Inject PhotoUtil photoUtil;
    @Inject FileUtil fileUtil;

    /**
     * Id of the individual whose household is loaded; it stays zero until init is called.
     */
    private long individualLdsId;

    public UpdateHouseholdInfoTask init(long individualLdsId) {
        this.individualLdsId = individualLdsId;
        return this;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean success = true;

        Call<DtoEditProfile> call = directoryService.householdProfile(individualLdsId);
        Response<DtoEditProfile> response = webserviceUtil.executeServiceCall(call);

        if (response == null) {
            Timber.e("getHouseholdProfile response is null");
            // Returns true whether or not the call succeeded; success is never changed, so
            // failures show up only in the log.
            return success;
        }

        if (response.isSuccessful()) {
            DtoEditProfile dto = response.body();

            // A successful response may still carry a null body, and each of the three helpers
            // checks for that itself.
            setOption2Flag(dto);
            updateHouseholdPhotos(dto);
            updateCurrentUserEditRights(dto);

        } else if (StringUtils.isNotEmpty(response.message())) {
            Timber.e("getHouseholdProfile call was unsuccessful: " + response.message());
        }

        return success;
    }

    private void updateCurrentUserEditRights(DtoEditProfile dto) {
        if (dto == null) {
            Timber.i("EditProfile data is null");
            return;
        }
        DtoEditProfileItem currentUserProfile = dto.getIndividualProfile(individualLdsId);
        // If the current user has no profile entry, both personal rights are turned off rather
        // than left at their previous values.
        prefs.setUserHasPersonalEditPhotoRights(currentUserProfile != null && currentUserProfile.getHasPersonalPhotoEditPriv());
        prefs.setUserHasPersonalEditInfoRights(currentUserProfile != null && currentUserProfile.getHasPersonalInfoEditPriv());
        prefs.setUserHasHouseholdEditRights(dto.getHasEditRights());
    }

    private void updateHouseholdPhotos(DtoEditProfile dto) {
        if (dto == null) {
            Timber.i("EditProfile data is null");
            return;
        }

        downloadPhoto(dto.getHouseholdInfo(), ImageType.HOUSEHOLD);
        downloadPhoto(dto.getHeadOfHousehold(), ImageType.INDIVIDUAL);
        downloadPhoto(dto.getSpouse(), ImageType.INDIVIDUAL);
        // The head of household, the spouse and the other members are saved as INDIVIDUAL images,
        // and the household photo is saved as HOUSEHOLD.
        List<DtoEditProfileItem> otherMembers = dto.getOtherHouseholdMembers();
        for (DtoEditProfileItem member : otherMembers) {
            downloadPhoto(member, ImageType.INDIVIDUAL);
        }
    }

    private void downloadPhoto(DtoEditProfileItem editProfileItem, ImageType imageType) {
        if (editProfileItem == null) {
            Timber.d("Null editProfileItem");
            return;
        }

        if (StringUtils.isEmpty(editProfileItem.getPhotoUrl())) {
            Timber.d("No photo for individualLdsId: " + editProfileItem.getIndividualId());
            return;
        }

        long individualId = editProfileItem.getIndividualId();
        // Milliseconds since midnight serve as a pointer that goes into both the filename and the
        // saved image record; at 13:00 the value is 46800000.
        int pointer = DateTime.now().getMillisOfDay();
        String filename = ImageType.getImageFilename(imageType, individualId, pointer);
        File tempImageFile = fileUtil.getImageFile(filename);
        File thumbnailFile = null;
        // Only individual photos also get a thumbnail file; for the household photo the thumbnail
        // stays null and is skipped when files are written.
        if (imageType == ImageType.INDIVIDUAL) {
            thumbnailFile = fileUtil.getThumbnailFile(individualId);
        }
        String imageId = editProfileItem.getImageId();

        // Get main image
        try {
            downloadAndSavePhoto(individualId, editProfileItem.getPhotoUrl(), pointer, imageType, imageId, tempImageFile, thumbnailFile);

        } catch (IOException ex) {
            Timber.e(ex, "Unable to save photo - io error");

        } catch (ServiceException ex) {
            Timber.e(ex, "Unable to download photo. Service error: " + ex.getErrorCode());
        }
    }

    private long getHouseholdId(long individualLdsId) {
        return individualManager.findHouseholdIdByLdsId(individualLdsId);
    }

    private void downloadAndSavePhoto(long individualLdsId, String url, int pointer, ImageType imageType, String newImageId, File... files)
            throws IOException, ServiceException {
        Call<ResponseBody> call = ldsAuthenticatedService.serviceCall(url);
        Response<ResponseBody> response = webserviceUtil.executeServiceCall(call, false, false);

        if (response.isSuccessful()) {
            Bitmap bitmap = null;

            // The body stream is closed in a finally block, so a decode failure still releases it.
            InputStream inputStream = response.body().byteStream();
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                IOUtils.closeQuietly(inputStream);
            }

            if (bitmap == null) {
                Timber.d("No photo (" + imageType.getImageTypeName() + ") available for " + individualLdsId);
            }

            // Set the updated image details
            // Mark the photo as downloaded even it it's null
            if (imageType == ImageType.INDIVIDUAL) {
                // The record is marked DOWNLOADED even when decoding produced no bitmap, with
                // width and height stored as 0.
                long individualId = individualLdsId;
                individualManager.saveImageDataByLdsIndividualId(individualId, newImageId, pointer, ImageStatus.DOWNLOADED, bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
                individualManager.refreshImageLastUpdateByIndividualLdsId(individualId);
            } else {
                // Household photos are keyed by the household found from the individual id passed
                // in; for the household photo, that id comes from the household info item.
                long householdId = getHouseholdId(individualLdsId);
                householdManager.saveImageData(householdId, newImageId, pointer, ImageStatus.DOWNLOADED, bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
                householdManager.refreshImageLastUpdate(householdId);
            }

            // Save the images to files
            for (File f : files) {
                // Files are written only when a bitmap was decoded, so a missing image leaves no
                // file but still updates the record.
                if (bitmap != null && f != null) {
                    photoUtil.saveImageToFile(bitmap, f);
                }
            }

        } else {
            // On an unsuccessful response the body, if there is one, is closed before logging.
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
            Timber.d("Unsuccessful call to retrieve photo (" + imageType.getImageTypeName() + ") on sync for individualLdsId: " + individualLdsId);
        }
    }

    private void setOption2Flag(DtoEditProfile dto) {
        if (dto == null) {
            Timber.i("EditProfile data is null");
            return;
        }

        boolean isOption2 = dto.getNewOption2Member();
        Timber.d("isOption2: " + isOption2);

        PrivacySetting householdPrivacyMasterLevel = dto.getHouseholdInfo().getMasterLevel();
        Timber.d("householdPrivacyMasterLevel: " + householdPrivacyMasterLevel);

        // The prompt is needed only for an option-two member whose household master privacy level
        // is PRIVATE; any other level clears the flag.
        boolean needsPrompt = isOption2 && householdPrivacyMasterLevel == PrivacySetting.PRIVATE;
        prefs.setNeedsOptionTwoPrompt(needsPrompt);
    }
}
