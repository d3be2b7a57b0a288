/*
 * Downloads a missionary's photo in the background, saves it as an image file, and records its
 * size and time through MissionaryManager. init ties the task to a thumbnail view and passes the
 * id and a listener built from the injected provider to the ImageDownloadTask parent.
 * doInBackground does nothing when offline, in maintenance, or when thumbnail downloads are turned
 * off. Otherwise it downloads when forced or when PhotoUtil's check on the stored meta-info record
 * allows it. Failures are logged, and a ServiceException's code is kept in serviceError.
 */
package org.valnoria.ldstools.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecord;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MissionaryImageDownloadTask extends ImageDownloadTask {

    @Inject
    LDSDirectoryStreamingService ldsDirectoryStreamingService;
    @Inject
    FileUtil fileUtil;
    @Inject
    PhotoUtil photoUtil;
    @Inject
    WebserviceUtil webserviceUtil;
    @Inject
    LDSToolsConfig ldsToolsConfig;
    @Inject
    LdsNetworkUtil networkUtil;
    @Inject
    Prefs prefs;
    @Inject
    MissionaryManager missionaryManager;
    @Inject
    ImageMetaInfoRecordManager imageMetaInfoRecordManager;

    /**
     * Each init call takes a new listener from this provider and binds it to the given view.
     */
    @Inject
    transient Provider<IndividualThumbnailDownloadListener> individualImageDownloadListenerProvider;

    public MissionaryImageDownloadTask() {
    }

    /**
     * Must run before execute, since getId() and the listener come from super.init. Returns this
     * so the call can be chained.
     */
    public MissionaryImageDownloadTask init(long individualId, IndividualThumbnailImageView individualThumbnailImageView) {

        individualThumbnailImageView.setIndividualId(individualId);
        IndividualThumbnailDownloadListener individualImageDownloadListener = individualImageDownloadListenerProvider.get().init(individualThumbnailImageView);

        super.init(ImageType.MISSIONARY, individualId, individualImageDownloadListener, false);

        return this;
    }

    @Override
    protected Void doInBackground(Boolean... parameters) {

        try {
            if (!networkUtil.isConnected() || ldsToolsConfig.isInMaintenance()) {
                return null;
            }

            if(!prefs.isDownloadThumbnails()) {
                return null;
            }

            // Unboxing expects a non-null flag at index 0; a missing or null value throws, and the
            // generic catch below only logs it.
            boolean force = parameters[0];

            // Check to see if there's an image that was recently retrieved so we don't check again.
            ImageMetaInfoRecord imageRecord = imageMetaInfoRecordManager.findMissionaryImageMetaInfo(getId());

            // A forced run skips the recency check based on the stored image record.
            if (force || photoUtil.canCheckForNewPhoto(imageRecord)) {
                retrieveAndStoreImage();
            }


        } catch (ServiceException e) {
            // serviceError is inherited from ImageDownloadTask; only service failures set it,
            // while other exceptions are only logged.
            serviceError = e.getErrorCode();
            Timber.e(e, "ServiceException MissionaryImageDownloadTask");
        } catch (Exception e) {
            Timber.e(e, "MissionaryImageDownloadTask");
        }

        return null;
    }

    private void retrieveAndStoreImage() throws JSONException, IOException, ServiceException {

        final String imageName = ImageType.getImageFilename(ImageType.MISSIONARY, getId());
        File imageFile = fileUtil.getImageFile(imageName);
        final String thumbnailName = ImageType.getImageFilename(ImageType.MISSIONARY, getId(), 0L);
        File missionaryPhotoThumbnailFile = fileUtil.getImageFile(thumbnailName);

        // Any cached file under the full image name is removed before the download, so a later
        // failure leaves no file under that name.
        if (imageFile.exists()) {
            boolean ret = imageFile.delete();
            Timber.d("Deleted local cache image [" + ret + "]");
        }

        Call<ResponseBody> missionaryPhotoCall = ldsDirectoryStreamingService.missionaryPhoto(getId());
        Response<ResponseBody> responseBody = webserviceUtil.executeServiceCall(missionaryPhotoCall);
        Bitmap bitmap;
        // The finally block closes the response body even if decoding throws, releasing the
        // underlying connection.
        try {
            bitmap = BitmapFactory.decodeStream(responseBody.body().byteStream());
        } finally {
            responseBody.body().close();
        }

        // decodeStream returns null for data it cannot decode; in that case nothing is written to
        // the file.
        if (bitmap != null) {
            photoUtil.saveImageToFile(bitmap, missionaryPhotoThumbnailFile);
        }

        // Metadata is saved with the current time even when decoding failed, with width and height
        // recorded as 0.
        missionaryManager.saveImageData(getId(), DateTime.now(), bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
    }


}
