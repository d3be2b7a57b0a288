/*
 * Shows the stored photo of an individual or a household on two action-bar tabs, and lets the user
 * refresh, take, pick, crop, delete and upload it. onCreate reads an id and an ImageType from the
 * intent and builds the tabs. Selecting a tab or a window focus change calls loadImage, which
 * works out the id for that tab and either shows the cached file through Picasso or starts an
 * ImageDownloadTask. A taken or picked photo goes through a temp file, ImageCropActivity and a
 * terms dialog, and then processPhoto saves and uploads it. The task callbacks reload the view;
 * imageExists, currentImageTypeTab and tempPhotoFile are the state these paths share.
 */
package org.valnoria.ldstools.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.ImageType;
import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.event.LDSAnalyticEvent;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.task.ImageDeleteTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.ImageUploadTask;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.widgets.crop.ImageCropActivity;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.ImageUtil;
import org.valnoria.mobile.widgets.TouchImageView;

/** The activity to preview an image. */
public class ImagePreviewActivity extends LDSToolsDrawerActivity implements ImageDownloadTask.ImageDownloadListener, ImageDeleteTask.ImageDeleteListener, ImageUploadTask.ImageUploadListener {
    /**
     * Intent extra keys: ID carries the individual or household id as a long, and IMAGE_TYPE
     * carries an ImageType saying which of the two it is.
     */
    public static final String ID = "ID";
    public static final String IMAGE_TYPE = "IMAGE_TYPE";

    private static final String TAG = LDSTools.createTag(ImagePreviewActivity.class);

    /**
     * Position of the household tab, which matches the second tab added in setupActionBar.
     */
    private static final int HOUSEHOLD_TAB = 1;

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    public static final int SELECT_PHOTO = 1;
    public static final int TAKE_PHOTO = 2;
    public static final int CROP = 3;

    /**
     * Created lazily by getTempPhotoFile and reused for the camera output, for a copied picked
     * image, and for reading back the cropped result.
     */
    private File tempPhotoFile;

    private long id;
    /**
     * The kind of entity the intent's id refers to, whereas currentImageTypeTab is the kind of
     * photo the selected tab shows; they differ, for example, when an individual's id is viewed on
     * the household tab.
     */
    private ImageType imageType = ImageType.INDIVIDUAL;
    private MenuItem deletePhotoMenuItem;
    private ImageType currentImageTypeTab = ImageType.INDIVIDUAL;

    /**
     * True only when the current tab's image file exists and is non-empty; it decides whether the
     * image or the placeholder text is shown and whether the delete item is visible.
     */
    private boolean imageExists = false;

    /**
     * Set by processPhoto so that the next focus change, such as the terms dialog closing, does
     * not reload the old cached file over the newly shown bitmap.
     */
    private boolean skipOneTimeLoadingImage = false;

    @InjectView(R.id.image_preview_image) TouchImageView imageView;
    @InjectView(R.id.image_preview_text) TextView imageTextView;

    @Inject LDSMobileLogger log;
    @Inject PrefsConfig prefsConfig;
    @Inject PhotoUtil photoUtil;
    @Inject FileUtil fileUtil;
    @Inject ExternalIntents externalIntents;

    @Inject Provider<ImageDownloadTask> imageDownloadTaskProvider;
    @Inject Provider<ImageDeleteTask> imageDeleteTaskProvider;
    @Inject Provider<ImageUploadTask> imageUploadTaskProvider;
    @Inject AsyncUtil<Boolean> asyncUtilBoolean;
    @Inject AsyncUtil<Void> asyncUtilVoid;

