/*
 * Loads an individual's downloaded photo into a circular thumbnail view when an image download
 * finishes. init binds the view and clears it. It has to run before any download callback, because
 * onImageDownloaded reads the bound view. The injected PhotoUtil finds the local file, and Glide,
 * bound to the Application context, draws it.
 */
package org.valnoria.ldstools.ui.listener;

import android.app.Application;

import java.io.File;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.glide.GlideApp;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.util.PhotoUtil;

public class IndividualThumbnailDownloadListener implements ImageDownloadTask.ImageDownloadListener {

    /**
     * Set only by init; every callback checks its individual id and draws into it.
     */
    private IndividualThumbnailImageView individualThumbnailImageView;

    @Inject
    PhotoUtil photoUtil;

    @Inject
    Application application;

    public IndividualThumbnailDownloadListener init(IndividualThumbnailImageView individualThumbnailImageView) {
        this.individualThumbnailImageView = individualThumbnailImageView;
        // Clearing here leaves the view blank until a matching download arrives. Returning this
        // lets a caller chain init straight onto a newly created listener.
        this.individualThumbnailImageView.resetImage();
        return this;
    }

    @Override
    public void onImageDownloaded(ImageType imageType, long individualId, boolean isThumbnail, boolean isSuccessful) {
        // Callbacks for any other individual are dropped. A view that has been rebound to someone
        // new therefore ignores a late download for its previous id.
        if (individualThumbnailImageView.getIndividualId() != individualId)
            return;

        File imageFile = photoUtil.getImageFile(imageType, individualId);
        // When no file is found nothing is loaded, and the view stays as init left it.
        if (imageFile != null) {
            // Using the Application rather than a view or activity ties the Glide request to the
            // application's lifecycle. centerCrop fills the square before circleCrop masks it to a
            // circle.
            GlideApp.with(application)
                    .load(imageFile)
                    .centerCrop()
                    .circleCrop()
                    .into(individualThumbnailImageView);
        }
    }
}
