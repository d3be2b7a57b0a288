/*
 * Shows an individual's photo, the household photo, or both, and keeps them current. On activity
 * creation it injects dependencies, binds the three arguments, looks up the household id and calls
 * loadPage. loadPage shows or hides each section and starts one asynchronous ImageDownloadTask per
 * visible photo, with this fragment as listener. When a task reports back, onImageDownloaded posts
 * a Runnable to the UI thread that decides whether to redraw. Each refresh resets the
 * individualImageLoaded and householdImageLoaded flags, so a forced refresh redraws even when
 * nothing new was downloaded. Tapping a photo opens a preview, and returning from it reloads the
 * page.
 */
package org.valnoria.ldstools.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.glide.GlideApp;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

import timber.log.Timber;

/**
 * A fragment that displays the photo of an individual and/or of the household, and opens an image preview when one
 * of them is tapped.
 */
public class EditPhotosFragment extends LDSToolsFragment implements ImageDownloadTask.ImageDownloadListener {

    /**
     * This is the request code for the preview screen, and onActivityResult reloads only for this
     * code.
     */
    private static final int PHOTO_PREVIEW = 10;

    /**
     * These keys must match the literal strings the bundle adapter reads when it binds the
     * arguments.
     */
    private static final String ARG_INDIVIDUAL_ID = "ARG_INDIVIDUAL_ID";
    private static final String ARG_IS_HOUSEHOLD = "ARG_IS_HOUSEHOLD";
    private static final String ARG_HAS_HOUSEHOLD_RIGHTS = "ARG_HAS_HOUSEHOLD_RIGHTS";

    @BindView(R.id.individualPhotoLinearLayout)
    View individualPhotoLayout;

    @BindView(R.id.householdPhotoLinearLayout)
    View householdPhotoLayout;

    @BindView(R.id.individualThumbnailImageView)
    IndividualThumbnailImageView individualThumbnailImageView;

    @BindView(R.id.individualName)
    TextView individualName;

    @BindView(R.id.household_photo)
    ImageView householdPhoto;

    /**
     * The -1 default is always overwritten, because argument binding requires this key to be
     * present.
     */
    @BindArgument
    long individualId = -1;

    @BindArgument
    boolean isHousehold;

    @BindArgument
    boolean hasHouseholdRights;

    @Inject
    Provider<ImageDownloadTask> imageDownloadTaskProvider;

    /**
     * This id is resolved in onActivityCreated from the head of household, not from an argument.
     * It is used for the household download, the update and the preview.
     */
    private long householdId;
    /**
     * This flag becomes true once a photo file has been drawn. While it is true, a result that
     * downloaded nothing is skipped.
     */
    private boolean individualImageLoaded;
    private boolean householdImageLoaded;

    @Inject
    EditProfileUtil editProfileUtil;
    @Inject
    Prefs prefs;
    @Inject
    IndividualManager individualManager;
    @Inject
    InternalIntents internalIntents;
    @Inject
    StringUtil stringUtil;
    @Inject
    PhotoUtil photoUtil;
    @Inject
    AsyncUtil<Boolean> asyncUtilBoolean;

    public static EditPhotosFragment newInstance(long individualId, boolean isHousehold, boolean hasHouseholdRights) {
        EditPhotosFragment editPhotosFragment = new EditPhotosFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_INDIVIDUAL_ID, individualId);
        args.putBoolean(ARG_IS_HOUSEHOLD, isHousehold);
        args.putBoolean(ARG_HAS_HOUSEHOLD_RIGHTS, hasHouseholdRights);
        editPhotosFragment.setArguments(args);