    @Inject Picasso picasso;
    @Inject IndividualManager individualManager;
    @Inject HouseholdManager householdManager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview);
        ButterKnife.inject(this);

        bus.post(new LDSAnalyticScreenEvent("Image Preview"));

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.photo);

        // Show the Up button in the action bar.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing ID extra gives 0, which getIdForCurrentTab passes on and loadImage treats
            // as nothing to show.
            id = intent.getLongExtra(ID, 0);
            imageType = (ImageType)intent.getSerializableExtra(IMAGE_TYPE);
        } else {
            Toast.makeText(this, R.string.photo_no_image, Toast.LENGTH_LONG).show();
            finish();
        }

        // The tabs must exist before a saved or household tab position is selected below; adding
        // the first tab selects it and runs its listener.
        setupActionBar();

        // Restores the tab saved by onSaveInstanceState; on a fresh start, an individual with no
        // own photo but with a household photo opens on the household tab instead.
        if (savedInstanceState != null && savedInstanceState.containsKey("CURRENT_TAB_POS")) {
            actionBar.setSelectedNavigationItem(savedInstanceState.getInt("CURRENT_TAB_POS"));
        } else {
            // If no individual image, go to the household tab
            if (imageType == ImageType.INDIVIDUAL && !individualManager.hasIndividualImage(id) && individualManager.hasHouseholdImage(id)) {
                actionBar.setSelectedNavigationItem(HOUSEHOLD_TAB);
            }
        }

        setupDrawer(false, R.string.photo, false);
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        actionBar.addTab(actionBar.newTab().setText(getString(R.string.individual)).setTabListener(createTabListener(ImageType.INDIVIDUAL)));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.household)).setTabListener(createTabListener(ImageType.HOUSEHOLD)));
    }

    /**
     * Each listener records its tab's ImageType and reloads, allowing a download when no file is
     * cached.
     */
    private ActionBar.TabListener createTabListener(final ImageType photoTab) {
        return new ActionBar.TabListener() {
            @Override public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                currentImageTypeTab = photoTab;

                loadImage(true);
            }

            @Override public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        };
    }

    /**
     * Runs whenever the window gains or loses focus, including after dialogs and after returning
     * from the camera, picker or crop screen; by then imageView has been measured, which loadImage
     * needs.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!skipOneTimeLoadingImage) {
            loadImage(true);
        }
        else {
            skipOneTimeLoadingImage = false;
        }
    }

    /**
     * Gives the id used for image files and tasks. On the individual tab only an individual id
     * yields a result, otherwise 0. On the household tab a household id is used as it is, and an
     * individual id is mapped to its household. For example, imageType HOUSEHOLD on the individual
     * tab returns 0, so nothing loads.
     */
    private long getIdForCurrentTab() {
        long idToUse = 0;
        switch (currentImageTypeTab) {
            case INDIVIDUAL:
                if (imageType == ImageType.INDIVIDUAL) {
                    idToUse = id;
                }
                break;

            case HOUSEHOLD:
                if (imageType == ImageType.HOUSEHOLD) {
                    idToUse = id;
                } else {
                    idToUse = individualManager.findHouseholdIdById(id);
                }
                break;
        }
        return idToUse;
    }

    /**
     * Follows the same case split but returns the id that names the upload file: the individual's
     * id from individualManager, or for a household its head's id from householdManager. An
     * individual shown on the household tab still yields the individual's id, and a household on
     * the individual tab yields 0.
     */
    private long getLdsIdForCurrentTab() {
        long idToUse = 0;
        switch (currentImageTypeTab) {
            case INDIVIDUAL:
                if (imageType == ImageType.INDIVIDUAL) {
                    idToUse = individualManager.findLDSIndividualId(id);
                }
                break;

            case HOUSEHOLD:
                if (imageType == ImageType.HOUSEHOLD) {
                    idToUse = householdManager.findHeadHouseHoldLdsId(id);
                } else {
                    idToUse = individualManager.findLDSIndividualId(id);
                }
                break;
        }
        return idToUse;
    }

    /**
     * Returns without doing anything until imageView has a measured height, because Picasso
     * resizes to the view's width and height. Tab selections made during onCreate are therefore
     * skipped, and the later focus change does the load.
     */
    private void loadImage(boolean refreshIfMissing) {
        // Check to see if the activity is done loading the photos
        if (imageView.getMeasuredHeight() != 0) {
            ImageType imageTypeToLoad = currentImageTypeTab;
            // An id of 0 means the tab has no entity, so the current view is left unchanged.
            long idToLoad = getIdForCurrentTab();

            // Show photo
            if (idToLoad != 0) {
                File imageFile = photoUtil.getImageFile(imageTypeToLoad, idToLoad);
                // An empty file counts as missing, just like an absent one.
                imageExists = imageFile != null && imageFile.length() > 0;

                showHideImageView();

                if (imageExists && imageFile != null) {
                    log.d(TAG, "Image filename: " + imageFile.getAbsolutePath());

                    // Zoom is reset and the old drawable cleared so the previous tab's image is
                    // not shown zoomed or while Picasso is still loading.
                    imageView.resetZoom();
                    imageView.setImageDrawable(null);
                    // centerInside scales the image to fit within the view's bounds while keeping
                    // its aspect ratio.
                    picasso.load(imageFile).resize(imageView.getWidth(), imageView.getHeight()).centerInside().into(imageView);
                } else if (refreshIfMissing) {
                    // Task callbacks pass refreshIfMissing as false, so an image still missing
                    // after a download does not start another download.
                    refreshPhoto(false);
                }
            }
        }
    }

    /**
     * Shows either the image or the placeholder text, never both; deletePhotoMenuItem is still
     * null until onCreateOptionsMenu has run.
     */
    private void showHideImageView() {
        if (imageExists) {
            imageTextView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            imageTextView.setVisibility(View.VISIBLE);
        }

        if (deletePhotoMenuItem != null) {
            deletePhotoMenuItem.setVisible(imageExists);
        }
    }

    /**
     * Reloads without asking for another download; the toast appears only for refreshes the user
     * forced.
     */
    @Override public void onImageDownloaded(ImageType imageType, long id, boolean photoDownloaded, boolean forceCheckForNewImage) {
        loadImage(false);
        if (forceCheckForNewImage) { // This is refreshing
            Toast.makeText(this, R.string.photo_updated, Toast.LENGTH_SHORT).show();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The edit menu is chosen from the intent's imageType and id, so the same menu applies to
        // both tabs.
        if (photoUtil.canCurrentUserEditPhoto(imageType, id)) {
            getMenuInflater().inflate(R.menu.photo_menu_edit, menu);
        } else {
            getMenuInflater().inflate(R.menu.photo_menu, menu);
        }

        // findItem returns null when the inflated menu has no delete item, hence the check.
        deletePhotoMenuItem = menu.findItem(R.id.menu_photo_delete);
        if (deletePhotoMenuItem != null) {
            deletePhotoMenuItem.setVisible(imageExists);
        }

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Unhandled item ids return false so that other handlers can process them.
        boolean handled = true;

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_photo_refresh:
                refreshPhoto(true);
                break;

            case R.id.menu_photo_take:
                takePicture();
                break;

            case R.id.menu_photo_select:
                showImagePicker();
                break;

            case R.id.menu_photo_delete:
                promptDeletePhoto();
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    /**
     * force is true from the refresh menu item and false from loadImage when no file is cached; it
     * is the task's single Boolean parameter, and the result arrives in onImageDownloaded.
     */
    private void refreshPhoto(boolean force) {
        ImageDownloadTask imageDownloadTask = imageDownloadTaskProvider.get();
        asyncUtilBoolean.executeAsync(imageDownloadTask.init(currentImageTypeTab, getIdForCurrentTab(), this), new Boolean[]{force});
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the selected tab position under the key that onCreate reads back.
        outState.putInt("CURRENT_TAB_POS", getSupportActionBar().getSelectedTab().getPosition());
    }

    /**
     * Returns null if external cache storage is unavailable and no file has been made yet; once
     * created, the same File is reused for the activity's lifetime.
     */
    private File getTempPhotoFile() {
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir != null && tempPhotoFile == null) {
            tempPhotoFile = new File(externalCacheDir, "addPhoto.jpg");
        }

        return tempPhotoFile;
    }

    public void takePicture() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its picture to the temp file, and the TAKE_PHOTO result then crops
            // that file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempPhotoFile()));
            intent.putExtra("return-data", true);
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (ActivityNotFoundException ex) {
            externalIntents.showNotSupportedMessage(this, R.string.ext_intent_take_photo, ex);
        }
    }

    /**
     * Accepts any image MIME type; the chosen Uri comes back under SELECT_PHOTO.
     */
    public void showImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * Asks for confirmation before deleting; the negative button just dismisses the dialog.
     */
    private void promptDeletePhoto() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.menu_photo_delete)
                .setMessage(R.string.menu_photo_delete_prompt)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        onDeletePhoto();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * The image is hidden before the ImageDeleteTask starts; onImageDeleted then reports the
     * outcome and reloads.
     */
    private void onDeletePhoto() {
        Toast.makeText(this, R.string.photo_deleting, Toast.LENGTH_SHORT).show();
        bus.post(new LDSAnalyticEvent("Photo Removed"));

        imageView.setImageBitmap(null);
        imageExists = false;
        showHideImageView();

        ImageDeleteTask imageDeleteTask = imageDeleteTaskProvider.get();
        asyncUtilVoid.executeAsync(imageDeleteTask.init(currentImageTypeTab, getIdForCurrentTab(), this), new Void[]{null, null});
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or crop, are ignored. SELECT_PHOTO
     * and TAKE_PHOTO both lead to the crop screen, and its CROP result is read back from the temp
     * file.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO:
                    if (data != null) {
                        try {
                            selectPhoto(data);
                        } catch (Exception e) {
                            // Failures while resolving the picked image are only logged; the user
                            // sees no message.
                            log.e(TAG, "Failed to select photo", e);
                        }
                    }
                    break;

                case TAKE_PHOTO:
                    cropAndUpload(null);
                    break;

                case CROP:
                    // decodeFile returns null if the temp file cannot be decoded, and processPhoto
                    // reports that as a failure.
                    Bitmap bitmap = BitmapFactory.decodeFile(getTempPhotoFile().getPath());
                    showPhotoTermsAndProcess(bitmap);
                    break;
            }
        }
    }

    /**
     * Turns the picked Uri into something the crop screen can open. A content Uri whose cursor has
     * a display-name column is copied to the temp file on a background thread. A non-content Uri
     * uses the file path in the DATA column. When the query returns no cursor, the Uri is fetched
     * directly. Each path ends in cropAndUpload.
     */
    private void selectPhoto(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };

        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

        // Only the Uri used for copying is rewritten; the cursor was already queried with the
        // original Uri.
        if (selectedImage.toString().startsWith("content://com.android.gallery3d.provider")) {
            // use the com.google provider, not the com.android provider.
            selectedImage = Uri.parse(selectedImage.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"));
        }

        if (cursor != null) {
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            // For content Uris the bytes are copied through getBitmap rather than read from the
            // DATA path, and the copy runs on a separate thread because it does stream I/O.
            if (selectedImage.toString().startsWith("content://")) {
                int columnIndexDisplay = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                if (columnIndexDisplay != -1) {
                    final Uri imageUri = selectedImage;
                    new Thread(new Runnable() {
                        public void run() {
                            if (getBitmap(imageUri)) {
                                cropAndUpload(null);
                            }
                        }
                    }).start();
                }
            } else {
                // Non-content Uris, such as file Uris, take the file path from the DATA column and
                // skip the copy.
                String filePath = cursor.getString(columnIndex);
                cursor.close();

                cropAndUpload(filePath);
            }
        } else if (selectedImage.toString().length() > 0) {
            // With no cursor, any non-empty Uri string is handed to getBitmap, which reads
            // non-content schemes as a URL.
            final Uri imageUri = selectedImage;
            new Thread(new Runnable() {
                public void run() {
                    if (getBitmap(imageUri)) {
                        cropAndUpload(null);
                    }
                }
            }).start();
        }
    }

    /** Copies the image at the given Uri into the temporary photo file. */
    private boolean getBitmap(Uri uri) {
        // Returns false on any exception, including when no temp file is available, since
        // FileOutputStream then fails.
        boolean success = false;

        try {
            InputStream is;
            // content Uris are opened through the ContentResolver, and any other scheme, such as
            // http or file, is opened as a java.net.URL.
            if (uri.toString().startsWith("content://")) {
                is = getContentResolver().openInputStream(uri);
            } else {
                URL url = new URL(uri.toString());
                is = url.openStream();
            }

            // Write file
            OutputStream os = new FileOutputStream(getTempPhotoFile());
            copyStream(is, os);
            os.close();

            success = true;
        } catch (Exception e) {
            log.e(TAG, "Exception: " + e.getMessage(), e);
        }

        return success;
    }

    /**
     * Size in bytes of each chunk read by copyStream.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * Copies bytes from an {@link InputStream} to an {@link OutputStream}.
     *
     * @param input the {@link InputStream} to read from
     * @param output the {@link OutputStream} to write to
     * @throws IOException In case of an I/O problem
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Reads until read returns -1 at the end of the stream, writing only the n bytes each read
        // returned; for example, a 2500-byte stream read in full chunks gives writes of 1024, 1024
        // and 452. Neither stream is closed here.
        final byte[] buffer = new byte[BUFFER_SIZE];

        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * A null path means the image is already in the temp file, either from the camera or from a
     * copied pick.
     */
    private void cropAndUpload(String filepath) {
        if (filepath == null) {
            filepath = getTempPhotoFile().getPath();
        }

        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("image-path", filepath);
        intent.putExtra("scale", true);

        startActivityForResult(intent, CROP);
    }

    /**
     * Shows the cropped bitmap at once, saves it to an upload file, and starts an ImageUploadTask
     * that reports back in onImageUploaded. A null bitmap only shows a failure toast.
     */
    private void processPhoto(Bitmap formattedBitmap) {
        if (formattedBitmap != null) {
            // Closing the terms dialog gives focus back to the window, and without this flag the
            // focus change would reload the old cached file over the new bitmap.
            skipOneTimeLoadingImage = true;
            imageExists = true;
            showHideImageView();

            imageView.setImageBitmap(formattedBitmap);

            // The file name comes from the tab's ImageType and the id from getLdsIdForCurrentTab,
            // while the upload task receives the id from getIdForCurrentTab.
            String uploadFilename = ImageType.getImageFilename(currentImageTypeTab, getLdsIdForCurrentTab(), 0);
            File imageUploadFile = fileUtil.getImageUploadFile(uploadFilename);
            ImageUtil.saveImageToFile(formattedBitmap, imageUploadFile);

            bus.post(new LDSAnalyticEvent("Photo Added"));

            ImageUploadTask imageUploadTask = imageUploadTaskProvider.get();
            asyncUtilVoid.executeAsync(imageUploadTask.init(imageUploadFile, currentImageTypeTab, getIdForCurrentTab(), this), new Void[]{null, null});
        }
        else {
            Toast.makeText(this, R.string.photo_process_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts the photo guidelines URL into the terms text, shown as HTML; the photo is processed
     * only if the user presses OK.
     */
    private void showPhotoTermsAndProcess(final Bitmap image) {
        String photoTermsText = String.format(getString(R.string.photo_terms), prefsConfig.getPhotoGuidelinesUrl());

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(photoTermsText))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        processPhoto(image);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        alertDialog.show();
        // The message view exists only after show, so link handling is set afterwards to make the
        // HTML link clickable.
        TextView textView = ((TextView)alertDialog.findViewById(android.R.id.message));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * On success the view is reloaded without a download; on failure the image stays hidden, as
     * onDeletePhoto left it.
     */
    @Override public void onImageDeleted(ImageType imageType, long id, boolean success) {
        if (success) {
            Toast.makeText(this, R.string.photo_deleted, Toast.LENGTH_SHORT).show();
            loadImage(false);
        }
        else {
            Toast.makeText(this, R.string.photo_delete_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On success the view reloads from the uploaded photo's file without downloading; on failure
     * the new bitmap stays on screen and only a long toast is shown.
     */
    @Override public void onImageUploaded(Individual individual, Household household, ImageType imageType, boolean success) {
        if (success) {
            Toast.makeText(this, R.string.photo_uploaded, Toast.LENGTH_SHORT).show();
            loadImage(false);
        }
        else {
            Toast.makeText(this, R.string.photo_upload_failed, Toast.LENGTH_LONG).show();
        }
    }
}