        return editPhotosFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup below uses individualManager and editProfileUtil, which stay null until this
        // injection runs.
        Injector.get().inject(this);
        PocketKnife.bindArguments(this);
        householdId = individualManager.findHouseholdIdByLdsId(editProfileUtil.getHeadOfHouseholdIndividualLdsId());
        // Passing true forces both photos to be redrawn even if no new file is downloaded.
        loadPage(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The result code and data are ignored, so any return from the preview forces a full
            // reload.
            case PHOTO_PREVIEW:
                loadPage(true);
                break;
        }
    }

    private void loadPage(boolean forceImageRefresh) {
        // For example, with isHousehold true and hasHouseholdRights false, both sections are
        // hidden and no download starts.
        individualPhotoLayout.setVisibility(isHousehold ? View.GONE : View.VISIBLE);
        householdPhotoLayout.setVisibility(hasHouseholdRights ? View.VISIBLE : View.GONE);

        if (!isHousehold) {
            individualName.setText(stringUtil.getHighlightedLastName(individualManager.findPreferredName(individualId)));
            refreshIndividualPhoto(forceImageRefresh);
        }

        if (hasHouseholdRights) {
            refreshHouseholdPhoto(forceImageRefresh);
        }
    }
    
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_photos;
    }

    ////////////////////
    // Individual
    ////////////////////

    /**
     * Fetch the individual photo for the current individual.
     *
     * @param force true to force reloading the image
     */
    private void refreshIndividualPhoto(boolean force) {
        // If we need to force reload the image, the update runnable must not skip it as already loaded
        individualImageLoaded = !force;

        // Set this fragment as listener to update the image when the image download is complete
        ImageDownloadTask imageDownloadTask = imageDownloadTaskProvider.get()
                .init(ImageType.INDIVIDUAL, individualId, this);

        // force is handed to executeAsync along with the task, and the outcome arrives later
        // through onImageDownloaded.
        asyncUtilBoolean.executeAsync(imageDownloadTask, force);
    }

    @Override
    public void onImageDownloaded(ImageType imageType, long ownerEntityId, boolean photoDownloaded, boolean force) {
        // A detached fragment has no activity to post to, so the callback returns. A null type is
        // ignored too.
        if (imageType == null || getActivity() == null) {
            return;
        }
        switch (imageType) {
            case INDIVIDUAL:
                // Posting to the UI thread lets the runnable touch views no matter which thread
                // delivers this callback.
                getActivity().runOnUiThread(getCheckUpdateIndividualPhotoRunnable(imageType, ownerEntityId, photoDownloaded));
                break;
            case HOUSEHOLD:
                getActivity().runOnUiThread(getCheckUpdateHouseholdPhotoRunnable(imageType, ownerEntityId, photoDownloaded));
                break;
        }
    }

    private Runnable getCheckUpdateIndividualPhotoRunnable(final ImageType imageType, final long ownerEntityId, final boolean photoDownloaded) {
        return new Runnable() {
            @Override
            public void run() {
                // Example: after a forced refresh the flag is false, so even a result with
                // photoDownloaded false goes on to redraw. Once that draw sets the flag to true, a
                // later result with nothing new is skipped.
                if (!photoDownloaded && individualImageLoaded) {
                    return;
                }
                // Results for another type or another owner id are ignored. A null view means the
                // view bindings have already been cleared.
                boolean updateImage = (imageType == ImageType.INDIVIDUAL && individualId == ownerEntityId);
                if (updateImage && individualThumbnailImageView != null) {
                    updateIndividualPhoto();
                }
            }
        };
    }

    public void updateIndividualPhoto() {
        individualThumbnailImageView.setVisibility(View.VISIBLE);
        File photoFile = photoUtil.getImageFile(ImageType.INDIVIDUAL, individualId);
        // A null file means there is no stored photo, so the placeholder is shown. The loaded flag
        // stays unchanged, which lets a later result still redraw.
        if (photoFile != null) {
            photoUtil.addPhotoToImageView(getContext(), individualThumbnailImageView, photoFile);
            individualImageLoaded = true;
        } else {
            individualThumbnailImageView.setImageResource(R.drawable.account_circle_large);
            Timber.i("No photo for individualId: " + individualId);
        }
    }

    ////////////////////
    // Household
    ////////////////////

    private void refreshHouseholdPhoto(boolean force) {
        // If we need to force reload the image, the update runnable must not skip it as already loaded
        householdImageLoaded = !force;

        // Set this fragment as listener to update the image when the image download is complete
        ImageDownloadTask imageDownloadTask = imageDownloadTaskProvider.get()
                .init(ImageType.HOUSEHOLD, householdId, this);

        // This follows the same pattern as the individual refresh but is keyed by householdId,
        // which onActivityCreated must already have set.
        asyncUtilBoolean.executeAsync(imageDownloadTask, force);
    }

    private Runnable getCheckUpdateHouseholdPhotoRunnable(final ImageType imageType, final long ownerEntityId, final boolean photoDownloaded) {
        return new Runnable() {
            @Override
            public void run() {
                if (!photoDownloaded && householdImageLoaded) {
                    return;
                }
                // The owner id is compared with householdId, not individualId, because the
                // household task was started with that id.
                boolean updateImage = (imageType == ImageType.HOUSEHOLD && householdId == ownerEntityId);
                if (updateImage && householdPhoto != null) {
                    updateHouseholdPhoto();
                }
            }
        };
    }

    public void updateHouseholdPhoto() {
        File photoFile = photoUtil.getImageFile(ImageType.HOUSEHOLD, householdId);
        if (photoFile != null) {
            // Glide loads the file asynchronously, centre-cropped to fill the view. The flag is
            // set as soon as the load is requested.
            GlideApp.with(this).load(photoFile).centerCrop().into(householdPhoto);
            householdImageLoaded = true;
        } else {
            householdPhoto.setImageResource(R.drawable.household_placeholder_image);
            Timber.i("No photo for householdId: " + householdId);
        }
    }

    @OnClick(R.id.individualThumbnailImageView)
    public void onIndividualPhotoClick(){
        // Using PHOTO_PREVIEW as the request code makes the return from the preview trigger
        // loadPage through onActivityResult.
        internalIntents.showImagePreview(this, individualId, ImageType.INDIVIDUAL, PHOTO_PREVIEW);
    }

    @OnClick(R.id.household_photo)
    public void onHouseholdPhotoClick() {
        // This uses householdId from the lookup, so it is meaningful only after onActivityCreated
        // has run.
        internalIntents.showImagePreview(this, householdId, ImageType.HOUSEHOLD, PHOTO_PREVIEW);
    }
}
